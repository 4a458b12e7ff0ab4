package app.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.NavigationMenuPresenter;

import java.lang.reflect.Field;

/**
 * Material's NavigationView with the state NavigationInsetsListener reads: n the buffer for the
 * view's location on screen, k its menu presenter, q and r whether the top and bottom inset
 * scrims may be drawn.
 */
public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public final int[] n = new int[2];
    public final Presenter k = new Presenter();
    public boolean q = true;
    public boolean r = true;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu presenter: z tells whether the view lies behind the status bar, k() applies it. */
    public final class Presenter {
        public boolean z;

        public void k() {
            try {
                Field field = com.google.android.material.navigation.NavigationView.class.getDeclaredField("presenter");
                field.setAccessible(true);
                ((NavigationMenuPresenter) field.get(NavigationView.this)).setBehindStatusBar(z);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

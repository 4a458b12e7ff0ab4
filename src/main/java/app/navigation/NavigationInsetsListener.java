/*
 * On every global layout pass, decides whether the navigation view draws its top and bottom inset
 * foregrounds. The top flag follows the view's screen position, and the bottom flag needs an
 * enclosing Activity. The listener reads and writes the view's n, k, q and r members directly.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewTreeObserver;

import app.navigation.NavigationView;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        this.navigationView.getLocationOnScreen(this.navigationView.n);
        // Despite its name, this flag is true when the view's top edge sits at screen y 0.
        boolean insetTopNonZero = this.navigationView.n[1] == 0;

        // k.k() runs only when the flag changes, not on every layout pass.
        if (this.navigationView.k.z != insetTopNonZero) {
            this.navigationView.k.z = insetTopNonZero;
            this.navigationView.k.k();
        }

        this.navigationView.setDrawTopInsetForeground(insetTopNonZero && this.navigationView.q);
        Context context = this.navigationView.getContext();

        Activity activity;
        // Unwraps ContextWrapper layers until an Activity is found. A context that is not a
        // wrapper ends the search with null, and the bottom foreground is then left as it was.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }

            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            // getNavigationBarColor needs API 21, so older devices skip the bottom update. The
            // bottom foreground is drawn only when the content view matches this view's height and
            // the bar color is not fully transparent.
            if (Build.VERSION.SDK_INT >= 21) {
                boolean actHeight = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
                boolean tones = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                NavigationView view = this.navigationView;
                view.setDrawBottomInsetForeground(actHeight && tones && view.r);
            }
        }
    }
}

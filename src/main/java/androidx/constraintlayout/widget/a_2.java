package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** ConstraintHelper under its short name: i is init, k the referenced views, reused between calls. */
public abstract class a_2 extends ConstraintHelper {
    public View[] k;

    public a_2(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs) {
        i(attrs);
    }

    public void i(AttributeSet attrs) {
        super.init(attrs);
    }
}

/*
 * A ConstraintHelper that keeps a progress value and two boolean flags taken from MotionHelper
 * attributes. init reads the flags from the layout attributes. When the helper references views,
 * setProgress records the value and resolves each id through the parent ConstraintLayout into a
 * reused array.
 */
package t;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public final class c_2 extends androidx.constraintlayout.widget.ConstraintHelper implements d_2.c_2 {
    /**
     * Set from MotionHelper attribute index 0; false unless the layout sets it.
     */
    public boolean n;
    /**
     * Set from MotionHelper attribute index 1; false unless the layout sets it.
     */
    public boolean m;

    /**
     * Last value passed to setProgress; getProgress returns it unchanged.
     */
    public float o;
    public View[] p;
    // The referenced views, reused between calls (ConstraintHelper keeps its own array private).
    public View[] k;

    public void setProgress(float progress) {
        this.o = progress;
        int i;
        if (this.mCount > 0) {
            // The parent is cast to ConstraintLayout, so this branch requires the helper to sit
            // directly inside one.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            // The array is reallocated only when its length differs from mCount, so repeated calls
            // with the same reference count allocate nothing.
            if (this.k == null || this.k.length != this.mCount) {
                this.k = new View[this.mCount];
            }
            for (i = 0; i < this.mCount; i++) {
                this.k[i] = constraintLayout.getViewById(this.mIds[i]);
            }
            this.p = this.k;
            for (i = 0; i < this.mCount; i++) {
                View view = this.p[i];
            }
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int childCount = parent.getChildCount();
        for (i = 0; i < childCount; i++) {
            boolean z = parent.getChildAt(i) instanceof c_2;
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    public float getProgress() {
        return this.o;
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // Without attributes, both flags keep their current values.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.m = obtainStyledAttributes.getBoolean(index, this.m);
                } else if (index == 0) {
                    this.n = obtainStyledAttributes.getBoolean(index, this.n);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    protected c_2() {
        super(null);
    }
}

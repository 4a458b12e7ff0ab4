package p2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/** Material's ThemeEnforcement under its short name: d is obtainStyledAttributes. */
public final class t_2 {
    private t_2() {
    }

    public static TypedArray d(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        return ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices);
    }
}

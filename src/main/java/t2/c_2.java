package t2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Material's MaterialResources under its short name: a is getColorStateList. */
public final class c_2 {
    private c_2() {
    }

    public static ColorStateList a(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}

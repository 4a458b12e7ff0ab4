package t2;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Material's MaterialAttributes under its short name: a is resolve. */
public final class b_2 {
    private b_2() {
    }

    public static TypedValue a(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }
}

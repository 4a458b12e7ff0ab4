package androidx.preference;

import android.content.Context;

/** PreferenceManager under its short name: b is the name of the default shared preferences. */
public final class f_2 {
    private f_2() {
    }

    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }
}

package u3;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under another short name: F is lastIndexOf with its default arguments. */
public final class n_2 {
    private n_2() {
    }

    /** Mask bit 2 starts from the last index, bit 4 matches case. */
    public static int F(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }
}

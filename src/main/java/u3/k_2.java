package u3;

import kotlin.text.StringsKt;

/** The short name the decompiled code uses for Kotlin's StringsKt: each member hands on to it. */
public final class k_2 {
    private k_2() {
    }

    public static boolean u(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static String y(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}

package text;

import java.util.List;

/**
 * String helpers with Kotlin's defaults: split keeps empty parts and has no limit.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static String trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }
}

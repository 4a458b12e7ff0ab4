package util;

import app.function.l_2;

/**
 * Joins bytes into one string, each written by the transform, with no separator.
 */
public final class BytesKt {
    private BytesKt() {
    }

    public static String joinToString(byte[] bytes, l_2<Object, ?> transform) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            result.append(transform.n(b));
        }
        return result.toString();
    }
}

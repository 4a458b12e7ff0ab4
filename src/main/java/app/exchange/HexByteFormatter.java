/*
 * Singleton one-argument function that renders a number's low byte as hex text; callers share
 * INSTANCE, which the static initializer builds once.
 */
package app.exchange;

import java.util.Arrays;

import app.function.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE;

    static {
        HexByteFormatter formatter = new HexByteFormatter();
        INSTANCE = formatter;
    }

    public HexByteFormatter() {
        super(1);
    }

    // Formats a byte as two lowercase hex digits
    @Override
    public final Object invoke(Object value) {
        // byteValue truncates, and %02x pads and prints a negative Byte as unsigned: 10 gives
        // "0a", -1 gives "ff" and 300 gives "2c".
        String hex = String.format("%02x", Arrays.copyOf(new Object[]{((Number)value).byteValue()}, 1));
        Intrinsics.checkNotNullExpressionValue(hex, "format(this, *args)");
        return hex;
    }
}

/*
 * Single shared function that renders a number's low byte as two lowercase hex digits.
 */
package app.ui;

import java.util.Arrays;

import app.function.l_2;

import kotlin.jvm.internal.Intrinsics;
import n3.k_2;

public final class HexByteFormatter extends k_2 implements l_2 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    @Override
    public final Object n(Object obj) {
        // A negative byte prints unsigned, so -1 gives ff, and 300 narrows to 44, giving 2c.
        String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }
}

package d4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization.builtins.BuiltinSerializersKt under its short name; h is getNullable. */
public final class a_2 {
    private a_2() {
    }

    public static <T> KSerializer<T> h(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}

package androidx.fragment.app;

import java.util.Collections;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** kotlinx.serialization's plugin helpers under their short name; p is throwMissingFieldException,
 * m the serializer of a class. */
public final class n0_2 {
    private n0_2() {
    }

    public static void p(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }

    public static KSerializer<Object> m(SerializersModule module, KClass<?> kClass) {
        return SerializersKt.serializer(module, kClass, Collections.emptyList(), false);
    }
}

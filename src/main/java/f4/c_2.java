package f4;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * kotlinx.serialization.encoding.CompositeEncoder under its short names: z shouldEncodeElementDefault,
 * t encodeIntElement, A encodeBooleanElement, D encodeStringElement, g encodeSerializableElement,
 * E encodeNullableSerializableElement, e endStructure.
 */
public final class c_2 {
    public final CompositeEncoder encoder;

    public c_2(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /** The calls name no element; the formats served here (Json) answer the same for every one. */
    public final boolean z(SerialDescriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    public final void t(SerialDescriptor descriptor, int index, int value) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    public final void A(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public final void D(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public final <T> void g(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final <T> void E(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public final void e(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}

/*
 * Forwards each call unchanged to the wrapped CompositeDecoder, in the order a serializer's
 * deserialize uses them. N chooses sequential reading, M runs in a loop until it returns
 * CompositeDecoder.DECODE_DONE, the element reads take an index, and e comes last.
 */
package f4;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * kotlinx.serialization.encoding.CompositeDecoder under its short names: N decodeSequentially,
 * M decodeElementIndex, x decodeIntElement, m decodeBooleanElement, u decodeStringElement,
 * L decodeSerializableElement, n decodeNullableSerializableElement, e endStructure.
 */
public final class b_2 {
    public final CompositeDecoder decoder;

    public b_2(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * When true, elements may be read by index in declaration order without calling M.
     */
    public final boolean N() {
        return decoder.decodeSequentially();
    }

    /**
     * Gives the next element's index, or CompositeDecoder.DECODE_DONE once the structure has no
     * more elements.
     */
    public final int M(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public final int x(SerialDescriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public final boolean m(SerialDescriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public final String u(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public final <T> T L(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer) {
        // Null is passed as the previous value, so each element is decoded fresh rather than
        // merged into an earlier one.
        return decoder.decodeSerializableElement(descriptor, index, deserializer, null);
    }

    public final <T> T n(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, null);
    }

    /**
     * Called after the last element, so the format can consume the end of the structure.
     */
    public final void e(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}

package g4;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

/** kotlinx.serialization.internal.ArrayListSerializer under its short name. */
public final class e_2<E> implements KSerializer<List<E>> {
    public final ArrayListSerializer<E> serializer;

    /** The int is the constructor-marker slot the calls pass; it carries nothing. */
    public e_2(KSerializer<E> elementSerializer, int unused) {
        this.serializer = new ArrayListSerializer<>(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        serializer.serialize(encoder, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<E> deserialize(Decoder decoder) {
        return (List<E>) serializer.deserialize(decoder);
    }
}

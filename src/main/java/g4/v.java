package g4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;

/** kotlinx.serialization.internal.FloatSerializer under its short name; a is the instance. */
public final class v implements KSerializer<Float> {
    public static final v a = new v();

    private v() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return FloatSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Float value) {
        FloatSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Float deserialize(Decoder decoder) {
        return FloatSerializer.INSTANCE.deserialize(decoder);
    }
}

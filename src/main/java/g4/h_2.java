package g4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

/** kotlinx.serialization.internal.BooleanSerializer under its short name; a is the instance. */
public final class h_2 implements KSerializer<Boolean> {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return BooleanSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Boolean value) {
        BooleanSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        return BooleanSerializer.INSTANCE.deserialize(decoder);
    }
}

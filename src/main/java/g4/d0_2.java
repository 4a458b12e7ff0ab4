package g4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

/** kotlinx.serialization.internal.IntSerializer under its short name; a is the instance. */
public final class d0_2 implements KSerializer<Integer> {
    public static final d0_2 a = new d0_2();

    private d0_2() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return IntSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Integer value) {
        IntSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return IntSerializer.INSTANCE.deserialize(decoder);
    }
}

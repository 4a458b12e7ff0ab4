package g4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/** kotlinx.serialization.internal.StringSerializer under its short name; a is the instance. */
public final class f1_2 implements KSerializer<String> {
    public static final f1_2 a = new f1_2();

    private f1_2() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return StringSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        StringSerializer.INSTANCE.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return StringSerializer.INSTANCE.deserialize(decoder);
    }
}

/*
 * Holds one barcode linked to a good's guid and converts it to and from kotlinx.serialization
 * formats. The nested $serializer writes each non-empty field, or every field when the format asks
 * for defaults. It reads fields in any order and records which ones arrived in a bit mask; the
 * seen-constructor uses that mask to fill any absent field with the empty string.
 * Companion.serializer hands out the single serializer instance, and equals and hashCode compare
 * both fields.
 */
package ru.quaralix.seonsoft.rkeym.room;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Barcode {
    public static final Companion Companion = new Companion();

    /**
     * Both fields default to "", which is also the value the serializer treats as a default and
     * leaves out.
     */
    public String good_guid;

    public String barcode;

    public Barcode() {
        this.good_guid = "";
        this.barcode = "";
    }

    @Override
    public String toString() {
        // Produces, for example, Barcode(good_guid=g1, barcode=123).
        return "Barcode(" +
                "good_guid=" + good_guid + ", " +
                "barcode=" + barcode + ")";
    }

    /**
     * Deserialization constructor: bit 1 of seen marks good_guid as present and bit 2 marks
     * barcode as present. For seen = 2, good_guid becomes "" and barcode takes the decoded value.
     */
    public Barcode(int seen, String goodGuid, String barcode) {
        // no field is required, so this branch never throws
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.good_guid = "";
        } else {
            this.good_guid = goodGuid;
        }
        if ((seen & 2) == 0) {
            this.barcode = "";
        } else {
            this.barcode = barcode;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Barcode)) return false;
        final Barcode barcode = (Barcode) o;
        // Intrinsics.areEqual compares by value and tolerates null fields.
        return Intrinsics.areEqual(this.good_guid, barcode.good_guid)
                && Intrinsics.areEqual(this.barcode, barcode.barcode);
    }

    @Override
    public int hashCode() {
        // Computes 31 * (31 * 0 + hash of good_guid) + hash of barcode, so objects that are equal
        // hash alike; both fields must be non-null here, because hashCode is called on them
        // directly.
        int result = 0;
        int prime = 31;
        result = prime * result + good_guid.hashCode();
        return prime * result + barcode.hashCode();
    }


    public static final class Companion {
        /**
         * Returns the shared serializer, whose static block has already built the descriptor.
         */
        public final KSerializer<Barcode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Barcode> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, Barcode value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // An element equal to "" is skipped unless the format asks for defaults. For example,
            // a Barcode with good_guid "" and barcode "123" normally writes only barcode, and
            // deserialize restores good_guid as "".
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.good_guid, "")) {
                output.encodeStringElement(serialDescriptor, 0, value.good_guid);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.barcode, "")) {
                output.encodeStringElement(serialDescriptor, 1, value.barcode);
            }
            output.endStructure(serialDescriptor);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // The array order must match the descriptor's element indices: 0 is good_guid and 1 is
            // barcode, and both are plain strings.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Barcode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            String barcode = null;
            String goodGuid = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 ends the structure, while 0 and 1 set bits 1 and 2 in seen. Any other index,
                // including the other negative codes a decoder can return, throws
                // UnknownFieldException. If a field is repeated, the later value overwrites the
                // earlier one.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    goodGuid = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    barcode = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new Barcode(seen, goodGuid, barcode);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer barcodeSerializer = new $serializer();
            INSTANCE = barcodeSerializer;
            // The serial name and the element count of 2 fix how formats label the object and
            // which element indices are valid.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.room.Barcode", barcodeSerializer, 2);
            // Passing true marks each element optional, which matches the seen-constructor filling
            // a missing field with "".
            pluginGeneratedSerialDescriptor.addElement("good_guid", true);
            pluginGeneratedSerialDescriptor.addElement("barcode", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}

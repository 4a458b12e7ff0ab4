/*
 * Holds a record of twelve public, mutable fields and turns it into, and back from, any
 * kotlinx.serialization format. The nested serializer walks the twelve elements in descriptor
 * order. By default it leaves out each element whose value equals its default. Decoding reads
 * elements in whatever order the decoder gives them and notes in a bit mask which ones arrived. It
 * then passes everything to the mask-taking constructor, which fills absent fields with the same
 * defaults the field initializers use. equals and hashCode cover all twelve fields, so decoded and
 * hand-built records compare by value.
 */
package ru.quaralix.seonsoft.rkeym.room;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * No field is validated on assignment. The defaults here, the ones in the mask constructor and the
 * default checks in serialize all describe the same values, so changing one means changing all
 * three.
 */
@Serializable
public final class Good {
    /**
     * Serialized at index 0 as a non-null string. When it still holds this initial value,
     * serialize skips it unless the format asks for defaults.
     */
    public String guid = "00000000-0000-0000-0000-000000000000";

    /**
     * Its serial name is parent_guid. It is null by default, and null is also what an absent key
     * decodes to.
     */
    public String parentGuid;

    public String name;

    public String code;

    /**
     * Written at index 4 with the nullable float serializer. Null means the key was absent or
     * explicitly null in the input.
     */
    public Float price;
    /**
     * Written at index 5 the same way as price.
     */
    public Float rest;

    /**
     * Its serial name is is_group. It is encoded as a nullable integer, not a boolean.
     */
    public Integer isGroup;

    public Integer weight;

    public String unit;

    /**
     * Defaults to 0.0f. Only a value equal to positive zero under Float.equals counts as the
     * default when encoding, so -0.0f is still written.
     */
    public Float quant = 0.0f;

    /**
     * Defaults to -1. serialize skips only a non-null -1, so a null id is always written out as
     * null.
     */
    public Integer id = -1;

    /**
     * Starts as the shared Kotlin empty list, which is read-only. Assign a new list rather than
     * adding to this one.
     */
    public List<Barcode> barcodes = (List) EmptyList.INSTANCE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the single $serializer instance. Pass it to a format such as Json to encode or
         * decode Good.
         */
        public final KSerializer<Good> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Leaves every field at its initializer value.
     */
    public Good() {
    }

    /**
     * The labels match neither the field names nor the serial names exactly (parent_guid,
     * isgroup). Don't parse this output against either.
     */
    @Override
    public String toString() {
        return ("Good(guid=" + guid + ", parent_guid=" + parentGuid + ", name=" + name + ", code=" + code + ", price=" + price + ", rest=" + rest + ", isgroup=" + isGroup + ", weight=" + weight + ", unit=" + unit + ", quant=" + quant + ", id=" + id + ", barcodes=" + barcodes + ')');
    }

    // Used by the serializer: each bit of seen marks a field that was present in the input.
    public Good(int seen, String guid, String parentGuid, String name, String code, Float price, Float rest, Integer isGroup, Integer weight, String unit, Float quant, Integer id, List barcodes) {
        // The required-field mask is zero, so no element is mandatory and this branch is never
        // taken. Any subset of keys decodes.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        // Bit n of seen stands for descriptor index n (1 << n). Example: input with only name and
        // id gives seen = 4 | 1024 = 1028. Here guid falls back to its initial value, quant to 0
        // and barcodes to the empty list, and every other field stays null.
        if ((seen & 1) == 0) {
            this.guid = "00000000-0000-0000-0000-000000000000";
        } else {
            this.guid = guid;
        }

        if ((seen & 2) == 0) {
            this.parentGuid = null;
        } else {
            this.parentGuid = parentGuid;
        }

        if ((seen & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }

        if ((seen & 8) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }

        if ((seen & 0x10) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }

        if ((seen & 0x20) == 0) {
            this.rest = null;
        } else {
            this.rest = rest;
        }

        if ((seen & 0x40) == 0) {
            this.isGroup = null;
        } else {
            this.isGroup = isGroup;
        }

        if ((seen & 0x80) == 0) {
            this.weight = null;
        } else {
            this.weight = weight;
        }

        if ((seen & 0x100) == 0) {
            this.unit = null;
        } else {
            this.unit = unit;
        }

        if ((seen & 0x200) == 0) {
            // The same value as the field initializer 0.0f.
            this.quant = (float) 0;
        } else {
            this.quant = quant;
        }

        if ((seen & 0x400) == 0) {
            // The same -1 default as the field initializer. An explicit null id in the input still
            // arrives as null through the else branch.
            this.id = -1;
        } else {
            this.id = id;
        }

        // An absent barcodes key gives the shared empty list, never null. A present key gives the
        // list the decoder built.
        if ((seen & 0x800) == 0) {
            this.barcodes = (List) EmptyList.INSTANCE;
        } else {
            this.barcodes = barcodes;
        }

    }

    /**
     * Compares the fields in declaration order with null-safe equality. Boxed floats use
     * Float.equals, so NaN matches NaN while 0.0f and -0.0f differ, which keeps it consistent with
     * hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Good)) {
            return false;
        } else {
            Good good = (Good) other;
            if (!Intrinsics.areEqual(this.guid, good.guid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.parentGuid, good.parentGuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, good.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, good.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, good.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rest, good.rest)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isGroup, good.isGroup)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weight, good.weight)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unit, good.unit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.quant, good.quant)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, good.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.barcodes, good.barcodes)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds the fields in the same order equals checks them: multiply the running value by 31,
     * then add the next field's hash, with a null field adding 0. Example: guid "a" has hash 97.
     * If all the other fields are null or hash to 0, the value just keeps being multiplied by 31
     * until barcodes is added.
     */
    public int hashCode() {
        int result = this.guid.hashCode() * 31;
        String text = this.parentGuid;
        // Stays 0 when id is null, which matches how every other null field counts.
        int idHash = 0;
        int fieldHash;

        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.name;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.code;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        Float number = this.price;
        if (number == null) {
            fieldHash = 0;
        } else {
            fieldHash = number.hashCode();
        }

        result = (result + fieldHash) * 31;
        number = this.rest;
        if (number == null) {
            fieldHash = 0;
        } else {
            fieldHash = number.hashCode();
        }

        result = (result + fieldHash) * 31;
        Integer integer = this.isGroup;
        if (integer == null) {
            fieldHash = 0;
        } else {
            fieldHash = integer.hashCode();
        }

        result = (result + fieldHash) * 31;
        integer = this.weight;
        if (integer == null) {
            fieldHash = 0;
        } else {
            fieldHash = integer.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.unit;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        number = this.quant;
        if (number == null) {
            fieldHash = 0;
        } else {
            fieldHash = number.hashCode();
        }

        result = (result + fieldHash) * 31;
        integer = this.id;
        if (integer != null) {
            idHash = integer.hashCode();
        }

        result = (result + idHash) * 31;
        // The List hashCode contract makes any empty list hash alike, which matches how equals
        // treats empty lists.
        return result + this.barcodes.hashCode();
    }

    /**
     * A stateless singleton that connects Good to the serialization runtime. INSTANCE and
     * descriptor are set together in the static block, so the descriptor exists before any encode
     * or decode call.
     */
    public static final class $serializer implements GeneratedSerializer<Good> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        /**
         * Writes each element when the format wants defaults or the value differs from its
         * default. Nullable elements use the nullable call, so a null that is written appears
         * explicitly as null.
         */
        @Override
        public void serialize(Encoder encoder, Good value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            boolean encodeField = true;
            boolean shouldEncode;
            // The format's setting (for example Json's encodeDefaults) is asked first, so it can
            // override the skip. Only the exact initial guid string is skipped.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.guid, "00000000-0000-0000-0000-000000000000")) {
                shouldEncode = encodeField;
            } else {
                shouldEncode = false;
            }

            if (shouldEncode) {
                output.encodeStringElement(serialDesc, 0, value.guid);
            }

            // For the nullable fields, the default is null, so only a null value is left out.
            if (!output.shouldEncodeElementDefault(serialDesc, 1) && value.parentGuid == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.parentGuid);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 2) && value.name == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.name);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 3) && value.code == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.code);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 4) && value.price == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 4, FloatSerializer.INSTANCE, value.price);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 5) && value.rest == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 5, FloatSerializer.INSTANCE, value.rest);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 6) && value.isGroup == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, value.isGroup);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 7) && value.weight == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, value.weight);
            }

            if (!output.shouldEncodeElementDefault(serialDesc, 8) && value.unit == null) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, value.unit);
            }

            // areEqual calls Float.equals, so 0.0f is skipped but -0.0f and a null quant are
            // written.
            if (!output.shouldEncodeElementDefault(serialDesc, 9) && Intrinsics.areEqual(value.quant, Float.valueOf(0.0F))) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 9, FloatSerializer.INSTANCE, value.quant);
            }

            // id is skipped only when it is non-null and exactly -1. Any other value, including
            // null, is encoded.
            if (!output.shouldEncodeElementDefault(serialDesc, 10) && value.id != null && value.id == -1) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(serialDesc, 10, IntSerializer.INSTANCE, value.id);
            }

            // List equality makes any empty list equal EmptyList, so an empty ArrayList is skipped
            // just like the default.
            if (!output.shouldEncodeElementDefault(serialDesc, 11) && Intrinsics.areEqual(value.barcodes, EmptyList.INSTANCE)) {
                shouldEncode = false;
            } else {
                shouldEncode = encodeField;
            }

            if (shouldEncode) {
                // A fresh ArrayListSerializer around the Barcode serializer is built on each call.
                // This element is not nullable, so barcodes is expected to be non-null here.
                output.encodeSerializableElement(serialDesc, 11, new ArrayListSerializer(Barcode.$serializer.INSTANCE), value.barcodes);
            }

            // Closes the structure opened by beginStructure, which the format needs to finish the
            // object.
            output.endStructure(serialDesc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads element indexes from the decoder until it reports done, storing each value in a
         * local and its bit in seen. Absent elements leave their locals null, and the constructor
         * swaps those for defaults.
         */
        @Override
        public Good deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            Object guid = null;
            Object parentGuid = null;
            Object name = null;
            Object code = null;
            Object price = null;
            Object rest = null;
            Integer isGroup = null;
            Object unit = null;
            Integer weight = null;
            Object quant = null;
            Object id = null;
            Object barcodes = null;
            boolean reading = true;
            // Bit n is set once element n has been read. A repeated key overwrites the local and
            // sets the same bit again.
            int seen = 0;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, meaning the object has no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // guid is decoded as a non-null string, so an explicit null in the input
                        // is not accepted for it.
                        guid = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        parentGuid = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                        seen |= 2;
                        break;
                    case 2:
                        name = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
                        seen |= 4;
                        break;
                    case 3:
                        code = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
                        seen |= 8;
                        break;
                    case 4:
                        price = input.decodeNullableSerializableElement(desc, 4, FloatSerializer.INSTANCE, null);
                        seen |= 16;
                        break;
                    case 5:
                        rest = input.decodeNullableSerializableElement(desc, 5, FloatSerializer.INSTANCE, null);
                        seen |= 32;
                        break;
                    case 6:
                        isGroup = (Integer) input.decodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, null);
                        seen |= 64;
                        break;
                    case 7:
                        weight = (Integer) input.decodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, null);
                        seen |= 128;
                        break;
                    case 8:
                        unit = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, null);
                        seen |= 256;
                        break;
                    case 9:
                        quant = input.decodeNullableSerializableElement(desc, 9, FloatSerializer.INSTANCE, null);
                        seen |= 512;
                        break;
                    case 10:
                        id = input.decodeNullableSerializableElement(desc, 10, IntSerializer.INSTANCE, null);
                        seen |= 1024;
                        break;
                    case 11:
                        // barcodes uses the same list serializer as serialize. Each entry is read
                        // by the Barcode serializer.
                        barcodes = input.decodeSerializableElement(desc, 11, new ArrayListSerializer(Barcode.$serializer.INSTANCE), null);
                        seen |= 2048;
                        break;
                    // An index above 11 matches no field and aborts decoding with
                    // UnknownFieldException.
                    default:
                        throw (new UnknownFieldException(index));
                }
            }

            // Must run before returning so the decoder also consumes the end of this structure.
            input.endStructure(desc);
            // The casts hold because each local was filled only by the serializer for its
            // element's type.
            return new Good(seen, (String) guid, (String) parentGuid, (String) name, (String) code, (Float) price, (Float) rest, isGroup, weight, (String) unit, (Float) quant, (Integer) id, (List) barcodes);
        }

        /**
         * The order must match descriptor indexes 0 to 11. Only guid and barcodes are non-nullable
         * here, as in serialize and deserialize.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), new ArrayListSerializer(Barcode.$serializer.INSTANCE)};
        }

        /**
         * Good has no type parameters, so this array is empty.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Takes the serial name and a count of 12 elements. The addElement calls below fix
            // each element's index, which serialize, deserialize and childSerializers all rely on.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.room.Good", instance, 12);
            // The true flag marks each element optional, which is why any key may be missing on
            // decode.
            elements.addElement("guid", true);
            elements.addElement("parent_guid", true);
            elements.addElement("name", true);
            elements.addElement("code", true);
            elements.addElement("price", true);
            elements.addElement("rest", true);
            elements.addElement("is_group", true);
            elements.addElement("weight", true);
            elements.addElement("unit", true);
            elements.addElement("quant", true);
            elements.addElement("id", true);
            elements.addElement("barcodes", true);
            descriptor = elements;
        }
    }
}

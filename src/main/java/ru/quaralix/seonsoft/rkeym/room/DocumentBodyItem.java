/*
 * Holds eleven public fields for one item and carries a kotlinx.serialization serializer that
 * writes and reads them under the serial names set in its descriptor. The nested $serializer reads
 * elements by index and records which ones arrived in a bit mask. The mask constructor then uses
 * that mask to fill the absent fields with defaults. Bit n of that mask matches element index n,
 * so 1 is doc_id, 32 is quant and 1024 is quantText. Only quant must be present in the input;
 * every other field falls back to -1, an empty string or null. Companion.serializer() returns the
 * single shared serializer instance, whose descriptor is built once in its static block.
 */
package ru.quaralix.seonsoft.rkeym.room;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import f4.b_2;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DocumentBodyItem {

    // Used by the serializer: each bit of seenMask marks a field that was present in the input.
    public DocumentBodyItem(int seenMask, int docId, int rowId, String goodGuid, String code, String name, Float quant, Float price, Float sum, Integer weight, String unit, String quantText) {
        // Bit 32 is quant, the one element the descriptor registers as not optional, so an input
        // without it ends here with the library's missing-field exception; the throw null after it
        // only satisfies Java's flow analysis, since that call throws.
        if (32 != (seenMask & 32)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 32, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit means the element was absent, so the argument (0 from the deserializer) is
        // ignored and the field takes -1, the same default the other constructor gives.
        if ((seenMask & 1) == 0) {
            this.docId = -1;
        } else {
            this.docId = docId;
        }
        if ((seenMask & 2) == 0) {
            this.rowId = -1;
        } else {
            this.rowId = rowId;
        }
        // An absent guid becomes an empty string rather than null, so this field stays non-null on
        // this path, as the other constructor's null check also requires.
        if ((seenMask & 4) == 0) {
            this.goodGuid = "";
        } else {
            this.goodGuid = goodGuid;
        }
        if ((seenMask & 8) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenMask & 16) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        // No mask test is needed here because the check above has already ensured bit 32 is set;
        // the value may still be null, since quant is read with a nullable serializer.
        this.quant = quant;
        if ((seenMask & 64) == 0) {
            this.price = null;
        } else {
            this.price = price;
        }
        if ((seenMask & 128) == 0) {
            this.sum = null;
        } else {
            this.sum = sum;
        }
        if ((seenMask & 256) == 0) {
            this.weight = null;
        } else {
            this.weight = weight;
        }
        if ((seenMask & 512) == 0) {
            this.unit = null;
        } else {
            this.unit = unit;
        }
        if ((seenMask & 1024) == 0) {
            this.quantText = null;
        } else {
            this.quantText = quantText;
        }
    }

    /**
     * All fields are public and mutable, and all take part in equals and hashCode, so changing one
     * on an item held in a hash-based collection changes its hash.
     */
    public int docId;
    public int rowId;
    public String code;
    public String name;
    public Float quant;
    public Float price;
    public Float sum;
    public Integer weight;
    public String unit;
    public String quantText;
    /**
     * Though declared last, goodGuid is element index 2 and mask bit 4 in the serializer.
     */
    public String goodGuid;

    public static final Companion Companion = new Companion();

    /** The good's guid, read as guid. */
    public final String getGuid() {
        return this.goodGuid;
    }

    /** The quantity, read and written as quantity. */
    public final Float getQuantity() {
        return this.quant;
    }

    /**
     * Writes the same quant field that getQuantity and getQuant both read, and that serialize
     * writes unconditionally.
     */
    public final void setQuantity(Float quantity) {
        this.quant = quantity;
    }

    /** The line as the printer's sale reads it. */
    public final Float getQuant() {
        return this.quant;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final Float getPrice() {
        return this.price;
    }

    /**
     * Passes 2047, all eleven low bits set, so every argument is replaced. docId and rowId become
     * -1, goodGuid an empty string, quant 1.0 and the rest null, and the zeros and nulls passed
     * are never used. The 1.0 default for quant exists only here; the deserializer has none and
     * requires quant.
     */
    public DocumentBodyItem() {
        this(0, 0, (String)null, (String) null, (String)null, (Float)null, (Float)null, (Float)null, (Integer)null, (String)null, 2047);
    }

    public static final class Companion {
        public final KSerializer<DocumentBodyItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise every field, quantText included, is
        // compared: ints by value and the rest through Intrinsics.areEqual, which treats two nulls
        // as equal and else calls equals. Float fields thus compare by Float.equals, where NaN
        // equals NaN but 0.0 and -0.0 differ.
        if (this != other) {
            if (!(other instanceof DocumentBodyItem)) {
                return false;
            }

            DocumentBodyItem item = (DocumentBodyItem)other;
            if (this.docId != item.docId) {
                return false;
            }

            if (this.rowId != item.rowId) {
                return false;
            }

            if (!Intrinsics.areEqual(this.goodGuid, item.goodGuid)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.code, item.code)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.quant, item.quant)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.price, item.price)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.sum, item.sum)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.weight, item.weight)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.unit, item.unit)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.quantText, item.quantText)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between each;
        // int overflow simply wraps. Example: docId -1 and rowId -1 give (-31 - 1) * 31 = -992
        // before the guid's hash is added.
        int result = (this.docId * 31 + this.rowId) * 31;
        result = (result + this.goodGuid.hashCode()) * 31;
        result = (result + (this.code != null ? this.code.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.quant != null ? this.quant.hashCode() : 0)) * 31;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
        result = (result + (this.sum != null ? this.sum.hashCode() : 0)) * 31;
        result = (result + (this.weight != null ? this.weight.hashCode() : 0)) * 31;
        result = (result + (this.unit != null ? this.unit.hashCode() : 0)) * 31;
        return result + (this.quantText != null ? this.quantText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels doc_id and good_guid follow the serial names, while the other labels use the
        // field names.
        return new StringBuilder("DocumentBodyItem(doc_id=").append(this.docId).append(", rowId=").append(this.rowId).append(", good_guid=").append(this.goodGuid).append(", code=").append(this.code).append(", name=").append(this.name).append(", quant=").append(this.quant).append(", price=").append(this.price).append(", sum=").append(this.sum).append(", weight=").append(this.weight).append(", unit=").append(this.unit).append(", quantText=").append(this.quantText).append(')').toString();
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public DocumentBodyItem(int docId, int rowId, String goodGuid, String code, String name, Float quant, Float price, Float sum, Integer weight, String unit, int defaultsMask) {
        // Here a set bit means the argument is replaced by its default and a clear bit keeps it as
        // passed, the reverse sense of the serializer's mask. Example: mask 3 sets docId and rowId
        // to -1 and leaves the rest as given.
        if ((defaultsMask & 1) != 0) {
            docId = -1;
        }

        if ((defaultsMask & 2) != 0) {
            rowId = -1;
        }

        if ((defaultsMask & 4) != 0) {
            goodGuid = "";
        }

        // Only this constructor gives quant a default of 1.0.
        if ((defaultsMask & 32) != 0) {
            quant = 1.0F;
        }

        // The null check runs after the guid default is applied, so a null guid with bit 4 set
        // passes; with bit 4 clear, a null guid fails here.
        Intrinsics.checkNotNullParameter(goodGuid, "good_guid");

        if ((defaultsMask & 8) != 0) {
            code = null;
        }

        if ((defaultsMask & 16) != 0) {
            name = null;
        }

        if ((defaultsMask & 64) != 0) {
            price = null;
        }

        if ((defaultsMask & 128) != 0) {
            sum = null;
        }

        if ((defaultsMask & 256) != 0) {
            weight = null;
        }

        if ((defaultsMask & 512) != 0) {
            unit = null;
        }

        this.docId = docId;
        this.rowId = rowId;
        this.goodGuid = goodGuid;
        this.code = code;
        this.name = name;
        this.quant = quant;
        this.price = price;
        this.sum = sum;
        this.weight = weight;
        this.unit = unit;
        // quantText has no argument here, so it is always null after this constructor and bit 1024
        // of the mask has no effect.
        this.quantText = null;
    }


    /**
     * A stateless singleton: INSTANCE is the only instance and descriptor is shared, so
     * Companion.serializer() and the mask constructor's error path see the same descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<DocumentBodyItem> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, DocumentBodyItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            f4.c_2 output = new f4.c_2(encoder.beginStructure(desc));

            // Each optional element is written when output.z(desc) is true or when its value
            // differs from its default (-1, an empty string or null). A field left out this way is
            // restored to the same default by the mask constructor on reading.
            if (output.z(desc) || value.docId != -1) {
                output.t(desc, 0, value.docId);
            }

            if (output.z(desc) || value.rowId != -1) {
                output.t(desc, 1, value.rowId);
            }

            if (output.z(desc) || !Intrinsics.areEqual(value.goodGuid, "")) {
                output.D(desc, 2, value.goodGuid);
            }

            if (output.z(desc) || value.code != null) {
                output.E(desc, 3, StringSerializer.INSTANCE, value.code);
            }

            if (output.z(desc) || value.name != null) {
                output.E(desc, 4, StringSerializer.INSTANCE, value.name);
            }

            // quant is written unconditionally, even when null, matching its required status in
            // the descriptor.
            output.E(desc, 5, FloatSerializer.INSTANCE, value.quant);
            if (output.z(desc) || value.price != null) {
                output.E(desc, 6, FloatSerializer.INSTANCE, value.price);
            }

            if (output.z(desc) || value.sum != null) {
                output.E(desc, 7, FloatSerializer.INSTANCE, value.sum);
            }

            if (output.z(desc) || value.weight != null) {
                output.E(desc, 8, IntSerializer.INSTANCE, value.weight);
            }

            if (output.z(desc) || value.unit != null) {
                output.E(desc, 9, StringSerializer.INSTANCE, value.unit);
            }

            if (output.z(desc) || value.quantText != null) {
                output.E(desc, 10, StringSerializer.INSTANCE, value.quantText);
            }

            output.e(desc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // The order must match element indices 0 to 10 in the descriptor. Only docId, rowId
            // and goodGuid use non-nullable serializers; quant, though required, is nullable.
            return new KSerializer[]{intSerializer, intSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public DocumentBodyItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            b_2 input = new b_2(decoder.beginStructure(desc));
            input.N();
            Object code = null;
            Object name = null;
            Object quant = null;
            Object price = null;
            Object sum = null;
            Object weight = null;
            Object unit = null;
            Object quantText = null;
            String goodGuid = null;
            boolean reading = true;
            // seenMask collects bit n for each element index n that is read and is handed to the
            // mask constructor. The zeros and nulls these locals start with are replaced there by
            // defaults for any element whose bit stays clear.
            int seenMask = 0;
            int docId = 0;
            int rowId = 0;

            while (true) {
                // Elements may arrive in any order, and a repeated index overwrites the earlier
                // value and sets the same bit again. -1 ends the loop, and any index outside 0 to
                // 10 throws UnknownFieldException.
                int index = input.M(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        docId = input.x(desc, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        rowId = input.x(desc, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        goodGuid = input.u(desc, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        code = input.n(desc, 3, StringSerializer.INSTANCE);
                        seenMask |= 8;
                        break;
                    case 4:
                        name = input.n(desc, 4, StringSerializer.INSTANCE);
                        seenMask |= 16;
                        break;
                    case 5:
                        quant = input.n(desc, 5, FloatSerializer.INSTANCE);
                        seenMask |= 32;
                        break;
                    case 6:
                        price = input.n(desc, 6, FloatSerializer.INSTANCE);
                        seenMask |= 64;
                        break;
                    case 7:
                        sum = input.n(desc, 7, FloatSerializer.INSTANCE);
                        seenMask |= 128;
                        break;
                    case 8:
                        weight = input.n(desc, 8, IntSerializer.INSTANCE);
                        seenMask |= 256;
                        break;
                    case 9:
                        unit = input.n(desc, 9, StringSerializer.INSTANCE);
                        seenMask |= 512;
                        break;
                    case 10:
                        quantText = input.n(desc, 10, StringSerializer.INSTANCE);
                        seenMask |= 1024;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }

                // Building the item here is where a missing quant surfaces: if index 5 never
                // arrived, bit 32 is clear and the constructor throws.
                if (!reading) {
                    input.e(desc);
                    return new DocumentBodyItem(seenMask, docId, rowId, goodGuid, (String)code, (String)name, (Float)quant, (Float)price, (Float)sum, (Integer)weight, (String)unit, (String)quantText);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // Registers eleven elements in index order under their serial names. The boolean marks
            // an element optional, and quant is the only one passed false.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem", INSTANCE, 11);
            elements.addElement("doc_id", true);
            elements.addElement("rowId", true);
            elements.addElement("good_guid", true);
            elements.addElement("code", true);
            elements.addElement("name", true);
            elements.addElement("quant", false);
            elements.addElement("price", true);
            elements.addElement("sum", true);
            elements.addElement("weight", true);
            elements.addElement("unit", true);
            elements.addElement("quantText", true);
            descriptor = elements;
        }
    }
}

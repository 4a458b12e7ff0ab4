/*
 * Holds one document record, made of header fields plus a list of body rows, and converts it to
 * and from kotlinx.serialization formats. Instances come from the no-arg constructor, which fills
 * in defaults, or from a stored DocumentWithBody, whose rows are rebuilt with the document's id.
 * The nested $serializer writes thirteen named elements and reads them back through a bitmask
 * constructor that restores defaults for absent elements. The id is not part of the serial form,
 * so it is lost on a round trip, while equals, hashCode and toString all cover it.
 */
package ru.quaralix.seonsoft.rkeym.room;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.PluginExceptionsKt;

import app.dao.DateSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class Document {
    /**
     * Static holder so callers can reach serializer() as Document.Companion.serializer(); it
     * returns the same single $serializer instance as the static method further down.
     */
    public static final Companion Companion = new Companion();
    /**
     * Not one of the serialized elements: the descriptor has no id entry and the bitmask
     * constructor sets it to null, so a decoded document carries no id.
     */
    public Integer id;

    /**
     * Serialized as element 0; its default is 0, and a zero value is left out on encode unless the
     * format asks for defaults.
     */
    public int state;
    /**
     * Serialized under the key guid rather than externalId.
     */
    public String externalId;

    /**
     * Defaults to the moment of construction, taken with new Date() in both constructor paths that
     * set defaults.
     */
    public Date date;
    public String num;

    public Integer clientId;
    /**
     * Serialized under the key client.
     */
    public String clientName;

    public Float sum;
    public Integer fNum;

    /**
     * Defaults to -1 when the key is absent; an explicit null in the input stays null.
     */
    public Integer cycle;
    /**
     * Defaults to 1; it is encoded only when it differs from 1 or is null.
     */
    public Integer type;

    public String comments;
    /**
     * Defaults to true, so by default only a false value is written out.
     */
    public boolean editable;
    /**
     * Serialized under the key products; every constructor here leaves it non-null, using the
     * shared empty list when there are no rows.
     */
    public List<DocumentBodyItem> documentBody;

    public Document() {
        // Gives date the current time, cycle -1, type 1, editable true and an empty body, with
        // every other field null or 0.
        this(null, 0, null, null, null, null, null, null, null, null, null, null, false, null, 16383, null);
    }

    /**
     * Builds a document from a stored DocumentWithBody.
     */
    public Document(DocumentWithBody doc) {
        // Starting from the defaults means documentBody stays the empty list when the source has
        // no items.
        this(null, 0, null, null, null, null, null, null, null, null, null, null, false, null, 16383, null);
        this.id = doc.id;
        this.state = doc.state;
        this.type = doc.type;
        this.externalId = doc.externalId;
        this.date = doc.date;
        this.num = doc.num;
        this.clientName = doc.clientName;
        this.clientId = doc.clientId;
        this.sum = doc.sum;
        this.fNum = doc.fNum;
        this.cycle = doc.cycle;
        this.comments = doc.comments;
        this.editable = doc.editable;
        // true ^ isEmpty() is just !isEmpty(); doc.items must be non-null here, since isEmpty() is
        // called on it directly.
        if (true ^ doc.items.isEmpty()) {
            Iterable<DocumentBodyItem> items = doc.items;
            // collectionSizeOrDefault sizes the list to the item count, and falls back to 10 only
            // for iterables that are not collections.
            ArrayList<DocumentBodyItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (DocumentBodyItem item : items) {
                Integer id1 = doc.id;
                // Throws NullPointerException when the source has no id but does have items; a
                // source with a null id and no items converts without error.
                Intrinsics.checkNotNull(id1);
                // Each row is copied into a new DocumentBodyItem with the parent's id as its first
                // argument, so every body row points at this document's id.
                list.add(
                        new DocumentBodyItem(id1, item.rowId, item.goodGuid, item.code, item.name, item.quant, item.price, item.sum, item.weight, item.unit, 1024)
                );
            }
            // The rows are held in this new list, not in the source's items list.
            this.documentBody = list;
        }
    }

    // The arguments are ignored; every field gets its default value.
    public Document(Integer num, int i, String str, Date date, String str2, Integer num2, String str3, Float f, Integer num3, Integer num4, Integer num5, String str4, boolean z, List<DocumentBodyItem> list, int i2, DefaultConstructorMarker marker) {

        // The parameters are overwritten before use; date is created per instance, so two default
        // documents made in different milliseconds are not equal.
        date = new Date();
        num4 = -1;
        num5 = 1;
        List<DocumentBodyItem> items2 = EmptyList.INSTANCE;

        this.id = null;
        this.state = 0;
        this.externalId = null;
        this.date = date;
        this.num = null;
        this.clientId = null;
        this.clientName = null;
        this.sum = null;
        this.fNum = null;
        this.cycle = num4;
        this.type = num5;
        this.comments = null;
        this.editable = true;
        this.documentBody = items2;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, id included; the body is labelled document_body,
        // which matches neither the field name nor the serial key products.
        StringBuilder sb = new StringBuilder();
        sb.append("Document(id=");
        sb.append(this.id);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", externalId=");
        sb.append(this.externalId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", num=");
        sb.append(this.num);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientName=");
        sb.append(this.clientName);
        sb.append(", sum=");
        sb.append(this.sum);
        sb.append(", fNum=");
        sb.append(this.fNum);
        sb.append(", cycle=");
        sb.append(this.cycle);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", comments=");
        sb.append(this.comments);
        sb.append(", editable=");
        sb.append(this.editable);
        sb.append(", document_body=");
        sb.append(this.documentBody);
        sb.append(')');

        return sb.toString();
    }

    public static final class Companion {
        public final KSerializer<Document> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Static entry point returning the same singleton as Companion.serializer().
     */
    public static KSerializer<Document> serializer() {
        return $serializer.INSTANCE;
    }


    // Used by the serializer: each bit of i marks a field that was present in the input.
    public Document(int i, int i2, String str, Date date, String str2, Integer num, String str3, Float f, Integer num2, Integer num3, Integer num4, String str4, boolean z, List<DocumentBodyItem> list) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = null;
        // Bit k of i stands for descriptor element k; a clear bit means the key was absent, so the
        // field takes the same default as the no-arg constructor. For example, input holding only
        // state and products gives i = 1 | 4096 = 4097: those two fields take the arguments, while
        // date becomes the current time, cycle -1, type 1 and editable true.
        if ((i & 1) == 0) {
            this.state = 0;
        } else {
            this.state = i2;
        }
        if ((i & 2) == 0) {
            this.externalId = null;
        } else {
            this.externalId = str;
        }
        if ((i & 4) == 0) {
            this.date = new Date();
        } else {
            this.date = date;
        }
        if ((i & 8) == 0) {
            this.num = null;
        } else {
            this.num = str2;
        }
        if ((i & 16) == 0) {
            this.clientId = null;
        } else {
            this.clientId = num;
        }
        if ((i & 32) == 0) {
            this.clientName = null;
        } else {
            this.clientName = str3;
        }
        if ((i & 64) == 0) {
            this.sum = null;
        } else {
            this.sum = f;
        }
        if ((i & 128) == 0) {
            this.fNum = null;
        } else {
            this.fNum = num2;
        }
        if ((i & 256) == 0) {
            // An absent cycle becomes -1, but a null that is present stays null, because bit 256
            // is set and num3 is passed through.
            this.cycle = -1;
        } else {
            this.cycle = num3;
        }
        if ((i & 512) == 0) {
            this.type = 1;
        } else {
            this.type = num4;
        }
        if ((i & 1024) == 0) {
            this.comments = null;
        } else {
            this.comments = str4;
        }
        if ((i & 2048) == 0) {
            this.editable = true;
        } else {
            this.editable = z;
        }
        if ((i & 4096) == 0) {
            this.documentBody = EmptyList.INSTANCE;
        } else {
            this.documentBody = list;
        }
    }


    /**
     * Single stateless serializer for Document. The descriptor fixes element indices 0 to 12, and
     * childSerializers, deserialize and serialize all rely on them, so adding or reordering an
     * element means changing all four together.
     */
    public static final class $serializer implements GeneratedSerializer<Document> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // All thirteen elements are marked optional with true, so any of them may be missing
            // from the input; the names given here are the keys that are written and read.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.room.Document", serializer, 13);
            pluginGeneratedSerialDescriptor.addElement("state", true);
            pluginGeneratedSerialDescriptor.addElement("guid", true);
            pluginGeneratedSerialDescriptor.addElement("date", true);
            pluginGeneratedSerialDescriptor.addElement("num", true);
            pluginGeneratedSerialDescriptor.addElement("clientId", true);
            pluginGeneratedSerialDescriptor.addElement("client", true);
            pluginGeneratedSerialDescriptor.addElement("sum", true);
            pluginGeneratedSerialDescriptor.addElement("fNum", true);
            pluginGeneratedSerialDescriptor.addElement("cycle", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("comments", true);
            pluginGeneratedSerialDescriptor.addElement("editable", true);
            pluginGeneratedSerialDescriptor.addElement("products", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Indexed like the descriptor. state and editable use non-null primitive serializers,
            // products uses a non-null list of DocumentBodyItem, and every other element uses a
            // nullable wrapper, with dates going through DateSerializer.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, new ArrayListSerializer(DocumentBodyItem.$serializer.INSTANCE)};
        }

        @Override
        public Document deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result of decodeSequentially is not used, so elements are always read through
            // the index loop below, which accepts keys in any order.
            input.decodeSequentially();
            Object products = null;
            Object externalId = null;
            Object date = null;
            Object num = null;
            Object clientId = null;
            Object clientName = null;
            Object sum = null;
            Object fNum = null;
            Object cycle = null;
            Object type = null;
            Object comments = null;
            boolean decodeBooleanElement = false;
            // mask gathers one bit, 1 << index, for each element actually read, and is handed to
            // the bitmask constructor so it can tell absent elements from present nulls.
            int mask = 0;
            int state = 0;
            int reading = 1;
            while (reading != 0) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0 to 12
                // raises UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        state = input.decodeIntElement(desc, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        externalId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                        mask |= 2;
                        continue;
                    case 2:
                        date = input.decodeNullableSerializableElement(desc, 2, DateSerializer.INSTANCE, null);
                        mask |= 4;
                        continue;
                    case 3:
                        num = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
                        mask |= 8;
                        continue;
                    case 4:
                        clientId = input.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, null);
                        mask |= 16;
                        continue;
                    case 5:
                        clientName = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
                        mask |= 32;
                        continue;
                    case 6:
                        sum = input.decodeNullableSerializableElement(desc, 6, FloatSerializer.INSTANCE, null);
                        mask |= 64;
                        continue;
                    case 7:
                        fNum = input.decodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, null);
                        mask |= 128;
                        continue;
                    case 8:
                        cycle = input.decodeNullableSerializableElement(desc, 8, IntSerializer.INSTANCE, null);
                        mask |= 256;
                        continue;
                    case 9:
                        type = input.decodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, null);
                        mask |= 512;
                        continue;
                    case 10:
                        comments = input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, null);
                        mask |= 1024;
                        continue;
                    case 11:
                        decodeBooleanElement = input.decodeBooleanElement(desc, 11);
                        mask |= 2048;
                        continue;
                    case 12:
                        // products is read with a non-nullable list serializer, unlike the other
                        // object-typed elements.
                        products = input.decodeSerializableElement(desc, 12, new ArrayListSerializer(DocumentBodyItem.$serializer.INSTANCE), null);
                        mask |= 4096;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The casts match the serializer used for each index; elements never read stay null, 0
            // or false here, and the constructor swaps them for defaults based on mask.
            return new Document(mask, state, (String) externalId, (Date) date, (String) num, (Integer) clientId, (String) clientName, (Float) sum, (Integer) fNum, (Integer) cycle, (Integer) type, (String) comments, decodeBooleanElement, (List<DocumentBodyItem>) products);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Document has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Document it) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Intrinsics throws on a null encoder or value before anything is written.
            Intrinsics.checkNotNullParameter(it, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Each element is written only when it differs from its default or when
            // shouldEncodeElementDefault reports that the format wants defaults written.
            if (output.shouldEncodeElementDefault(desc, 0) || it.state != 0) {
                output.encodeIntElement(desc, 0, it.state);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || it.externalId != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, it.externalId);
            }
            // The date default is compared against a fresh new Date(), and Date.equals compares
            // milliseconds, so the date is written unless it equals the current instant exactly.
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(it.date, new Date())) {
                output.encodeNullableSerializableElement(desc, 2, DateSerializer.INSTANCE, it.date);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || it.num != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, it.num);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || it.clientId != null) {
                output.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, it.clientId);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || it.clientName != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, it.clientName);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || it.sum != null) {
                output.encodeNullableSerializableElement(desc, 6, FloatSerializer.INSTANCE, it.sum);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || it.fNum != null) {
                output.encodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, it.fNum);
            }
            Integer cycle;
            boolean z = true;
            // cycle is skipped only when it is exactly -1; a null cycle is written as null, so
            // decoding keeps it null instead of turning it into -1.
            if (!output.shouldEncodeElementDefault(desc, 8) && (cycle = it.cycle) != null && cycle.intValue() == -1) {
                z = false;
            }
            if (z) {
                output.encodeNullableSerializableElement(desc, 8, IntSerializer.INSTANCE, it.cycle);
            }
            Integer type;
            boolean encodeType = true;
            // In the same way, type is skipped only when it equals 1, and a null type is written.
            if (!output.shouldEncodeElementDefault(desc, 9) && (type = it.type) != null && type.intValue() == 1) {
                encodeType = false;
            }
            if (encodeType) {
                output.encodeNullableSerializableElement(desc, 9, IntSerializer.INSTANCE, it.type);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || it.comments != null) {
                output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, it.comments);
            }
            // editable is written only when it is false, since true is its default.
            if (output.shouldEncodeElementDefault(desc, 11) || !it.editable) {
                output.encodeBooleanElement(desc, 11, it.editable);
            }
            boolean encodeBody = true;
            // Intrinsics.areEqual calls equals on the body list, so any empty list counts as the
            // default and is skipped, not only EmptyList.INSTANCE.
            if (!output.shouldEncodeElementDefault(desc, 12) && Intrinsics.areEqual(it.documentBody, EmptyList.INSTANCE)) {
                encodeBody = false;
            }
            if (encodeBody) {
                output.encodeSerializableElement(desc, 12, new ArrayListSerializer(DocumentBodyItem.$serializer.INSTANCE), it.documentBody);
            }
            output.endStructure(desc);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Document)) {
            return false;
        }
        Document doc = (Document) obj;
        if (!Intrinsics.areEqual(this.id, doc.id)) {
            return false;
        }
        if (this.state != doc.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.externalId, doc.externalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, doc.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, doc.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, doc.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientName, doc.clientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sum, doc.sum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fNum, doc.fNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycle, doc.cycle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, doc.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comments, doc.comments)) {
            return false;
        }
        if (this.editable != doc.editable) {
            return false;
        }
        return Intrinsics.areEqual(this.documentBody, doc.documentBody);
    }

    @Override
    public final int hashCode() {
        Integer it = this.id;
        // Folds the same fields as equals, in the same order, with multiplier 31, using 0 for null
        // values and 1 or 0 for editable, so equal documents get equal hashes.
        int result = ((it == null ? 0 : it.hashCode()) * 31 + this.state) * 31;
        result = (result + (this.externalId != null ? this.externalId.hashCode() : 0)) * 31;
        result = (result + (this.date != null ? this.date.hashCode() : 0)) * 31;
        result = (result + (this.num != null ? this.num.hashCode() : 0)) * 31;
        result = (result + (this.clientId != null ? this.clientId.hashCode() : 0)) * 31;
        result = (result + (this.clientName != null ? this.clientName.hashCode() : 0)) * 31;
        result = (result + (this.sum != null ? this.sum.hashCode() : 0)) * 31;
        result = (result + (this.fNum != null ? this.fNum.hashCode() : 0)) * 31;
        result = (result + (this.cycle != null ? this.cycle.hashCode() : 0)) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        result = (result + (this.comments != null ? this.comments.hashCode() : 0)) * 31;
        result = (result + (this.editable ? 1 : 0)) * 31;
        // The body hash is added last without another multiply; documentBody is dereferenced
        // directly, which relies on it being non-null.
        return this.documentBody.hashCode() + result;
    }
}

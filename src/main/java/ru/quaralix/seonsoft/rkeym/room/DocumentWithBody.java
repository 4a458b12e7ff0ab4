/*
 * Holds one document's header fields and its list of body items, and converts it to and from
 * kotlinx.serialization formats through the nested $serializer. The defaults appear in four places
 * that must stay in step: the no-arg constructor, the mask constructor, the deserializing
 * constructor, which fills any field whose bit in seen is clear, and serialize, which skips a
 * field holding its default unless output.z(descriptor) is true. Element indices 0 to 13 follow
 * field order and tie together the descriptor, childSerializers, serialize, deserialize and the
 * bit masks (bit 1 << index). equals, hashCode, toString and copy cover only the fourteen
 * serialized fields and leave out reserved and sync.
 */
package ru.quaralix.seonsoft.rkeym.room;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import app.dao.DateSerializer;

/**
 * Документ с телом
 */
@Serializable
public final class DocumentWithBody {
    public static final Companion Companion = new Companion();
    /**
     * Defaults to -1 in the no-arg constructor and when absent from input. serialize omits it at
     * -1 unless output.z(descriptor) is true, but still writes null.
     */
    public Integer id;
    /**
     * Primitive, so it can never be null. Its default is -1, which both the no-arg constructor and
     * deserialization use, and serialize skips it at that value.
     */
    public int state;
    public Date date;
    public String externalId;
    public String num;
    public Integer clientId;
    public String clientName;
    /**
     * Defaults to true, so under the usual serialize rule only false is written.
     */
    public boolean editable;
    public Float sum;
    public Integer fNum;
    public Integer cycle;
    /**
     * Defaults to 1, unlike the other boxed numbers, which default to -1 or null.
     */
    public Integer type;
    public String comments;
    /**
     * Defaults to a fresh empty ArrayList and is never given null by the no-arg or deserializing
     * constructors. hashCode reads it without a null check.
     */
    public List<DocumentBodyItem> items;
    /** Written by the document screen with each save (DocumentViewModel.updateDocument); not stored. */
    public int reserved;
    /**
     * The initializer runs for every constructor, including copy and deserialization, so each new
     * instance starts at 1. Like reserved, it is not in the descriptor, so it is never serialized
     * and never compared by equals.
     */
    public int sync = 1;

    /**
     * Stores every argument as given, with no checks. The items list and the Date are kept by
     * reference, not copied.
     */
    public DocumentWithBody(Integer id, int state, Date date, String externalId, String num, Integer clientId, String clientName, boolean editable, Float sum, Integer fNum, Integer cycle, Integer type, String comments, List<DocumentBodyItem> items) {
        this.id = id;
        this.state = state;
        this.date = date;
        this.externalId = externalId;
        this.num = num;
        this.clientId = clientId;
        this.clientName = clientName;
        this.editable = editable;
        this.sum = sum;
        this.fNum = fNum;
        this.cycle = cycle;
        this.type = type;
        this.comments = comments;
        this.items = items;
    }

    public DocumentWithBody() {
        // These fourteen values are the defaults that the mask constructor, the deserializing
        // constructor and serialize also assume. A change here must be made in all of those places
        // too.
        this(-1, -1, null, null, null, null, null, true, null, null, -1, 1, null, new ArrayList<>());
    }

    // Конструктор со значениями по умолчанию: значение, чей бит в mask установлен, заменяется значением по умолчанию
    public DocumentWithBody(Integer id, int state, Date date, String externalId, String num, Integer clientId, String clientName, boolean editable, Float sum, Integer fNum, Integer cycle, Integer type, String comments, List items, int mask, DefaultConstructorMarker marker) {
        // Bit 1 << n stands for the n-th parameter, counting from 0. For example, mask 3 replaces
        // id and state with -1. Bit 128 forces editable to true through the ||, and bit 8192 gives
        // a new empty list.
        this((mask & 1) != 0 ? Integer.valueOf(-1) : id, (mask & 2) != 0 ? -1 : state, (mask & 4) != 0 ? null : date, (mask & 8) != 0 ? null : externalId, (mask & 16) != 0 ? null : num, (mask & 32) != 0 ? null : clientId, (mask & 64) != 0 ? null : clientName, (mask & 128) != 0 || editable, (mask & 256) != 0 ? null : sum, (mask & 512) != 0 ? null : fNum, (mask & 1024) != 0 ? Integer.valueOf(-1) : cycle, (mask & 2048) != 0 ? Integer.valueOf(1) : type, (mask & 4096) != 0 ? null : comments, (mask & 8192) != 0 ? new ArrayList<>() : items);
    }

    /**
     * Makes a shallow copy. The copy shares body's items list and Date object, so adding an item
     * to one adds it to the other. reserved and sync are not passed on, so the copy has reserved 0
     * and sync 1.
     */
    public static DocumentWithBody copy(DocumentWithBody body) {
        return new DocumentWithBody(body.id, body.state, body.date, body.externalId, body.num, body.clientId, body.clientName, body.editable, body.sum, body.fNum, body.cycle, body.type, body.comments, body.items);
    }

    public final DocumentWithBody copy() {
        return copy(this);
    }

    public final List<DocumentBodyItem> getItems() {
        return this.items;
    }

    /** The document's guid is its externalId. */
    public final String getGuid() {
        return this.externalId;
    }

    /** status and isLoaded are both the document's state: 1 once posted, 2 once loaded by the exchange. */
    public final int getStatus() {
        return this.state;
    }

    /**
     * setStatus and setIsLoaded write the same field, so whichever is called last wins, and both
     * getters then return that value.
     */
    public final void setStatus(int status) {
        this.state = status;
    }

    public final int getIsLoaded() {
        return this.state;
    }

    public final void setIsLoaded(int isLoaded) {
        this.state = isLoaded;
    }

    @Override
    public final String toString() {
        // Lists the fourteen serialized fields in declaration order, with items printed through
        // the list's own toString. reserved and sync are not shown.
        return "DocumentWithBody(id=" + this.id + ", state=" + this.state + ", date=" + this.date + ", externalId=" + this.externalId + ", num=" + this.num + ", clientId=" + this.clientId + ", clientName=" + this.clientName + ", editable=" + this.editable + ", sum=" + this.sum + ", fNum=" + this.fNum + ", cycle=" + this.cycle + ", type=" + this.type + ", comments=" + this.comments + ", items=" + this.items + ")";
    }

    @Override
    public final int hashCode() {
        Integer number = this.id;
        // Uses the usual multiply-by-31 chain, with null counting as 0. For example, id null and
        // state 2 give (0 * 31 + 2) * 31 = 62 before date is added. Overflow simply wraps around.
        int result = ((number != null ? number.hashCode() : 0) * 31 + this.state) * 31;
        Date date = this.date;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        String text = this.externalId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.num;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.clientId;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.clientName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        boolean editable = this.editable;
        int editableHash = 0;
        if (editable) {
            editableHash = 1;
        }

        // editable adds 1 when true and 0 when false, matching how Kotlin hashes a Boolean.
        result = (result + editableHash) * 31;
        Float sum = this.sum;
        result = (result + (sum != null ? sum.hashCode() : 0)) * 31;
        number = this.fNum;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.cycle;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.type;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.comments;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // items is added last without a null check, so it must be non-null whenever the document
        // is hashed.
        return result + this.items.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the fourteen fields with Intrinsics.areEqual, which treats two nulls as equal
        // and otherwise calls equals. For sum this means Float.equals, so NaN equals NaN while
        // 0.0f and -0.0f differ. Objects that differ only in reserved or sync count as equal.
        if (this != o) {
            if (o instanceof DocumentWithBody) {
                DocumentWithBody other = (DocumentWithBody) o;
                if (Intrinsics.areEqual(this.id, other.id) && this.state == other.state && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.externalId, other.externalId) && Intrinsics.areEqual(this.num, other.num) && Intrinsics.areEqual(this.clientId, other.clientId) && Intrinsics.areEqual(this.clientName, other.clientName) && this.editable == other.editable && Intrinsics.areEqual(this.sum, other.sum) && Intrinsics.areEqual(this.fNum, other.fNum) && Intrinsics.areEqual(this.cycle, other.cycle) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.comments, other.comments) && Intrinsics.areEqual(this.items, other.items)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    // Конструктор для десериализации: биты seen отмечают прочитанные поля
    public DocumentWithBody(int seen, Integer id, int state, Date date, String externalId, String num, Integer clientId, String clientName, boolean editable, Float sum, Integer fNum, Integer cycle, Integer type, String comments, List items) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        // Each block below takes the decoded value when its bit in seen is set, and otherwise the
        // same default as the no-arg constructor. For example, input holding only num and items
        // gives seen = 16 | 8192 = 8208. That leaves id -1, state -1, editable true, cycle -1 and
        // type 1.
        if ((seen & 1) == 0) {
            this.id = -1;
        } else {
            this.id = id;
        }

        if ((seen & 2) == 0) {
            this.state = -1;
        } else {
            this.state = state;
        }

        if ((seen & 4) == 0) {
            this.date = null;
        } else {
            this.date = date;
        }

        if ((seen & 8) == 0) {
            this.externalId = null;
        } else {
            this.externalId = externalId;
        }

        if ((seen & 16) == 0) {
            this.num = null;
        } else {
            this.num = num;
        }

        if ((seen & 32) == 0) {
            this.clientId = null;
        } else {
            this.clientId = clientId;
        }

        if ((seen & 64) == 0) {
            this.clientName = null;
        } else {
            this.clientName = clientName;
        }

        if ((seen & 128) == 0) {
            this.editable = true;
        } else {
            this.editable = editable;
        }

        if ((seen & 256) == 0) {
            this.sum = null;
        } else {
            this.sum = sum;
        }

        if ((seen & 512) == 0) {
            this.fNum = null;
        } else {
            this.fNum = fNum;
        }

        if ((seen & 1024) == 0) {
            this.cycle = -1;
        } else {
            this.cycle = cycle;
        }

        if ((seen & 2048) == 0) {
            this.type = 1;
        } else {
            this.type = type;
        }

        if ((seen & 4096) == 0) {
            this.comments = null;
        } else {
            this.comments = comments;
        }

        // A missing items element becomes a new empty list rather than null, which keeps hashCode
        // from reaching a null list.
        if ((seen & 8192) == 0) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }

    }

    /**
     * Singleton serializer whose descriptor fixes element names and indices 0 to 13 in field
     * order. serialize and deserialize address elements by those same indices.
     */
    public static final class $serializer implements GeneratedSerializer<DocumentWithBody> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The array order must match the element indices. Boxed fields use nullable wrappers,
            // while state and editable, being primitives, use plain IntSerializer and
            // BooleanSerializer. items uses an ArrayListSerializer over DocumentBodyItem's
            // serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(intSerializer), intSerializer, BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), new ArrayListSerializer(DocumentBodyItem.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        // Поля со значениями по умолчанию пишутся, только если формат этого требует
        @Override
        public void serialize(Encoder encoder, DocumentWithBody value) {
            SerialDescriptor descriptor = this.getDescriptor();
            f4.c_2 output = new f4.c_2(encoder.beginStructure(descriptor));
            boolean write;
            // id is written when output.z(descriptor) is true, or when it is null or not -1. A
            // value of exactly -1 is skipped in the usual case.
            if (output.z(descriptor) || value.id == null || value.id != -1) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 0, IntSerializer.INSTANCE, value.id);
            }

            // The test is inverted compared with the boxed fields: state is skipped only when
            // output.z(descriptor) is false and state equals -1.
            if (!output.z(descriptor) && value.state == -1) {
                write = false;
            } else {
                write = true;
            }

            if (write) {
                output.t(descriptor, 1, value.state);
            }

            // The null-default fields from here on are written when non-null, or whenever
            // output.z(descriptor) is true.
            if (output.z(descriptor) || value.date != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 2, DateSerializer.INSTANCE, value.date);
            }

            if (output.z(descriptor) || value.externalId != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 3, StringSerializer.INSTANCE, value.externalId);
            }

            if (output.z(descriptor) || value.num != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 4, StringSerializer.INSTANCE, value.num);
            }

            if (output.z(descriptor) || value.clientId != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 5, IntSerializer.INSTANCE, value.clientId);
            }

            if (output.z(descriptor) || value.clientName != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 6, StringSerializer.INSTANCE, value.clientName);
            }

            // editable is skipped only when it is true and output.z(descriptor) is false, so false
            // is always written.
            if (!output.z(descriptor) && value.editable) {
                write = false;
            } else {
                write = true;
            }

            if (write) {
                output.A(descriptor, 7, value.editable);
            }

            if (output.z(descriptor) || value.sum != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 8, FloatSerializer.INSTANCE, value.sum);
            }

            if (output.z(descriptor) || value.fNum != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 9, IntSerializer.INSTANCE, value.fNum);
            }

            // cycle follows the same rule as id. It is skipped only at exactly -1, and null is
            // still written because null differs from the default.
            if (output.z(descriptor) || value.cycle == null || value.cycle != -1) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 10, IntSerializer.INSTANCE, value.cycle);
            }

            // type's default is 1, so a type of 1 is skipped unless output.z(descriptor) is true,
            // and null or any other value is written.
            if (output.z(descriptor) || value.type == null || value.type != 1) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 11, IntSerializer.INSTANCE, value.type);
            }

            if (output.z(descriptor) || value.comments != null) {
                write = true;
            } else {
                write = false;
            }

            if (write) {
                output.E(descriptor, 12, StringSerializer.INSTANCE, value.comments);
            }

            // Intrinsics.areEqual falls back to List.equals, so any empty list, whatever its
            // class, counts as the default and is skipped.
            if (!output.z(descriptor) && Intrinsics.areEqual(value.items, new ArrayList<>())) {
                write = false;
            } else {
                write = true;
            }

            if (write) {
                output.g(descriptor, 13, new ArrayListSerializer(DocumentBodyItem.$serializer.INSTANCE), value.items);
            }

            // Called once, after all fourteen elements have been considered.
            output.e(descriptor);
        }

        @Override
        public DocumentWithBody deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            f4.b_2 input = new f4.b_2(decoder.beginStructure(descriptor));
            input.N();
            // These locals are placeholders. The deserializing constructor uses each one only when
            // its bit in seen is set and otherwise uses the default, so their starting values
            // never reach the object.
            Integer id = null;
            int state = 0;
            Date date = null;
            String externalId = null;
            String num = null;
            Integer clientId = null;
            String clientName = null;
            boolean editable = false;
            Float sum = null;
            Integer fNum = null;
            Integer cycle = null;
            Integer type = null;
            String comments = null;
            List items = null;
            int seen = 0;
            boolean reading = true;

            while (reading) {
                // The loop runs until index -1. Indices 0 to 13 each decode one element and set
                // bit 1 << index in seen. Any other index throws UnknownFieldException. If an
                // element repeats, the later value overwrites the earlier one.
                int index = input.M(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = (Integer) input.n(descriptor, 0, IntSerializer.INSTANCE);
                        seen |= 1;
                        break;
                    case 1:
                        state = input.x(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        date = (Date) input.n(descriptor, 2, DateSerializer.INSTANCE);
                        seen |= 4;
                        break;
                    case 3:
                        externalId = (String) input.n(descriptor, 3, StringSerializer.INSTANCE);
                        seen |= 8;
                        break;
                    case 4:
                        num = (String) input.n(descriptor, 4, StringSerializer.INSTANCE);
                        seen |= 16;
                        break;
                    case 5:
                        clientId = (Integer) input.n(descriptor, 5, IntSerializer.INSTANCE);
                        seen |= 32;
                        break;
                    case 6:
                        clientName = (String) input.n(descriptor, 6, StringSerializer.INSTANCE);
                        seen |= 64;
                        break;
                    case 7:
                        editable = input.m(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        sum = (Float) input.n(descriptor, 8, FloatSerializer.INSTANCE);
                        seen |= 256;
                        break;
                    case 9:
                        fNum = (Integer) input.n(descriptor, 9, IntSerializer.INSTANCE);
                        seen |= 512;
                        break;
                    case 10:
                        cycle = (Integer) input.n(descriptor, 10, IntSerializer.INSTANCE);
                        seen |= 1024;
                        break;
                    case 11:
                        type = (Integer) input.n(descriptor, 11, IntSerializer.INSTANCE);
                        seen |= 2048;
                        break;
                    case 12:
                        comments = (String) input.n(descriptor, 12, StringSerializer.INSTANCE);
                        seen |= 4096;
                        break;
                    case 13:
                        items = (List) input.L(descriptor, 13, new ArrayListSerializer(DocumentBodyItem.$serializer.INSTANCE));
                        seen |= 8192;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.e(descriptor);
            // Passes seen first so that the constructor can tell decoded values apart from
            // untouched placeholders.
            return new DocumentWithBody(seen, id, state, date, externalId, num, clientId, clientName, editable, sum, fNum, cycle, type, comments, items);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor is
            // constructed with this serializer.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the 14 is the element count,
            // which must equal the addElement calls below.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("ru.quaralix.seonsoft.rkeym.room.DocumentWithBody", serializer, 14);
            // The second argument marks the element as optional, which fits the default every
            // field has. The order of these calls sets indices 0 to 13.
            elements.addElement("id", true);
            elements.addElement("state", true);
            elements.addElement("date", true);
            elements.addElement("externalId", true);
            elements.addElement("num", true);
            elements.addElement("clientId", true);
            elements.addElement("clientName", true);
            elements.addElement("editable", true);
            elements.addElement("sum", true);
            elements.addElement("fNum", true);
            elements.addElement("cycle", true);
            elements.addElement("type", true);
            elements.addElement("comments", true);
            elements.addElement("items", true);
            descriptor = elements;
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        /**
         * Returns the same singleton as the static serializer() below.
         */
        public final KSerializer<DocumentWithBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // The exchange (Kotlin) names the serializer as DocumentWithBody.serializer().
    public static KSerializer<DocumentWithBody> serializer() {
        // Gives a static entry point that returns the same $serializer.INSTANCE as
        // Companion.serializer().
        return $serializer.INSTANCE;
    }
}

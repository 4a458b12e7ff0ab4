/*
 * Reads and writes values in an Android Parcel as a run of fields, each framed by an int length
 * and an int field id. A writer calls beginField before each field, which back-patches the
 * previous field's length, and must call writeLengthPrefix after the last field to patch that one
 * too. A reader calls skipToField to hop from frame to frame by the stored lengths, between
 * dataStart and dataEnd. copy makes a nested stream over the same parcel and method caches, with
 * the prefix indented by two spaces.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

import linear.solver.Strings;

public final class ParcelStream extends ParcelAccessor {
    public final Parcel parcel;
    /**
     * Maps each field id to the offset of its length slot, so the length can be patched once the
     * field is complete.
     */
    public final SparseIntArray fieldPositions;
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;
    /**
     * Id of the field being written; -1 before the first beginField, so writeLengthPrefix then
     * does nothing.
     */
    public int currentField;
    /**
     * Offset of the next frame header to read. It stays at dataStart until skipToField reads a
     * frame.
     */
    public int position;
    public int currentFieldId;

    @Override
    public final ParcelAccessor copy() {
        // The nested stream starts at the parcel's current position. It ends at dataEnd if no
        // frame was read yet, and otherwise at position, the start of the next frame.
        return new ParcelStream(parcel, parcel.dataPosition(), position == dataStart ? dataEnd : position, Strings.append(new StringBuilder(), prefix, "  "), readMethods, writeMethods, classes);
    }

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelStream(Parcel parcel, int dataStart, int dataEnd, String prefix, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, java.lang.Class> classes) {
        super(readMethods, writeMethods, classes);
        this.fieldPositions = new SparseIntArray();
        this.currentField = -1;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.position = dataStart;
        this.prefix = prefix;
    }

    @Override
    public final void writeLengthPrefix() {
        if (currentField >= 0) {
            // The length covers the whole frame, including its 8 header bytes. Example: a field
            // begun at 100 holding one int ends at 112, so 12 is written at 100.
            int startPos = fieldPositions.get(currentField);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(startPos);
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public final boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        // A count of -1 stands for null, matching writeByteArray, so null and empty arrays stay
        // distinct.
        int n = parcel.readInt();
        if (n < 0) {
            return null;
        }
        byte[] bytes = new byte[n];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final boolean skipToField(int fieldId) {
        while (position < dataEnd) {
            if (currentFieldId == fieldId) {
                return true;
            }

            // Ids are compared as decimal strings. Example: seeking 5 while at 7 returns false,
            // because "7" sorts after "5".
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // Reads one header at position and advances by its length. On a match, the parcel is
            // left right after that header, at the field's value.
            parcel.setDataPosition(position);

            final int length = parcel.readInt();
            currentFieldId = parcel.readInt();
            position += length;
        }

        // Covers a match found on the last frame, when position has already reached dataEnd.
        return currentFieldId == fieldId;
    }

    @Override
    public final int readInt() {
        return parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return parcel.readString();
    }

    @Override
    public final void beginField(int fieldId) {
        // Patches the previous field first, then reserves a zero length slot followed by the id.
        writeLengthPrefix();
        currentField = fieldId;
        fieldPositions.put(fieldId, parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public final void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public final void writeString(String value) {
        parcel.writeString(value);
    }
}

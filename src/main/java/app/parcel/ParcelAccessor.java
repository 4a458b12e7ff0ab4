/*
 * Declares abstract reads and writes of booleans, ints, strings, byte arrays, char sequences and
 * parcelables, plus the id-taking skipToField and beginField, and leaves all encoding to
 * subclasses.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the parcel streams (as VersionedParcel): the caches of read and write methods and of
 * classes are shared with every stream made by copy().
 */
public abstract class ParcelAccessor {
    /**
     * Keyed by string and filled by subclasses, since nothing here writes to them.
     */
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classes;

    /**
     * The maps are stored as given, not copied, so a subclass that passes the same maps in copy()
     * keeps one cache for all its streams.
     */
    public ParcelAccessor(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract ParcelAccessor copy();

    public abstract void writeLengthPrefix();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract boolean skipToField(int fieldId);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void beginField(int fieldId);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeString(String value);
}

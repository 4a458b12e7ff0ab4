package o;

import androidx.collection.LongSparseArray;

/** androidx.collection.LongSparseArray under its short names: f get, i put. */
public class d_2<E> extends LongSparseArray<E> {
    public final E f(long key, E valueIfKeyNotFound) {
        return get(key, valueIfKeyNotFound);
    }

    public final void i(long key, E value) {
        put(key, value);
    }
}

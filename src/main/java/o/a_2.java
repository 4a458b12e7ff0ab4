package o;

import androidx.collection.ArrayMap;

/** androidx.collection.ArrayMap under its short name. */
public class a_2<K, V> extends ArrayMap<K, V> {
}

package g4;

import kotlinx.serialization.internal.GeneratedSerializer;

/** kotlinx.serialization.internal.GeneratedSerializer under its short name. */
public interface w_2<T> extends GeneratedSerializer<T> {
}

package y3;

import kotlinx.coroutines.flow.Flow;

/** kotlinx.coroutines.flow.Flow under the name the DAOs give it. */
public interface b_2<T> extends Flow<T> {
}

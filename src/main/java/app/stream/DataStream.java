package app.stream;

import kotlinx.coroutines.flow.Flow;

/** What the document DAO's queries return: a Flow that emits the result again after each change to its tables. */
public interface DataStream<T> extends Flow<T> {
}

package app.stream;

/** What the document DAO's queries return: a Flow that emits the result again after each change to its tables. */
public interface DataStream<T> extends y3.b_2<T> {
}

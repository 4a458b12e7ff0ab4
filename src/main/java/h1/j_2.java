package h1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.room.EntityInsertionAdapter: c() is createQuery and e(...) bind, under the names the adapters give them. */
public abstract class j_2<T> extends EntityInsertionAdapter<T> {
    public j_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(l1.g_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return c();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        e(new l1.g_2.Of(statement), entity);
    }

    public final l1.g_2 a() {
        return new l1.g_2.Of(acquire());
    }

    public final void d(l1.g_2 statement) {
        release(((l1.g_2.Of) statement).statement);
    }

    public final void f(T entity) {
        insert(entity);
    }
}

package h1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** androidx.room.SharedSQLiteStatement: c() is createQuery, a() acquire, d() release. */
public abstract class y_2 extends SharedSQLiteStatement {
    public y_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final l1.g_2 a() {
        return new l1.g_2.Of(acquire());
    }

    public final void d(l1.g_2 statement) {
        release(((l1.g_2.Of) statement).statement);
    }
}

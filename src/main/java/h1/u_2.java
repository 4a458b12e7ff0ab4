package h1;

import androidx.room.RoomDatabase;

/** androidx.room.RoomDatabase, with the short names the DAOs call. */
public abstract class u_2 extends RoomDatabase {
    public final void b() {
        assertNotMainThread();
    }

    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }
}

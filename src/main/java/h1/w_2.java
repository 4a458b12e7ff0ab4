package h1;

import androidx.room.RoomSQLiteQuery;

/** androidx.room.RoomSQLiteQuery under its short name: c acquire, z/o/n bind, f release. */
public final class w_2 {
    public final RoomSQLiteQuery query;

    private w_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static w_2 c(String sql, int argumentCount) {
        return new w_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public final void z(int index) {
        query.bindNull(index);
    }

    public final void o(int index, long value) {
        query.bindLong(index, value);
    }

    public final void n(int index, String value) {
        query.bindString(index, value);
    }

    public final void f() {
        query.release();
    }
}

package j1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/** androidx.room.util.DBUtil under its short name. */
public final class c_2 {
    private c_2() {
    }

    public static Cursor a(RoomDatabase database, h1.w_2 query, boolean maybeCopy) {
        return DBUtil.query(database, query.query, maybeCopy, null);
    }
}

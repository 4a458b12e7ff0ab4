package j1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** androidx.room.util.CursorUtil under its short name. */
public final class b_2 {
    private b_2() {
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

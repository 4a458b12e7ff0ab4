package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import l1.f_2;

/**
 * Holds the f_2 query whose arguments are bound each time the database asks this factory for a
 * cursor.
 */
public final class SqliteCursorFactory implements SQLiteDatabase.CursorFactory {
    public final f_2 sqlQuery;

    public SqliteCursorFactory(f_2 sqlQuery) {
        this.sqlQuery = sqlQuery;
    }

    @Override public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Let the query bind its arguments to the compiled program before the cursor is created
        sqlQuery.b(new SqliteProgramWrapper(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}

/*
 * Adapts an Android SQLiteDatabase to c_2 by forwarding each call to the wrapped database, adding
 * statement and cursor wrappers where needed.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import h1.m_2;

import java.util.List;

import l1.c_2;
import l1.f_2;
import l1.g_2;

public final class SqliteDatabaseWrapper implements c_2 {
    public final SQLiteDatabase database;

    /**
     * Shared empty selection-argument array; values are bound through SqliteCursorFactory instead.
     */
    public static final String[] NO_ARGS = new String[0];

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override public boolean j() {
        return database.isOpen();
    }

    @Override public boolean K() {
        return database.inTransaction();
    }

    @Override public boolean l() {
        return database.isWriteAheadLoggingEnabled();
    }

    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    public String getPath() {
        return database.getPath();
    }

    @Override public void close() {
        database.close();
    }

    @Override public void m(String sql) {
        database.execSQL(sql);
    }

    /**
     * e begins an exclusive transaction and u a non-exclusive one; d commits only if p was called
     * since the begin, and otherwise rolls back.
     */
    @Override public void e() {
        database.beginTransaction();
    }

    @Override public void u() {
        database.beginTransactionNonExclusive();
    }

    @Override public void p() {
        database.setTransactionSuccessful();
    }

    @Override public void d() {
        database.endTransaction();
    }

    @Override public g_2 t(String sql) {
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override public Cursor h(f_2 query) {
        // The factory lets the query bind its values onto the compiled SQLiteQuery before the
        // cursor exists, so no string arguments are passed here.
        return database.rawQueryWithFactory(new SqliteCursorFactory(query), query.a(), NO_ARGS, null);
    }

    /**
     * Raw SQL is wrapped in m_2 and routed through h.
     */
    @Override public Cursor G(String sql) {
        return h(new m_2(sql));
    }
}

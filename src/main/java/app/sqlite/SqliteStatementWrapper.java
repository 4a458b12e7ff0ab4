/*
 * Adds execution to the inherited binding methods: r returns the number of rows changed by an
 * UPDATE or DELETE, and E returns the new row ID, or -1 if the insert failed.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import l1.g_2;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements g_2 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override public int r() {
        return statement.executeUpdateDelete();
    }

    @Override public long E() {
        return statement.executeInsert();
    }
}

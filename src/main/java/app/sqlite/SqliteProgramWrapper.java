/*
 * Forwards parameter binding and close to an Android SQLiteProgram. SqliteCursorFactory wraps
 * query programs with it, and SqliteStatementWrapper extends it for statements.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import l1.e_2;

public class SqliteProgramWrapper implements e_2 {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override public final void close() {
        program.close();
    }

    /**
     * Indexes are 1-based as in SQLite, so the first ? is index 1.
     */
    @Override public final void z(int index) {
        program.bindNull(index);
    }

    @Override public final void o(int index, long value) {
        program.bindLong(index, value);
    }

    @Override public final void C(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override public final void n(int index, String value) {
        program.bindString(index, value);
    }

    @Override public final void x(int index, byte[] value) {
        program.bindBlob(index, value);
    }
}

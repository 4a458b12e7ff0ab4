package l1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite.db.SupportSQLiteStatement under its short names: r executeUpdateDelete, E executeInsert. */
public interface g_2 extends e_2 {
    int r();

    long E();

    /** A statement Room hands out, seen under the short names. */
    final class Of implements g_2 {
        public final SupportSQLiteStatement statement;

        public Of(SupportSQLiteStatement statement) {
            this.statement = statement;
        }

        @Override public void close() {
            try {
                statement.close();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }

        @Override public void z(int index) {
            statement.bindNull(index);
        }

        @Override public void o(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override public void C(int index, double value) {
            statement.bindDouble(index, value);
        }

        @Override public void n(int index, String value) {
            statement.bindString(index, value);
        }

        @Override public void x(int index, byte[] value) {
            statement.bindBlob(index, value);
        }

        @Override public int r() {
            return statement.executeUpdateDelete();
        }

        @Override public long E() {
            return statement.executeInsert();
        }
    }
}

package l1;

import android.database.Cursor;

/**
 * androidx.sqlite.db.SupportSQLiteDatabase under its short names: j isOpen, K inTransaction,
 * l isWriteAheadLoggingEnabled, m execSQL, e beginTransaction, u beginTransactionNonExclusive,
 * p setTransactionSuccessful, d endTransaction, t compileStatement, h query, G query(sql).
 */
public interface c_2 {
    boolean j();

    boolean K();

    boolean l();

    void close();

    void m(String sql);

    void e();

    void u();

    void p();

    void d();

    g_2 t(String sql);

    Cursor h(f_2 query);

    Cursor G(String sql);
}

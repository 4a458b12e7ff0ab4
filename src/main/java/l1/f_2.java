package l1;

/** androidx.sqlite.db.SupportSQLiteQuery under its short names: a getSql, b bindTo. */
public interface f_2 {
    String a();

    void b(e_2 statement);
}

package l1;

/** androidx.sqlite.db.SupportSQLiteStatement under its short names: r executeUpdateDelete, E executeInsert. */
public interface g_2 extends e_2 {
    int r();

    long E();
}

package h1;

/** androidx.sqlite.db.SimpleSQLiteQuery under its short name: a query with no arguments to bind. */
public final class m_2 implements l1.f_2 {
    public final String sql;

    public m_2(String sql) {
        this.sql = sql;
    }

    @Override
    public String a() {
        return sql;
    }

    @Override
    public void b(l1.e_2 statement) {
    }
}

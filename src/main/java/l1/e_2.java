package l1;

/** androidx.sqlite.db.SupportSQLiteProgram under its short names: z bindNull, o bindLong, C bindDouble, n bindString, x bindBlob. */
public interface e_2 {
    void close();

    void z(int index);

    void o(int index, long value);

    void C(int index, double value);

    void n(int index, String value);

    void x(int index, byte[] value);
}

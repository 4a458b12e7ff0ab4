/*
 * Builds and binds the insert statement for the barcodes table, one Barcode per execution. Room's
 * EntityInsertionAdapter compiles the SQL from createQuery once, then on each insert acquires the
 * statement, calls bind, executes it and releases it for reuse.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.quaralix.seonsoft.rkeym.room.Barcode;

public final class BarcodeInsertAdapter extends EntityInsertionAdapter<Barcode> {
    public BarcodeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    public final String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with a key or unique constraint of the table
        // replace the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `barcodes` (`good_guid`,`barcode`) VALUES (?,?)";
    }

    /**
     * Index 1 is good_guid and index 2 is barcode, matching createQuery().
     */
    public final void bind(SupportSQLiteStatement statement, Barcode barcode) {
        String goodGuid = barcode.good_guid;
        if (goodGuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, goodGuid);
        }
        String barcodeValue = barcode.barcode;
        if (barcodeValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, barcodeValue);
        }
    }
}

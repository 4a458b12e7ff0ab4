package app.dao;

import androidx.room.RoomDatabase;

import ru.quaralix.seonsoft.rkeym.room.Barcode;

/**
 * OR REPLACE replaces a conflicting row. A barcode is tied to its good only through good_guid.
 */
public final class BarcodeInsertAdapter extends h1.j_2<Barcode> {
    public BarcodeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    public final String c() {
        return "INSERT OR REPLACE INTO `barcodes` (`good_guid`,`barcode`) VALUES (?,?)";
    }

    /**
     * Index 1 is good_guid and index 2 is barcode, matching c().
     */
    public final void e(l1.g_2 statement, Barcode barcode) {
        String goodGuid = barcode.good_guid;
        if (goodGuid == null) {
            statement.z(1);
        } else {
            statement.n(1, goodGuid);
        }
        String barcodeValue = barcode.barcode;
        if (barcodeValue == null) {
            statement.z(2);
        } else {
            statement.n(2, barcodeValue);
        }
    }
}

/*
 * Room DAO for goods: deleteAll and loadGroups are abstract, getGroups forwards to loadGroups, and
 * insert writes a good followed by each of its barcodes. insert reaches the database and the two
 * insertion adapters by casting this to GoodDaoImpl, so it works only when the object is that
 * subclass.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import ru.quaralix.seonsoft.rkeym.room.Barcode;
import ru.quaralix.seonsoft.rkeym.room.Good;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public abstract class GoodDao {
    public abstract void deleteAll();

    public abstract Flow<List<GoodGroupItem>> loadGroups(String parentGuid);

    /**
     * parentGuid is passed through unchanged; a null value picks the top level of the group tree
     * in the query of GoodDaoImpl.
     */
    public final Flow<List<GoodGroupItem>> getGroups(String parentGuid) {
        return loadGroups(parentGuid);
    }

    /**
     * Writes the good first, then each barcode. Each write is bracketed by assertNotMainThread,
     * beginTransaction, setTransactionSuccessful and endTransaction on the database, and
     * setTransactionSuccessful is skipped if the write throws.
     */
    public void insert(Good good) {
        Intrinsics.checkNotNullParameter(good, "good");
        // The cast throws ClassCastException for any other subclass of GoodDao.
        GoodDaoImpl goodDaoImpl = (GoodDaoImpl) this;
        goodDaoImpl.database.assertNotMainThread();
        goodDaoImpl.database.beginTransaction();
        try {
            GoodInsertAdapter goodInsertAdapter = goodDaoImpl.insertGood;
            SupportSQLiteStatement statement = goodInsertAdapter.acquire();
            try {
                goodInsertAdapter.bind(statement, good);
                // The statement is released in the inner finally so the adapter can reuse it even
                // when the insert throws.
                statement.executeInsert();
            } finally {
                goodInsertAdapter.release(statement);
            }
            goodDaoImpl.database.setTransactionSuccessful();
        } finally {
            goodDaoImpl.database.endTransaction();
        }
        // good.barcodes is iterated directly, so it must be non-null; an empty list writes only
        // the good.
        for (Barcode barcode : good.barcodes) {
            goodDaoImpl.database.assertNotMainThread();
            goodDaoImpl.database.beginTransaction();
            try {
                // EntityInsertionAdapter.insert acquires the barcode statement, binds through
                // BarcodeInsertAdapter.bind, executes it and releases it.
                goodDaoImpl.insertBarcode.insert(barcode);
                goodDaoImpl.database.setTransactionSuccessful();
            } finally {
                goodDaoImpl.database.endTransaction();
            }
        }
    }
}

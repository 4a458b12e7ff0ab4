/*
 * Implements the temporary document DAO with two Room Flows over one RoomDatabase. loadItems joins
 * tmp_document rows with goods and maps each row to a TmpDocumentItem; loadTotalSum adds up the
 * sum column. Each method acquires its own pooled query, and the Flow runs its callable again when
 * a listed table is invalidated.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.flow.Flow;

public final class TmpDocumentDaoImpl extends TmpDocumentDao {
    public final RoomDatabase database;

    public TmpDocumentDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public final Flow<List<TmpDocumentItem>> loadItems() {
        // The LEFT JOIN keeps tmp_document rows whose good_guid has no match in goods, giving them
        // null code, name, weight and unit; the 0 is the argument count.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT tr.good_guid,\n                        g.code,\n                        g.name,\n                        tr.quant,\n                        tr.price,\n                        tr.sum,\n                        g.weight,\n                        g.unit\n                    FROM tmp_document tr\n                    LEFT JOIN\n                        goods g ON tr.good_guid = g.guid", 0);
        // Listing both tables reruns the mapping when either the document rows or the goods they
        // join to change.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tmp_document", "goods"}, new Callable<List<TmpDocumentItem>>() {
            public final void finalize() {
                query.release();
            }

            public final List<TmpDocumentItem> call() {
                Cursor cursor = DBUtil.query(TmpDocumentDaoImpl.this.database, query, false, null);
                try {
                    ArrayList<TmpDocumentItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String unit = null;
                        // A null good_guid makes the TmpDocumentItem constructor throw, failing
                        // the whole emission.
                        String guid = cursor.isNull(0) ? null : cursor.getString(0);
                        String code = cursor.isNull(1) ? null : cursor.getString(1);
                        String name = cursor.isNull(2) ? null : cursor.getString(2);
                        Float quant = cursor.isNull(3) ? null : Float.valueOf(cursor.getFloat(3));
                        Float price = cursor.isNull(4) ? null : Float.valueOf(cursor.getFloat(4));
                        Float sum = cursor.isNull(5) ? null : Float.valueOf(cursor.getFloat(5));
                        Integer weightValue = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                        // A stored 0 gives false, any nonzero value true, and a null column, such
                        // as a row with no matching good, gives null.
                        Boolean weight = weightValue == null ? null : Boolean.valueOf(weightValue.intValue() != 0);
                        if (!cursor.isNull(7)) {
                            unit = cursor.getString(7);
                        }
                        items.add(new TmpDocumentItem(guid, code, name, quant, price, sum, weight, unit));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    public final Flow<Float> loadTotalSum() {
        // ifnull counts rows with a null sum as 0: sums 2.5, null and 1.0 give 3.5; with no rows
        // at all SUM itself yields NULL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(ifnull(sum,0)) FROM tmp_document", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tmp_document"}, new Callable<Float>() {
            public final void finalize() {
                query.release();
            }

            public final Float call() {
                Cursor cursor = DBUtil.query(TmpDocumentDaoImpl.this.database, query, false, null);
                try {
                    // Returns null when no row comes back or its value is NULL, which is the case
                    // for an empty tmp_document.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? Float.valueOf(cursor.getFloat(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}

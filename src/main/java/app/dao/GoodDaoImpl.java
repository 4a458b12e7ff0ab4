/*
 * Implements the goods DAO over one RoomDatabase. The constructor builds the good and barcode
 * insertion adapters and the delete statement once, and every call reuses them. deleteAll runs the
 * shared DELETE in a transaction; insert wraps GoodDao.insert in an outer transaction. loadGroups
 * binds a parent guid into a pooled query and returns a Flow that maps each result row to a
 * GoodGroupItem and runs again when the goods table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.quaralix.seonsoft.rkeym.room.Good;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class GoodDaoImpl extends GoodDao {
    public final RoomDatabase database;
    public final GoodDeleteAllQuery deleteAll;
    public final BarcodeInsertAdapter insertBarcode;
    public final GoodInsertAdapter insertGood;

    public GoodDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.insertGood = new GoodInsertAdapter(database);
        this.insertBarcode = new BarcodeInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAll = new GoodDeleteAllQuery(database);
    }

    /**
     * setTransactionSuccessful runs only if the delete completes. endTransaction and releasing the
     * statement are in finally, so both happen even when the delete throws.
     */
    public final void deleteAll() {
        // assertNotMainThread throws when called on the main thread, before any statement is
        // acquired.
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteAll.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release hands the shared statement back so the next deleteAll reuses the compiled
            // DELETE.
            this.deleteAll.release(statement);
        }
    }

    public final Flow<List<GoodGroupItem>> loadGroups(String parentGuid) {
        // Lists the rows with is_group = 1 whose parent_guid equals the argument; for a null
        // argument ifnull falls back to a subquery that picks a parent_guid matching no guid in
        // the table, the top level. Each group is LEFT JOINed to its direct children: childs sums
        // their is_group and goods counts children with is_group 0. Example: group A with child
        // group B and goods c1 and c2 gives childs 1 and goods 2. The 1 passed to acquire is the
        // number of arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT\n                        DISTINCT gg.guid,\n                        gg.parent_guid,\n                        gg.name,\n                        SUM(g.is_group) as childs,\n                        SUM(CASE WHEN g.is_group = 0 THEN 1 ELSE 0 END) as goods\n                    FROM\n                        goods gg\n                    LEFT JOIN goods g ON\n                        gg.guid = g.parent_guid\n                    WHERE\n                        gg.is_group = 1\n                        AND gg.parent_guid = ifnull(?,\n                        (\n                        SELECT\n                            DISTINCT g.parent_guid\n                        FROM\n                            goods g\n                        LEFT JOIN goods g2 ON\n                            g.parent_guid = g2.guid\n                        WHERE\n                            g2.guid ISNULL))\n                    GROUP BY\n                        gg.guid", 1);
        if (parentGuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parentGuid);
        }
        // false means the query is not run inside a transaction; listing goods makes Room run call
        // again each time that table is invalidated.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"goods"}, new Callable<List<GoodGroupItem>>() {
            // The query is owned by this callable and released only when it is garbage-collected,
            // so it stays bound for every rerun of the Flow.
            public final void finalize() {
                query.release();
            }

            public final List<GoodGroupItem> call() {
                // Columns are read by position, so 0 to 4 must keep the select order guid,
                // parent_guid, name, childs, goods.
                Cursor cursor = DBUtil.query(GoodDaoImpl.this.database, query, false, null);
                try {
                    ArrayList<GoodGroupItem> groups = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        GoodGroupItem goodGroupItem = new GoodGroupItem();
                        String guid = cursor.isNull(0) ? null : cursor.getString(0);
                        // checkNotNullParameter throws on a null guid, so one such row fails the
                        // whole emission.
                        Intrinsics.checkNotNullParameter(guid, "<set-?>");
                        goodGroupItem.guid = guid;
                        // A null parent_guid in a row throws here as well.
                        Intrinsics.checkNotNullParameter(cursor.isNull(1) ? null : cursor.getString(1), "<set-?>");
                        String name = cursor.isNull(2) ? null : cursor.getString(2);
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        goodGroupItem.name = name;
                        // childCount and goodCount come straight from the childs and goods sums of
                        // the query.
                        goodGroupItem.childCount = cursor.getInt(3);
                        goodGroupItem.goodCount = cursor.getInt(4);
                        groups.add(goodGroupItem);
                    }
                    return groups;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Brackets the whole insert with beginTransaction, setTransactionSuccessful and
     * endTransaction. The same bracket in GoodDao.insert, around the good and each barcode, runs
     * inside this one. setTransactionSuccessful is skipped when anything inside throws.
     */
    public final void insert(Good good) {
        this.database.beginTransaction();
        try {
            super.insert(good);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

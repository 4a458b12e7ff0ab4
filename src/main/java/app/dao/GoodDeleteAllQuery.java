/*
 * Holds the shared DELETE statement that clears every row of goods; Room compiles it from
 * createQuery and reuses it across acquire and release.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GoodDeleteAllQuery extends SharedSQLiteStatement {
    public GoodDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    public final String createQuery() {
        return "DELETE FROM goods";
    }
}

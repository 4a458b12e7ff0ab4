package app.dao;

import h1.y_2;
import androidx.room.RoomDatabase;

/**
 * Removes every goods row. Rows in barcodes are left untouched by this statement.
 */
public final class GoodDeleteAllQuery extends y_2 {
    public GoodDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    public final String c() {
        return "DELETE FROM goods";
    }
}

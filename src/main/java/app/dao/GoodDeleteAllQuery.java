package app.dao;

import h1.y_2;

/**
 * Removes every goods row. Rows in barcodes are left untouched by this statement.
 */
public final class GoodDeleteAllQuery extends y_2 {
    public GoodDeleteAllQuery(h1.u_2 database) {
        super(database);
    }

    public final String c() {
        return "DELETE FROM goods";
    }
}

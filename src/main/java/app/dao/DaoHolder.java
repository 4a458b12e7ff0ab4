/*
 * Final class with two constructors, one taking a BarcodeDao and one a DocumentBodyDao, both with
 * empty bodies.
 */
package app.dao;

public final class DaoHolder {
    public DaoHolder(BarcodeDao barcodeDao) {
    }
    public DaoHolder(DocumentBodyDao documentBodyDao) {
    }
}

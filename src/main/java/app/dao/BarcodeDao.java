package app.dao;

/** Room builds this DAO with the database; no screen queries it. */
public abstract class BarcodeDao {
}

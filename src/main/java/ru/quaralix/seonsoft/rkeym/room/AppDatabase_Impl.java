/*
 * Supplies the concrete Room database that the builder in AppDatabase instantiates. It creates,
 * drops and validates the six tables at schema version 3, tells the invalidation tracker which
 * tables to watch, and lazily builds one object per DAO. createOpenHelper wires a RoomOpenHelper
 * delegate into a FrameworkSQLiteOpenHelper. Room calls createAllTables on a fresh file, runs the
 * migrations and then onValidateSchema on an upgraded one, and calls onOpen on every open. The DAO
 * getters all use a volatile field that is checked without a lock and again inside a lock on this,
 * so each getter creates at most one object.
 */
package ru.quaralix.seonsoft.rkeym.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AtomicFlagHolder;
import app.dao.BarcodeDao;
import app.dao.ClientDao;
import app.dao.ClientDaoFlags;
import app.dao.DocumentBodyDao;
import app.dao.DocumentBodyFlags;
import app.dao.DocumentDao;
import app.dao.DocumentDaoImpl;
import app.dao.GoodDao;
import app.dao.GoodDaoImpl;
import app.dao.TmpDocumentDao;
import app.dao.TmpDocumentDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field is filled by its matching getter on first use; volatile so the unlocked first
     * check sees a fully built object.
     */
    public volatile AtomicFlagHolder _barcodeDao;
    public volatile ClientDaoFlags _clientDao;
    public volatile DocumentBodyFlags _documentBodyDao;
    public volatile DocumentDaoImpl _documentDao;
    public volatile GoodDaoImpl _goodDao;
    public volatile TmpDocumentDaoImpl _tmpDocumentDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 3 must equal the version the migrations in AppDatabase end at. The two strings
        // are the identity hash and the legacy hash, which RoomOpenHelper compares with the value
        // stored in room_master_table.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase db2 = (FrameworkSQLiteDatabase) db;
                // These column lists must agree with the expected TableInfo built in
                // onValidateSchema, because a schema that differs from it is rejected there.
                db2.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `state` INTEGER NOT NULL, `externalId` TEXT, `date` INTEGER, `num` TEXT, `clientId` INTEGER, `clientName` TEXT, `sum` REAL, `fNum` INTEGER, `cycle` INTEGER, `type` INTEGER, `comments` TEXT, `editable` INTEGER NOT NULL)");
                db2.execSQL("CREATE TABLE IF NOT EXISTS `document_body` (`doc_id` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `good_guid` TEXT NOT NULL, `code` TEXT, `name` TEXT, `quant` REAL, `price` REAL, `sum` REAL, `weight` INTEGER, `unit` TEXT, PRIMARY KEY(`doc_id`, `rowId`, `good_guid`), FOREIGN KEY(`doc_id`) REFERENCES `documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db2.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`guid` TEXT NOT NULL, `parent_guid` TEXT, `name` TEXT, `code` TEXT, `price` REAL, `rest` REAL, `is_group` INTEGER, `weight` INTEGER, `unit` TEXT, PRIMARY KEY(`guid`))");
                db2.execSQL("CREATE TABLE IF NOT EXISTS `tmp_document` (`good_guid` TEXT NOT NULL, `quant` REAL, `price` REAL, `sum` REAL, PRIMARY KEY(`good_guid`))");
                db2.execSQL("CREATE TABLE IF NOT EXISTS `barcodes` (`good_guid` TEXT NOT NULL, `barcode` TEXT NOT NULL, PRIMARY KEY(`good_guid`, `barcode`), FOREIGN KEY(`good_guid`) REFERENCES `goods`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db2.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT NOT NULL, `inn` TEXT, `name` TEXT)");
                // Records the identity hash that later opens compare against; INSERT OR REPLACE on
                // a fixed id keeps exactly one row.
                db2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42618d2de182e1582b5a19350d173e46')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Destructive migration uses this method. It drops the six entity tables but
                // leaves room_master_table, whose row createAllTables then overwrites.
                db.execSQL("DROP TABLE IF EXISTS `documents`");
                db.execSQL("DROP TABLE IF EXISTS `document_body`");
                db.execSQL("DROP TABLE IF EXISTS `goods`");
                db.execSQL("DROP TABLE IF EXISTS `tmp_document`");
                db.execSQL("DROP TABLE IF EXISTS `barcodes`");
                db.execSQL("DROP TABLE IF EXISTS `clients`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // Publishes the open handle to RoomDatabase before the tracker is set up on it.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the tracker's state on this connection so that observers are told about
                // writes to the six watched tables.
                internalInitInvalidationTracker(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected TableInfo for each table and compares it with what
                // TableInfo.read finds in the file. The first mismatch returns a failed result
                // that carries both descriptions, and the remaining tables are not checked;
                // RoomOpenHelper treats a failed result as a broken migration.
                HashMap<String, TableInfo.Column> documentsColumns = new HashMap<>(13);
                // The arguments are name, type, notNull, primary key position (0 if the column is
                // not in the key), default value and source. id is not notNull because the create
                // statement gives it no NOT NULL.
                documentsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                documentsColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                documentsColumns.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
                documentsColumns.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                documentsColumns.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, 1));
                documentsColumns.put("clientId", new TableInfo.Column("clientId", "INTEGER", false, 0, null, 1));
                documentsColumns.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
                documentsColumns.put("sum", new TableInfo.Column("sum", "REAL", false, 0, null, 1));
                documentsColumns.put("fNum", new TableInfo.Column("fNum", "INTEGER", false, 0, null, 1));
                documentsColumns.put("cycle", new TableInfo.Column("cycle", "INTEGER", false, 0, null, 1));
                documentsColumns.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                documentsColumns.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
                // editable is notNull, matching the column MIGRATION_1_2 adds, so a version 1 file
                // passes this check only after that migration has run.
                documentsColumns.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, null, 1));
                TableInfo documentsInfo = new TableInfo("documents", documentsColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo documentsFound = TableInfo.read(db, "documents");
                if (!documentsInfo.equals(documentsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "documents(ru.quaralix.seonsoft.rkeym.room.Document).\n Expected:\n" + documentsInfo + "\n Found:\n" + documentsFound);
                }
                HashMap<String, TableInfo.Column> documentBodyColumns = new HashMap<>(10);
                // Key positions 1, 2 and 3 follow the order in PRIMARY KEY(doc_id, rowId,
                // good_guid); giving them in another order would fail against the created table.
                documentBodyColumns.put("doc_id", new TableInfo.Column("doc_id", "INTEGER", true, 1, null, 1));
                documentBodyColumns.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 2, null, 1));
                documentBodyColumns.put("good_guid", new TableInfo.Column("good_guid", "TEXT", true, 3, null, 1));
                documentBodyColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                documentBodyColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                documentBodyColumns.put("quant", new TableInfo.Column("quant", "REAL", false, 0, null, 1));
                documentBodyColumns.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                documentBodyColumns.put("sum", new TableInfo.Column("sum", "REAL", false, 0, null, 1));
                documentBodyColumns.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
                documentBodyColumns.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> documentBodyForeignKeys = new HashSet<>(1);
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns, mirroring ON DELETE
                // CASCADE ON UPDATE NO ACTION in the create statement.
                documentBodyForeignKeys.add(new TableInfo.ForeignKey("documents", "CASCADE", "NO ACTION", Arrays.asList("doc_id"), Arrays.asList("id")));
                TableInfo documentBodyInfo = new TableInfo("document_body", documentBodyColumns, documentBodyForeignKeys, new HashSet<TableInfo.Index>(0));
                TableInfo documentBodyFound = TableInfo.read(db, "document_body");
                if (!documentBodyInfo.equals(documentBodyFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "document_body(ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem).\n Expected:\n" + documentBodyInfo + "\n Found:\n" + documentBodyFound);
                }
                HashMap<String, TableInfo.Column> goodsColumns = new HashMap<>(9);
                goodsColumns.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, 1));
                goodsColumns.put("parent_guid", new TableInfo.Column("parent_guid", "TEXT", false, 0, null, 1));
                goodsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                goodsColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                goodsColumns.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                goodsColumns.put("rest", new TableInfo.Column("rest", "REAL", false, 0, null, 1));
                goodsColumns.put("is_group", new TableInfo.Column("is_group", "INTEGER", false, 0, null, 1));
                goodsColumns.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
                goodsColumns.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
                TableInfo goodsInfo = new TableInfo("goods", goodsColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo goodsFound = TableInfo.read(db, "goods");
                if (!goodsInfo.equals(goodsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "goods(ru.quaralix.seonsoft.rkeym.room.Good).\n Expected:\n" + goodsInfo + "\n Found:\n" + goodsFound);
                }
                HashMap<String, TableInfo.Column> tmpDocumentColumns = new HashMap<>(4);
                tmpDocumentColumns.put("good_guid", new TableInfo.Column("good_guid", "TEXT", true, 1, null, 1));
                tmpDocumentColumns.put("quant", new TableInfo.Column("quant", "REAL", false, 0, null, 1));
                tmpDocumentColumns.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
                tmpDocumentColumns.put("sum", new TableInfo.Column("sum", "REAL", false, 0, null, 1));
                TableInfo tmpDocumentInfo = new TableInfo("tmp_document", tmpDocumentColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo tmpDocumentFound = TableInfo.read(db, "tmp_document");
                if (!tmpDocumentInfo.equals(tmpDocumentFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "tmp_document(ru.quaralix.seonsoft.rkeym.room.TmpDocument).\n Expected:\n" + tmpDocumentInfo + "\n Found:\n" + tmpDocumentFound);
                }
                HashMap<String, TableInfo.Column> barcodesColumns = new HashMap<>(2);
                barcodesColumns.put("good_guid", new TableInfo.Column("good_guid", "TEXT", true, 1, null, 1));
                barcodesColumns.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 2, null, 1));
                HashSet<TableInfo.ForeignKey> barcodesForeignKeys = new HashSet<>(1);
                // Once foreign keys are on, deleting a goods row also removes its barcodes.
                barcodesForeignKeys.add(new TableInfo.ForeignKey("goods", "CASCADE", "NO ACTION", Arrays.asList("good_guid"), Arrays.asList("guid")));
                TableInfo barcodesInfo = new TableInfo("barcodes", barcodesColumns, barcodesForeignKeys, new HashSet<TableInfo.Index>(0));
                TableInfo barcodesFound = TableInfo.read(db, "barcodes");
                if (!barcodesInfo.equals(barcodesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "barcodes(ru.quaralix.seonsoft.rkeym.room.Barcode).\n Expected:\n" + barcodesInfo + "\n Found:\n" + barcodesFound);
                }
                HashMap<String, TableInfo.Column> clientsColumns = new HashMap<>(4);
                // Unlike documents.id, clients.id is declared NOT NULL, so notNull is true here.
                clientsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                clientsColumns.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, 1));
                clientsColumns.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, 1));
                clientsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                TableInfo clientsInfo = new TableInfo("clients", clientsColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo clientsFound = TableInfo.read(db, "clients");
                if (!clientsInfo.equals(clientsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "clients(ru.quaralix.seonsoft.rkeym.room.Client).\n Expected:\n" + clientsInfo + "\n Found:\n" + clientsFound);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "42618d2de182e1582b5a19350d173e46", "42618d2de182e1582b5a19350d173e46");
        Context context = config.context;
        String name = config.name;
        // The helper needs a context to locate the file, so a configuration without one is
        // rejected before any open is attempted.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // false keeps the file in the normal database directory rather than the no-backup
        // directory.
        return new FrameworkSQLiteOpenHelper(context, name, callback, false);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty; the six names are
        // the tables whose changes the tracker reports.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "documents", "document_body", "goods", "tmp_document", "barcodes", "clients");
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared; upgrades depend only on the migrations added in
        // AppDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // The work blocks on the database, so calling this on the main thread throws
        // IllegalStateException.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Defers foreign key checks until commit, so the order of the deletes cannot trip a
            // constraint partway through; child tables are still emptied before their parents.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `document_body`");
            db.execSQL("DELETE FROM `documents`");
            db.execSQL("DELETE FROM `barcodes`");
            db.execSQL("DELETE FROM `goods`");
            db.execSQL("DELETE FROM `tmp_document`");
            db.execSQL("DELETE FROM `clients`");
            // Success is marked only after all six deletes; if any DELETE throws, this line is
            // skipped and endTransaction rolls every delete back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO needs a type converter, so each DAO interface maps to an empty list.
        HashMap map = new HashMap<>();
        map.put(DocumentDao.class, Collections.emptyList());
        map.put(GoodDao.class, Collections.emptyList());
        map.put(TmpDocumentDao.class, Collections.emptyList());
        map.put(BarcodeDao.class, Collections.emptyList());
        map.put(DocumentBodyDao.class, Collections.emptyList());
        map.put(ClientDao.class, Collections.emptyList());
        return map;
    }

    @Override // ru.quaralix.seonsoft.rkeym.room.AppDatabase
    public GoodDao getGoodDao() {
        // The unlocked check returns an existing DAO cheaply, and the second check under the lock
        // stops two threads from each creating one. GoodDaoImpl is given this database.
        GoodDao goodDao;
        if (this._goodDao != null) {
            return this._goodDao;
        }
        synchronized (this) {
            if (this._goodDao == null) {
                this._goodDao = new GoodDaoImpl(this);
            }
            // Reads the field inside the lock, so the value returned is the one stored by this
            // thread or by the thread that won the race.
            goodDao = this._goodDao;
        }
        return goodDao;
    }

    @Override // ru.quaralix.seonsoft.rkeym.room.AppDatabase
    public DocumentDao getDocumentDao() {
        DocumentDao documentDao;
        if (this._documentDao != null) {
            return this._documentDao;
        }
        synchronized (this) {
            if (this._documentDao == null) {
                // DocumentDaoImpl is also given this database; licenseDao in AppDatabase returns
                // the same object.
                this._documentDao = new DocumentDaoImpl(this);
            }
            documentDao = this._documentDao;
        }
        return documentDao;
    }

    @Override // ru.quaralix.seonsoft.rkeym.room.AppDatabase
    public DocumentBodyDao getDocumentBodyDao() {
        DocumentBodyDao documentBodyDao;
        if (this._documentBodyDao != null) {
            return this._documentBodyDao;
        }
        synchronized (this) {
            if (this._documentBodyDao == null) {
                // DocumentBodyFlags is constructed without arguments, unlike the DAOs that are
                // given this database.
                this._documentBodyDao = new DocumentBodyFlags();
            }
            documentBodyDao = this._documentBodyDao;
        }
        return documentBodyDao;
    }

    @Override // ru.quaralix.seonsoft.rkeym.room.AppDatabase
    public TmpDocumentDao getTmpDocumentDao() {
        TmpDocumentDao tmpDocumentDao;
        if (this._tmpDocumentDao != null) {
            return this._tmpDocumentDao;
        }
        synchronized (this) {
            if (this._tmpDocumentDao == null) {
                // TmpDocumentDaoImpl is given this database; frDao returns the same object.
                this._tmpDocumentDao = new TmpDocumentDaoImpl(this);
            }
            tmpDocumentDao = this._tmpDocumentDao;
        }
        return tmpDocumentDao;
    }

    @Override // ru.quaralix.seonsoft.rkeym.room.AppDatabase
    public BarcodeDao getBarcodeDao() {
        BarcodeDao barcodeDao;
        if (this._barcodeDao != null) {
            return this._barcodeDao;
        }
        synchronized (this) {
            if (this._barcodeDao == null) {
                // AtomicFlagHolder is constructed without arguments; both getBarcodeDao and
                // goodsDao in AppDatabase return this one object.
                this._barcodeDao = new AtomicFlagHolder();
            }
            barcodeDao = this._barcodeDao;
        }
        return barcodeDao;
    }

    @Override // ru.quaralix.seonsoft.rkeym.room.AppDatabase
    public ClientDao getClientDao() {
        ClientDao clientDao;
        if (this._clientDao != null) {
            return this._clientDao;
        }
        synchronized (this) {
            if (this._clientDao == null) {
                // ClientDaoFlags is constructed without arguments; it is also the object that
                // documentDao in AppDatabase returns.
                this._clientDao = new ClientDaoFlags();
            }
            clientDao = this._clientDao;
        }
        return clientDao;
    }
}

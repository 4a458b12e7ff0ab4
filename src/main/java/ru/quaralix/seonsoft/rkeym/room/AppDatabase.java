/*
 * Declares the Room database for six tables and hands out one shared instance of it. Callers go
 * through Companion.getDatabase, or getInstance, which forwards to it. The first call builds the
 * database under a lock and registers two hand-written migrations that bring version 1 and version
 * 2 files up to the schema the generated subclass checks; later calls return the cached volatile
 * instance. Each DAO getter is abstract and is filled in by the generated subclass, and the
 * short-named accessors return the same objects as the getters they call.
 */
package ru.quaralix.seonsoft.rkeym.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.dao.BarcodeDao;
import app.dao.ClientDao;
import app.dao.DocumentBodyDao;
import app.dao.DocumentDao;
import app.dao.GoodDao;
import app.dao.TmpDocumentDao;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BarcodeDao getBarcodeDao();
    public abstract ClientDao getClientDao();
    public abstract DocumentDao getDocumentDao();
    public abstract DocumentBodyDao getDocumentBodyDao();
    public abstract GoodDao getGoodDao();
    public abstract TmpDocumentDao getTmpDocumentDao();

    /**
     * Each of these six methods forwards to one abstract getter, so both routes reach the same
     * cached DAO object.
     */
    public final DocumentDao licenseDao() { return getDocumentDao(); }
    public final GoodDao payDao() { return getGoodDao(); }
    public final TmpDocumentDao frDao() { return getTmpDocumentDao(); }
    public final BarcodeDao goodsDao() { return getBarcodeDao(); }
    public final DocumentBodyDao exchangeDao() { return getDocumentBodyDao(); }
    public final ClientDao documentDao() { return getClientDao(); }

    /**
     * Adds editable to documents; a NOT NULL column added to a table that has rows needs a
     * default, so every existing document receives 1.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Assumes the framework-backed database; any other SupportSQLiteDatabase
            // implementation fails this cast with ClassCastException.
            FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) database;
            db.execSQL("ALTER TABLE documents ADD COLUMN editable int DEFAULT 1 NOT NULL");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) database;
            // SQLite cannot change a table's primary key in place, so the table is rebuilt: copy
            // the rows to a temporary table, drop the table, recreate it with rowId in the
            // composite key, then copy the rows back. rowId is left out of the copy-back insert,
            // so every old row takes -1, and the insert requires old rows to be unique on doc_id
            // and good_guid.
            db.execSQL("\n        CREATE TEMPORARY TABLE temp1 AS\n        SELECT\n        doc_id,\n        good_guid,\n        code,\n        name,\n        quant,\n        price,\n        sum,\n        weight,\n        unit\n        FROM document_body");
            db.execSQL("\n        DROP TABLE document_body");
            db.execSQL("\n        CREATE TABLE document_body (\n        doc_id INTEGER NOT NULL,\n        rowId INTEGER DEFAULT -1 NOT NULL,\n        good_guid TEXT NOT NULL,\n        code TEXT,\n        name TEXT,\n        quant REAL,\n        price REAL,\n        sum REAL,\n        weight INTEGER,\n        unit TEXT,\n        CONSTRAINT DOCUMENT_BODY_PK PRIMARY KEY (doc_id,rowId,good_guid),\n        CONSTRAINT FK_document_body_documents FOREIGN KEY (doc_id) REFERENCES documents(id) ON DELETE CASCADE)\n        ");
            db.execSQL("\n        INSERT INTO document_body\n        (doc_id,\n        good_guid,\n        code,\n        name,\n        quant,\n        price,\n        sum,\n        weight,\n        unit)\n        SELECT\n        doc_id,\n        good_guid,\n        code,\n        name,\n        quant,\n        price,\n        sum,\n        weight,\n        unit\n        FROM temp1");
            db.execSQL("\n        DROP TABLE temp1\n                ");
        }
    };

    public static final DatabaseSingleton Companion = new DatabaseSingleton();

    /**
     * Holds the single built database; volatile so the unlocked read in getDatabase sees a fully
     * constructed object.
     */
    public static volatile AppDatabase instance;

    public static final class DatabaseSingleton {

        public final AppDatabase getInstance(Context context, CoroutineScope scope) {
            return getDatabase(context, scope);
        }

        public final AppDatabase getDatabase(
                final Context context,
                final CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(scope, "scope");
            // Reads the volatile field once into a local, so the fast path costs a single volatile
            // read and returns without locking.
            AppDatabase localInstance = instance;
            if (localInstance == null) {
                synchronized (this) {
                    // Another thread may have built it while this one waited for the lock.
                    localInstance = instance;
                    if (localInstance != null) return localInstance;
                    // The application context is used so the database does not keep the caller's
                    // context alive.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                            .addMigrations(MIGRATION_1_2)
                            .addMigrations(MIGRATION_2_3);
                    // If the registered migrations cannot reach version 3 from the stored version,
                    // Room drops and recreates every table instead of failing, and the data is
                    // lost; the next line does the same when the file is newer than version 3.
                    builder.fallbackToDestructiveMigration();
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                    localInstance = (AppDatabase) builder.build();
                    instance = localInstance;
                }
            }
            return localInstance;
        }
    }
}

/*
 * Writes the app's database file by hand in an older layout using plain SQLiteDatabase, then opens
 * it through the app. It expects version 3 with document 7, its two lines and its goods row
 * intact. writeOldDatabase marks the file as version 1 or 2, and version 2 adds the editable
 * column set to 0, so the two tests can tell a kept value from a default one. Another test
 * releases two threads together on a barrier so their getDatabase calls overlap, and expects one
 * shared instance. closeDatabase runs before and after each test, so every test opens the database
 * itself.
 */
package ru.quaralix.seonsoft.rkeym.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlinx.coroutines.GlobalScope;

import app.dao.DataTestSupport;

/** A database left by an older version of the app opens at version 3 with its rows. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {
    @Before
    @After
    public void closeDatabase() {
        DataTestSupport.closeDatabase();
    }

    /** The file the app opens, laid out as version 1 (documents without editable) or 2. */
    private static void writeOldDatabase(int version) {
        File file = DataTestSupport.app().getDatabasePath("app_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 2 ends the documents table with editable defaulting to 1, and version 1 closes
        // the statement without that column.
        db.execSQL("CREATE TABLE `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `state` INTEGER NOT NULL, `externalId` TEXT, `date` INTEGER, `num` TEXT, `clientId` INTEGER, `clientName` TEXT, `sum` REAL, `fNum` INTEGER, `cycle` INTEGER, `type` INTEGER, `comments` TEXT"
                + (version >= 2 ? ", `editable` INTEGER NOT NULL DEFAULT 1)" : ")"));
        db.execSQL("CREATE TABLE `document_body` (`doc_id` INTEGER NOT NULL, `good_guid` TEXT NOT NULL, `code` TEXT, `name` TEXT, `quant` REAL, `price` REAL, `sum` REAL, `weight` INTEGER, `unit` TEXT, PRIMARY KEY(`doc_id`, `good_guid`), FOREIGN KEY(`doc_id`) REFERENCES `documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE `goods` (`guid` TEXT NOT NULL, `parent_guid` TEXT, `name` TEXT, `code` TEXT, `price` REAL, `rest` REAL, `is_group` INTEGER, `weight` INTEGER, `unit` TEXT, PRIMARY KEY(`guid`))");
        db.execSQL("CREATE TABLE `tmp_document` (`good_guid` TEXT NOT NULL, `quant` REAL, `price` REAL, `sum` REAL, PRIMARY KEY(`good_guid`))");
        db.execSQL("CREATE TABLE `barcodes` (`good_guid` TEXT NOT NULL, `barcode` TEXT NOT NULL, PRIMARY KEY(`good_guid`, `barcode`), FOREIGN KEY(`good_guid`) REFERENCES `goods`(`guid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE `clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT NOT NULL, `inn` TEXT, `name` TEXT)");
        // Room's bookkeeping table, given an identity hash that names no current schema.
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'an older schema')");
        // Sum 28 matches the lines below: 2 × 12.5 + 1 × 3 = 25 + 3.
        db.execSQL("INSERT INTO documents (id, state, externalId, num, sum) VALUES (7, 1, 'doc-7', '7', 28.0)");
        db.execSQL("INSERT INTO document_body (doc_id, good_guid, name, quant, price, sum) VALUES (7, 'water', 'Water', 2, 12.5, 25)");
        db.execSQL("INSERT INTO document_body (doc_id, good_guid, name, quant, price, sum) VALUES (7, 'tea', 'Tea', 1, 3, 3)");
        // Its parent_guid, drinks, is what getGoods("drinks") looks up in the version 2 test.
        db.execSQL("INSERT INTO goods (guid, parent_guid, name, is_group) VALUES ('water', 'drinks', 'Water', 0)");
        if (version >= 2) {
            // Stores 0 so the migrated value can be told apart from the column default of 1.
            db.execSQL("UPDATE documents SET editable = 0");
        }
        // Sets SQLite's user_version, the schema version Room compares with the database's current
        // version when it opens the file.
        db.setVersion(version);
        db.close();
    }

    private static DocumentWithBody openAndReadDocument7() throws Exception {
        AppDatabase database = DataTestSupport.app().getDatabase();
        DocumentWithBody document = DataTestSupport.first(DataTestSupport.app().getLicenseDao().documentDao.getDocument(7));
        // The file must report version 3 once the app has opened it.
        assertEquals(3, DataTestSupport.io(() -> database.getOpenHelper().getReadableDatabase().getVersion()).intValue());
        assertEquals("doc-7", document.externalId);
        assertEquals(28f, document.sum, 0.001f);
        List<DocumentBodyItem> items = document.items;
        assertEquals(2, items.size());
        for (DocumentBodyItem item : items) {
            // The old layouts have no rowId column, and every line read back must carry -1.
            assertEquals(-1, item.rowId);
        }
        return document;
    }

    @Test
    public void twoThreadsOpeningTheDatabaseAtOnceGetTheSameOne() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(2);
        // Each task waits here until the other arrives, so the two getDatabase calls start
        // together.
        CyclicBarrier together = new CyclicBarrier(2);
        List<Future<AppDatabase>> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            opened.add(threads.submit(() -> {
                together.await();
                return AppDatabase.Companion.getDatabase(DataTestSupport.app(), GlobalScope.INSTANCE);
            }));
        }
        // shutdown only stops new tasks from being accepted, and get() below still waits for each
        // result.
        threads.shutdown();
        assertSame(opened.get(0).get(), opened.get(1).get());
        // The static instance must be the same object both threads received.
        assertSame(AppDatabase.instance, opened.get(0).get());
    }

    @Test
    public void version1OpensAtVersion3WithItsRows() throws Exception {
        writeOldDatabase(1);
        DocumentWithBody document = openAndReadDocument7();
        // Version 1 had no editable column, yet the document must read back as editable.
        assertTrue(document.editable);
    }

    @Test
    public void version2OpensAtVersion3WithItsRows() throws Exception {
        writeOldDatabase(2);
        DocumentWithBody document = openAndReadDocument7();
        assertFalse(document.editable);
        List<app.dao.GoodWithRest> goods = DataTestSupport.first(DataTestSupport.app().getLicenseDao().documentDao.getGoods("drinks"));
        assertEquals("water", goods.get(0).guid);
    }
}

/*
 * Checks, under Robolectric, how goods inserted through GoodDao come back as a tree of groups and
 * as a document's list of goods. The good helper builds a good or a group named after its guid,
 * with one Barcode row per code given. count reads a table's row count with raw SQL on the
 * background thread. The first test inserts a small tree and checks the per-group counts that the
 * group queries report. The second test checks the price and rest that a document sees for the
 * goods inside a group.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.quaralix.seonsoft.rkeym.room.AppDatabase;
import ru.quaralix.seonsoft.rkeym.room.Barcode;
import ru.quaralix.seonsoft.rkeym.room.Good;

/** The goods catalogue through the repository the application builds on payDao(). */
@RunWith(RobolectricTestRunner.class)
public class GoodDaoTest {
    /** The parent of top-level groups: a guid no good carries. */
    private static final String ROOT = "00000000-0000-0000-0000-000000000000";

    @After
    public void tearDown() {
        DataTestSupport.closeDatabase();
    }

    private static Good good(String guid, String parent, boolean group, String... barcodes) {
        Good good = new Good();
        good.guid = guid;
        good.parentGuid = parent;
        good.name = guid;
        good.isGroup = group ? 1 : 0;
        good.weight = 0;
        List<Barcode> list = new ArrayList<>();
        for (String code : barcodes) {
            Barcode barcode = new Barcode();
            barcode.good_guid = guid;
            barcode.barcode = code;
            list.add(barcode);
        }
        // The barcodes travel on the good itself; the barcode count below expects goodDao.insert
        // to store them as rows of their own table.
        good.barcodes = list;
        return good;
    }

    private static int count(AppDatabase database, String table) throws Exception {
        return DataTestSupport.io(() -> {
            // try-with-resources closes the cursor. COUNT(*) returns exactly one row, and
            // moveToFirst must be called before getInt can read it.
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM " + table, null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    @Test
    public void goodsWithBarcodesComeBackAsAGroupTreeUntilDeleted() throws Exception {
        AppDatabase database = DataTestSupport.app().getDatabase();
        GoodRepository repository = DataTestSupport.app().getPayDao();
        DataTestSupport.io(() -> {
            repository.goodDao.insert(good("drinks", ROOT, true));
            repository.goodDao.insert(good("bread", ROOT, true));
            repository.goodDao.insert(good("juices", "drinks", true));
            repository.goodDao.insert(good("water", "drinks", false, "4600000000017", "4600000000024"));
            repository.goodDao.insert(good("tea", "drinks", false, "4600000000031"));
            repository.goodDao.insert(good("apple", "juices", false));
        });
        // Water's two codes plus tea's one make 3 barcode rows.
        assertEquals(3, count(database, "barcodes"));

        List<GoodGroupItem> top = DataTestSupport.first(repository.goodDao.loadGroups(null));
        assertEquals(2, top.size());
        // The assertions do not fix the order of the two top-level groups, so each one is picked
        // out by its guid.
        GoodGroupItem drinks = "drinks".equals(top.get(0).guid) ? top.get(0) : top.get(1);
        GoodGroupItem bread = drinks == top.get(0) ? top.get(1) : top.get(0);
        // Drinks reports 1 child group (juices) and 2 goods (water and tea). Apple, which sits one
        // level lower in juices, is not counted in drinks' goodCount.
        assertEquals(1, drinks.childCount);
        assertEquals(2, drinks.goodCount);
        assertEquals("bread", bread.guid);
        assertEquals(0, bread.childCount);
        assertEquals(0, bread.goodCount);

        List<GoodGroupItem> inDrinks = DataTestSupport.first(repository.getDao().getGroups("drinks"));
        assertEquals(1, inDrinks.size());
        assertEquals("juices", inDrinks.get(0).guid);
        assertEquals(0, inDrinks.get(0).childCount);
        // Juices has no subgroups and one good, apple.
        assertEquals(1, inDrinks.get(0).goodCount);

        DataTestSupport.io(repository.goodDao::deleteAll);
        // After deleteAll, the goods table is empty and the group query returns no top-level
        // groups.
        assertEquals(0, count(database, "goods"));
        assertEquals(0, DataTestSupport.first(repository.goodDao.loadGroups(null)).size());
    }

    @Test
    public void aDocumentListsTheGoodsOfAGroupWithTheirRest() throws Exception {
        GoodDao goodDao = DataTestSupport.app().getPayDao().goodDao;
        Good water = good("water", "drinks", false);
        water.price = 12.5f;
        water.rest = 40f;
        DataTestSupport.io(() -> {
            goodDao.insert(good("drinks", ROOT, true));
            goodDao.insert(good("juices", "drinks", true));
            goodDao.insert(water);
        });

        // Juices is a child of drinks but is not in the expected list; only the non-group good
        // water is expected.
        List<GoodWithRest> goods = DataTestSupport.first(DataTestSupport.app().getLicenseDao().documentDao.getGoods("drinks"));
        assertEquals(1, goods.size());
        assertEquals("water", goods.get(0).guid);
        assertEquals(12.5f, goods.get(0).price, 0.001f);
        assertEquals(40f, goods.get(0).rest, 0.001f);
        // The helper stored a weight of 0, which must read back as Boolean.FALSE in GoodWithRest.
        assertEquals(Boolean.FALSE, goods.get(0).weight);
    }
}

/*
 * Tests DocumentViewModel.upsertItem against a fresh database. Each test builds body lines with
 * line(), passes them to upsertItem, and then reads the total, the items flow or the observed
 * items list. setUp resets the database and opens it before the view model is created. tearDown
 * finishes the screens so the next test starts clean.
 */
package app.document;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.dao.DataTestSupport;

import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens;

/** The totals rule of upsertItem: lines priced by quantity, the sum of the lines as the total. */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewModelTest {
    private DocumentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        DocumentScreens.freshDatabase();
        // Opened before the view model's first query, which would otherwise open it on its own
        // thread while tearDown closes it, and Room deadlocks on that.
        DataTestSupport.io(() -> DocumentScreens.app().getDatabase().getOpenHelper().getWritableDatabase());
        viewModel = new DocumentViewModel(DocumentScreens.app().getLicenseDao(), -1);
    }

    @After
    public void tearDown() {
        DocumentScreens.finish();
    }

    /**
     * Builds one body line for the good with that guid. Weight is fixed at zero, and the price may
     * be null to model a good without a price.
     */
    private static DocumentBodyItem line(String guid, float quantity, Float price) {
        DocumentBodyItem item = new DocumentBodyItem();
        item.goodGuid = guid;
        item.quant = quantity;
        item.price = price;
        item.weight = 0;
        return item;
    }

    @Test
    public void linesArePricedByQuantityAndTheTotalIsTheirSum() {
        DocumentBodyItem water = line("p1", 2f, 12.5f);
        viewModel.upsertItem(water);
        viewModel.upsertItem(line("p2", 1f, 3f));
        // 2 × 12.5 = 25 plus 1 × 3 = 3 gives 28.
        assertEquals(28f, viewModel.getTotal().getValue(), 0.001f);

        // The same guid updates the line already held, which is the water object itself, rather
        // than adding a line. Quantity 3 at the kept price 12.5 (not the new 99) gives 37.5, and
        // 37.5 + 3 = 40.5, still over two lines.
        viewModel.upsertItem(line("p1", 3f, 99f));
        assertEquals(37.5f, water.sum, 0.001f);
        assertEquals(40.5f, viewModel.getTotal().getValue(), 0.001f);
        assertEquals(2, viewModel.getItemsFlow().getValue().size());

        // A good without a price makes a line that adds nothing.
        viewModel.upsertItem(line("p3", 1f, null));
        assertEquals(40.5f, viewModel.getTotal().getValue(), 0.001f);
    }

    @Test
    public void eachAddedOrRemovedLineReachesTheList() throws Exception {
        List<Integer> shown = new ArrayList<>();
        // Records the size of every list the items LiveData delivers. The test idles the main
        // looper before each check so posted values have reached the observer.
        viewModel.getItems().observeForever(items -> shown.add(items.size()));
        DocumentBodyItem tea = line("p2", 1f, 3f);
        viewModel.upsertItem(line("p1", 2f, 12.5f));
        viewModel.upsertItem(tea);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(2), shown.get(shown.size() - 1));
        // Setting quantity zero on a document with no external id drops the line, so the last size
        // seen goes from 2 to 1.
        tea.quant = 0f;
        viewModel.upsertItem(tea);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), shown.get(shown.size() - 1));
    }

    @Test
    public void zeroRemovesALineOnlyFromADocumentWithoutGuid() {
        DocumentBodyItem tea = line("p2", 1f, 3f);
        viewModel.upsertItem(line("p1", 2f, 12.5f));
        viewModel.upsertItem(tea);
        tea.quant = 0f;
        viewModel.upsertItem(tea);
        // Only p1 is left: 2 × 12.5 = 25.
        assertEquals(1, viewModel.getItemsFlow().getValue().size());
        assertEquals(25f, viewModel.getTotal().getValue(), 0.001f);

        // Once the document has an external id, a zero quantity keeps the line (the size stays 1)
        // but its sum becomes 0, so the total falls from 25 to 0.
        DocumentWithBody document = viewModel.documentFlow.getValue();
        document.externalId = "guid-1";
        DocumentBodyItem water = document.items.get(0);
        water.quant = 0f;
        viewModel.upsertItem(water);
        assertEquals(1, viewModel.getItemsFlow().getValue().size());
        assertEquals(0f, viewModel.getTotal().getValue(), 0.001f);
    }
}

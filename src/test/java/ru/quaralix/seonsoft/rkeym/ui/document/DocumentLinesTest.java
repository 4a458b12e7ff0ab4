/*
 * Checks that quantities typed into the quantity dialog for goods of the "Напитки" group become
 * document lines and set the total, and that turning between the tabs leaves no extra subscribers
 * behind. Each test runs on a database of its own that holds the catalogue from storeCatalogue.
 * The tests drive MainActivity through the DocumentScreens helpers, whose waitFor idles the main
 * looper until the screen reaches the expected state. tearDown closes the activity and the
 * database.
 */
package ru.quaralix.seonsoft.rkeym.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.confirmQuantity;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.enterQuantity;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.freshDatabase;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openGroup;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openNewSale;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.row;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.start;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.storeCatalogue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.texts;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.waitFor;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;

import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;

/** Goods become document lines through the quantity dialog, and the total follows them. */
@RunWith(RobolectricTestRunner.class)
public class DocumentLinesTest {
    @Before
    public void setUp() throws Exception {
        // The old database is closed before the catalogue is written, so that the goods go into
        // this test's own database.
        freshDatabase();
        storeCatalogue();
    }

    @After
    public void tearDown() {
        DocumentScreens.finish();
    }

    @Test
    public void quantitiesEnteredForGoodsMakeLinesAndTheTotal() {
        // start() builds and sets up MainActivity and idles the main looper; get() returns the
        // activity itself.
        MainActivity activity = start().get();
        DocumentFragment document = openNewSale(activity);
        openGroup(activity, "Напитки");
        // The catalogue prices Вода at 12.50 and Чай at 3.00, so 2 × 12.50 + 1 × 3.00 = 28.00 is
        // the total awaited below.
        enterQuantity(activity, "Вода", "2");
        enterQuantity(activity, "Чай", "1");
        TextView total = activity.findViewById(R.id.totalText);
        // waitFor polls up to 200 times and throws AssertionError if the total never reads 28.00.
        waitFor(() -> "28.00".equals(total.getText().toString()));
        waitFor(() -> texts(row(activity.findViewById(R.id.goodsList), "Вода")).contains("2"));

        ViewPager2 pages = activity.findViewById(R.id.view_pager_2);
        // The test waits for the second page, the lines tab, before turning to it; false turns
        // without a scroll animation.
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        pages.setCurrentItem(1, false);
        waitFor(() -> activity.findViewById(R.id.documentLines) != null
                && ((RecyclerView) activity.findViewById(R.id.documentLines)).getChildCount() == 2);
        RecyclerView lines = activity.findViewById(R.id.documentLines);
        // 25.00 is the sum of the Вода line (2 × 12.50) and 3.00 is the sum of the Чай line.
        assertTrue(texts(lines).toString(), texts(lines).contains("25.00"));
        assertTrue(texts(lines).toString(), texts(lines).contains("3.00"));

        pages.setCurrentItem(0, false);
        // A new quantity replaces the old one rather than adding to it: 3 × 12.50 + 3.00 = 40.50,
        // not 5 × 12.50 + 3.00.
        enterQuantity(activity, "Вода", "3");
        waitFor(() -> "40.50".equals(total.getText().toString()));

        // A quantity of 0 removes the Чай line, so the total drops to 37.50 and the document keeps
        // one item.
        enterQuantity(activity, "Чай", "0");
        waitFor(() -> "37.50".equals(total.getText().toString()));
        assertEquals(1, document.getViewModel().documentFlow.getValue().items.size());
        pages.setCurrentItem(1, false);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.documentLines)).getChildCount() == 1);
        assertNull(row(activity.findViewById(R.id.documentLines), "3.00"));

    }

    @Test
    public void turningBetweenTheTabsAndEditingLinesLeavesNoObserversBehind() {
        MainActivity activity = start().get();
        DocumentFragment document = openNewSale(activity);
        openGroup(activity, "Напитки");
        enterQuantity(activity, "Вода", "2");
        ViewPager2 pages = activity.findViewById(R.id.view_pager_2);
        waitFor(() -> pages.getAdapter().getItemCount() == 2);
        pages.setCurrentItem(1, false);
        waitFor(() -> activity.findViewById(R.id.documentLines) != null
                && ((RecyclerView) activity.findViewById(R.id.documentLines)).getChildCount() == 1);
        // Idles the main looper 6 s ahead so that lists left more than 5 s earlier drop their
        // subscriptions, then reads the subscriber count of the view model's items state.
        IntSupplier observers = () -> {
            // A list no longer observed stops reading the lines 5 s later.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            return document.getViewModel().getItemsState().getSubscriptionCount().getValue();
        };
        // The baseline is taken after the first round, so it already counts the subscribers of a
        // shown lines tab.
        int before = 0;
        // Four rounds with quantities 3 to 6; each round turns away from the lines tab, turns
        // back, and edits the single line by tapping it.
        for (int quantity = 3; quantity <= 6; quantity++) {
            pages.setCurrentItem(0, false);
            // A condition that always holds simply idles the main looper once, so that the goods
            // tab is shown before the pager turns back.
            waitFor(() -> true);
            pages.setCurrentItem(1, false);
            waitFor(() -> activity.findViewById(R.id.documentLines) != null
                    && ((RecyclerView) activity.findViewById(R.id.documentLines)).getChildCount() == 1);
            ((RecyclerView) activity.findViewById(R.id.documentLines)).getChildAt(0).performClick();
            confirmQuantity(activity, String.valueOf(quantity));
            if (quantity == 3) {
                // settled reads the count again and again until ten readings in a row are
                // unchanged.
                before = DocumentScreens.settled(observers);
            }
        }
        TextView total = activity.findViewById(R.id.totalText);
        // The last quantity gives 6 × 12.50 = 75.00, which shows the final edit has landed before
        // the count is compared.
        waitFor(() -> "75.00".equals(total.getText().toString()));
        // The same count after three more rounds shows that turning between the tabs adds no
        // subscriber.
        assertEquals(before, DocumentScreens.settled(observers));
    }
}

/*
 * Checks that leaving an edited new sale and pressing the positive button of the change dialog
 * stores the sale. The stored sale must then appear in the documents list with its total and
 * reopen with its lines. A second test checks that a stored order shows its pay button as
 * "Подтвердить" and that pressing it sets the stored state to 1. Data is written and read through
 * DocumentScreens.inBackground, because Room refuses the main thread.
 */
package ru.quaralix.seonsoft.rkeym.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.app;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.enterQuantity;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.find;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.freshDatabase;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.inBackground;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.nav;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openGroup;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openNewSale;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.start;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.storeCatalogue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.texts;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.waitFor;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.document.DocumentChangeDialogFragment;
import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;

/** "Да" on leaving stores the document; the button under an order's lines confirms it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSaveTest {
    @Before
    public void setUp() throws Exception {
        freshDatabase();
        storeCatalogue();
    }

    @After
    public void tearDown() {
        DocumentScreens.finish();
    }

    @Test
    public void savedSaleIsListedWithItsTotalAndReopensWithItsLines() {
        MainActivity activity = start().get();
        openNewSale(activity);
        openGroup(activity, "Напитки");
        enterQuantity(activity, "Вода", "2");
        enterQuantity(activity, "Чай", "1");
        enterQuantity(activity, "Вода", "3");

        // Going back from the edited sale brings up DocumentChangeDialogFragment instead of
        // leaving at once.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> find(activity, DocumentChangeDialogFragment.class) != null);
        AlertDialog question = (AlertDialog) find(activity, DocumentChangeDialogFragment.class).getDialog();
        // The positive button stores the sale; the test then waits until the documents list is the
        // current destination and shows exactly one row.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.documentsFragment
                && activity.findViewById(R.id.rvDocuments) != null
                && ((RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildCount() == 1);
        RecyclerView list = activity.findViewById(R.id.rvDocuments);
        // The stored sale's row shows its total: 37.50 + 3.00 = 40.50.
        assertTrue(texts(list).toString(), texts(list).contains("40.50"));

        // Tapping the row reopens the document on its lines, which should be the two stored lines.
        list.getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.documentLines) != null
                && ((RecyclerView) activity.findViewById(R.id.documentLines)).getChildCount() == 2);
        RecyclerView lines = activity.findViewById(R.id.documentLines);
        assertTrue(texts(lines).toString(), texts(lines).contains("37.50"));
        assertTrue(texts(lines).toString(), texts(lines).contains("3.00"));
    }

    @Test
    public void confirmingAnOrderStoresItPosted() throws Exception {
        // Type 2 marks the document as an order here; its single line is 2 × 12.5 = 25, which
        // matches the document sum.
        Document order = new Document();
        order.type = 2;
        order.sum = 25f;
        order.documentBody = new ArrayList<>();
        DocumentBodyItem line = new DocumentBodyItem();
        line.goodGuid = "p1";
        line.name = "Вода";
        line.quant = 2f;
        line.price = 12.5f;
        line.sum = 25f;
        line.weight = 0;
        order.documentBody.add(line);
        // get() on the single background executor waits for the insert, so the order is stored
        // before the activity starts.
        inBackground(() -> {
            app().getLicenseDao().insert(order);
            return null;
        });
        MainActivity activity = start().get();
        // The activity opens on the documents list, with the order as its only row.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildCount() == 1);
        ((RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildAt(0).performClick();
        // For this order the pay button reads "Подтвердить" rather than offering payment.
        waitFor(() -> activity.findViewById(R.id.buttonPay) != null
                && "Подтвердить".contentEquals(((android.widget.TextView) activity.findViewById(R.id.buttonPay)).getText()));
        activity.findViewById(R.id.buttonPay).performClick();
        // Each poll re-reads the stored order; an exception in the lookup fails the test at once
        // as an AssertionError instead of being polled again.
        waitFor(() -> {
            try {
                return inBackground(() -> app().getLicenseDao().documentDao.getDocumentByUuid(order.externalId).state) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // After confirming, the app stays on the document screen rather than moving to another
        // destination.
        assertEquals(R.id.documentFragment, nav(activity).getCurrentDestination().getId());
    }
}

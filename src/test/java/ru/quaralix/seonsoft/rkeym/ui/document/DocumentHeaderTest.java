/*
 * Works the document screen's header through DocumentScreens helpers, on a fresh database with a
 * stored catalogue. The first test toggles the header sheet, picks a date and goes back to the
 * change question. Its positive button stores the document, the list card shows the date with a
 * two-digit year, and reopening the card shows the full date. The second test enters a quantity
 * and goes back: the neutral button keeps the document open, while the negative button returns to
 * an empty list. setUp prepares the data before each test, and tearDown finishes the activity.
 */
package ru.quaralix.seonsoft.rkeym.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.enterQuantity;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.find;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.freshDatabase;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.nav;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openGroup;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.openNewSale;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.start;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.storeCatalogue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.texts;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.waitFor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.document.DocumentChangeDialogFragment;
import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;

/** The document screen's header sheet, its date picker, and the question asked on leaving. */
@RunWith(RobolectricTestRunner.class)
public class DocumentHeaderTest {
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
    public void toolbarTogglesTheHeaderAndThePickerSetsTheDate() {
        MainActivity activity = start().get();
        openNewSale(activity);
        View sheet = activity.findViewById(R.id.documentHeaderTopSheet);
        // The sheet starts hidden; a toolbar click shows it and a click on the sheet hides it
        // again.
        assertEquals(View.GONE, sheet.getVisibility());
        activity.findViewById(R.id.toolbar).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.performClick();
        assertEquals(View.GONE, sheet.getVisibility());

        TextView date = activity.findViewById(R.id.tiReceiptDate);
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 0 is January and the field then reads
        // 15.01.2025.
        picker.updateDate(2025, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's result reach the date field before it is read.
        DocumentScreens.idle();
        assertEquals("15.01.2025", date.getText().toString());

        // The picked date is a change: Да stores it, the list card shows it and the header reopens with it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> find(activity, DocumentChangeDialogFragment.class) != null);
        ((AlertDialog) find(activity, DocumentChangeDialogFragment.class).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One card in the list means the new document was stored.
        waitFor(() -> activity.findViewById(R.id.rvDocuments) != null
                && ((RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildCount() == 1);
        RecyclerView list = activity.findViewById(R.id.rvDocuments);
        // The card writes the year in two digits followed by a space, as in "15.01.25 ".
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(text -> text.startsWith("15.01.25 ")));
        list.getChildAt(0).performClick();
        // Waits for the reopened document screen to show the stored date, not merely for it to
        // open.
        waitFor(() -> find(activity, DocumentFragment.class) != null && activity.findViewById(R.id.tiReceiptDate) != null
                && "15.01.2025".contentEquals(((TextView) activity.findViewById(R.id.tiReceiptDate)).getText()));
    }

    @Test
    public void leavingAChangedDocumentAsksFirst() {
        MainActivity activity = start().get();
        openNewSale(activity);
        openGroup(activity, "Напитки");
        // Entering 2 for Вода in the Напитки group is the change that makes leaving ask first.
        enterQuantity(activity, "Вода", "2");

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> find(activity, DocumentChangeDialogFragment.class) != null);
        AlertDialog question = (AlertDialog) find(activity, DocumentChangeDialogFragment.class).getDialog();
        // The neutral answer closes the question and leaves the document screen in place.
        question.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> find(activity, DocumentChangeDialogFragment.class) == null);
        assertEquals(R.id.documentFragment, nav(activity).getCurrentDestination().getId());

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> find(activity, DocumentChangeDialogFragment.class) != null);
        question = (AlertDialog) find(activity, DocumentChangeDialogFragment.class).getDialog();
        // The negative answer leaves without storing, so the list shown afterwards has no cards.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.documentsFragment);
        waitFor(() -> activity.findViewById(R.id.rvDocuments) != null);
        assertTrue(((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildCount() == 0);
    }
}

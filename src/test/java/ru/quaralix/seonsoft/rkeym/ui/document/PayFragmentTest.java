package ru.quaralix.seonsoft.rkeym.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.app;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.find;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.freshDatabase;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.inBackground;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.start;
import static ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens.waitFor;

import android.view.inputmethod.EditorInfo;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.printer.PrinterController;
import app.printer.PrinterStandIn;
import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;

/** A sale paid in the pay dialog is printed and stored as paid with the printer's number. */
@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {
    private PrinterStandIn printer;
    private final Document sale = new Document();

    @Before
    public void setUp() throws Exception {
        // Clears the controller held in the static field, so a controller from an earlier test is
        // not kept.
        PrinterController.instance = null;
        freshDatabase();
        printer = new PrinterStandIn();
        // Two lines: 2 × 10.00 and 1 × 8.00, 28.00 in all.
        sale.type = 1;
        // 2 × 10.00 + 1 × 8.00 = 28.00, matching the two lines below.
        sale.sum = 28f;
        sale.documentBody = new ArrayList<>();
        sale.documentBody.add(line("p1", "Вода", 2f, 10f));
        sale.documentBody.add(line("p2", "Чай", 1f, 8f));
        inBackground(() -> {
            app().getLicenseDao().insert(sale);
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        DocumentScreens.finish();
        printer.close();
    }

    private static DocumentBodyItem line(String guid, String name, float quantity, float price) {
        DocumentBodyItem item = new DocumentBodyItem();
        item.goodGuid = guid;
        item.name = name;
        item.unit = "шт";
        item.quant = quantity;
        item.price = price;
        // A line's sum is quantity × price; for Вода this gives 2 × 10 = 20.
        item.sum = quantity * price;
        item.weight = 0;
        return item;
    }

    /**
     * Wraps any lookup exception in an AssertionError, so stored() can be called inside the
     * polling lambdas without a throws clause.
     */
    private Document stored() {
        try {
            return inBackground(() -> app().getLicenseDao().documentDao.getDocumentByUuid(sale.externalId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the stored sale from the list. */
    private static MainActivity openSale() {
        MainActivity activity = start().get();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildCount() == 1);
        ((RecyclerView) activity.findViewById(R.id.rvDocuments)).getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.buttonPay) != null);
        return activity;
    }

    /** The document's payment button, then the amount typed in the pay dialog. */
    private static PayFragment pay(MainActivity activity, String amount) {
        activity.findViewById(R.id.buttonPay).performClick();
        waitFor(() -> find(activity, PayFragment.class) != null && find(activity, PayFragment.class).binding != null);
        PayFragment pay = find(activity, PayFragment.class);
        // The amount is only typed here; each caller submits it with IME_ACTION_DONE when it
        // chooses.
        pay.binding.inputView.setText(amount);
        return pay;
    }

    @Test
    public void aSaleIsPaidPrintedAndStoredWithItsNumber() throws Exception {
        printer.start().useFrom(app());
        // With a licence number entered the start asks the printer's status: its cycle is closed.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("lic_number", "12345").commit();
        MainActivity activity = openSale();
        // The test waits until the controller has the cashbox status before it pays.
        PrinterStandIn.await("the cashbox status", () -> PrinterController.getInstance(app()).cashboxStatus != null);

        PayFragment pay = pay(activity, "50");
        // The dialog shows 28.00 as the sum due, 50 − 28 = 22.00 as the change, and 0.00 as the
        // amount still owed.
        assertEquals("28.00", pay.binding.suffixView.getText().toString());
        waitFor(() -> pay.binding.labelView.getText().toString().equals("22.00"));
        assertEquals("0.00", pay.binding.prefixView.getText().toString());

        pay.binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // State 1 marks the sale as paid, and fNum holds the number the printer returned.
        PrinterStandIn.await("the paid sale", () -> stored().state == 1);
        assertEquals(Integer.valueOf(1), stored().fNum);
        String log = printer.log();
        // The printer's closed cycle is opened before the sale is posted to it.
        assertTrue(log, log.indexOf("GET /opencycle.json") < log.indexOf("POST /sale.json"));
        // The sale request carries the cash amount with two decimals, and the printed receipt
        // names both lines.
        assertTrue(log, log.contains("\"cash\":\"50.00\"") && log.contains("Вода") && log.contains("Чай"));
    }

    @Test
    public void theEmulatorCompletesASaleWithNoPrinter() {
        MainActivity activity = openSale();
        // A decimal comma is read as a point, and the amounts typed after it are still counted.
        PayFragment pay = pay(activity, "12,5");
        waitFor(() -> pay.binding.prefixView.getText().toString().equals("15.50"));
        pay.binding.inputView.setText("30");
        // Typing 30 instead gives 30 − 28.00 = 2.00 as the change.
        waitFor(() -> pay.binding.labelView.getText().toString().equals("2.00"));
        pay.binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> stored().state == 1);
        // A sale completed by the emulator is stored as paid, with fNum 0.
        assertEquals(Integer.valueOf(0), stored().fNum);
    }

    @Test
    public void anUnsentOrRefusedSaleShowsWhyAndStaysUnpaid() throws Exception {
        printer.useFrom(app());
        MainActivity activity = openSale();
        // An empty amount is not sent; the dialog stays.
        PayFragment empty = pay(activity, "");
        // With an empty amount, nothing is sent and the dialog stays added.
        empty.binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(empty.isAdded());
        empty.binding.inputView.setText("50");
        empty.binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        PrinterStandIn.await("the error toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Ошибка"));

        // The printer refuses: its cycle is closed and, its status not asked, not opened first.
        printer.start();
        // A new pay dialog is opened; the printer that is now started refuses the sale with "Смена
        // не открыта".
        pay(activity, "50").binding.inputView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        PrinterStandIn.await("the refusal", () -> "Смена не открыта".equals(ShadowToast.getTextOfLatestToast()));
        // After both failures the sale stays stored with state 0, that is, unpaid.
        assertEquals(0, stored().state);
    }
}

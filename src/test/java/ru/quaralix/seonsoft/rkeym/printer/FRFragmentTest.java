/*
 * Drives the FRFragment screen against a local PrinterStandIn and checks the requests its four
 * buttons make. Button 3 asks for an X report, and button 4 for a Z report followed by a new
 * cycle-state reading. Buttons 1 and 2 open an amount dialog whose value is sent with two decimals
 * as a deposit or a withdrawal. Refusals are checked too: an empty amount shows a toast, the field
 * takes no third decimal, and a wrong fr_passw yields a 401 and an error toast. setUp clears the
 * PrinterController singleton, starts the printer and navigates to the screen, and tearDown
 * finishes the activity before closing the printer.
 */
package ru.quaralix.seonsoft.rkeym.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.printer.PrinterController;
import app.printer.PrinterStandIn;
import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens;

import static org.robolectric.Shadows.shadowOf;

/** The printer screen's X report, Z report, deposit and withdrawal reach the printer. */
@RunWith(RobolectricTestRunner.class)
public class FRFragmentTest {
    private PrinterStandIn printer;
    private FRFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Cleared so that a controller left by an earlier test is not found here.
        PrinterController.instance = null;
        printer = new PrinterStandIn().start().useFrom(RuntimeEnvironment.getApplication());
        // The printer screen, as the drawer opens it.
        MainActivity activity = DocumentScreens.start().get();
        DocumentScreens.nav(activity).navigate(R.id.FRFragment);
        // Waits until the fragment exists and its binding is set, so its buttons are there to
        // click.
        DocumentScreens.waitFor(() -> DocumentScreens.find(activity, FRFragment.class) != null
                && DocumentScreens.find(activity, FRFragment.class).binding != null);
        fragment = DocumentScreens.find(activity, FRFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        DocumentScreens.finish();
        printer.close();
    }

    /**
     * Opens the amount dialog behind the given button, types amount and confirms. The looper is
     * idled after each click so the dialog appears and its result is handled.
     */
    private void typeAmount(int button, String amount) {
        button(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.amountInput);
        input.setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private android.widget.Button button(int number) {
        // Numbers 1 to 3 pick their own button, and any other number, 4 included, gives button4.
        switch (number) {
            case 1: return fragment.binding.button1;
            case 2: return fragment.binding.button2;
            case 3: return fragment.binding.button3;
            default: return fragment.binding.button4;
        }
    }

    @Test
    public void reportsDepositAndWithdrawalReachThePrinter() throws Exception {
        button(3).performClick();
        // Blocks until the printer has logged this request.
        printer.awaitLog("GET /xreport.json");
        button(4).performClick();
        printer.awaitLog("GET /zreport.json");
        // After the Z report the cycle state is asked again.
        PrinterController controller = PrinterController.getInstance((ru.quaralix.seonsoft.rkeym.RKeyMApplication) fragment.requireActivity().getApplication());
        // Polled because the status is filled in after the Z report request completes, not during
        // the click.
        PrinterStandIn.await("the cycle state", () -> controller.cashboxStatus != null);
        assertEquals(0, controller.cashboxStatus.cycle.cycleIsOpen);

        typeAmount(1, "100");
        // The typed 100 is sent as the string "100.00".
        printer.awaitLog("POST /deposit.json {\"amount\":\"100.00\"}");
        typeAmount(2, "30");
        printer.awaitLog("POST /withdrawal.json {\"amount\":\"30.00\"}");
    }

    @Test
    public void wrongAmountsAndCredentialsAreRefused() throws Exception {
        typeAmount(2, "");
        // A withdrawal with an empty amount is stopped at the dialog with this toast.
        assertEquals("Введите сумму", ShadowToast.getTextOfLatestToast());
        // Two decimals at most: the third is not taken.
        button(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.amountInput);
        input.setText("1.23");
        // Appending a fourth character after two decimals leaves the text unchanged.
        input.append("4");
        assertEquals("1.23", input.getText().toString());

        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit().putString("fr_passw", "wrong").commit();
        button(3).performClick();
        // String.valueOf turns a null toast text into "null", so the check keeps waiting instead
        // of throwing.
        PrinterStandIn.await("the error toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Ошибка"));
        assertTrue(printer.log().contains("-> 401"));
        // The empty-amount withdrawal earlier in this test never reached the printer.
        assertFalse(printer.log().contains("/withdrawal.json"));
    }
}

/*
 * Checks that starting the app asks the printer for its cashbox status. With the printer server
 * running, the controller receives a status whose cycle is not open and the server logs GET
 * /cashboxstatus.json. With no server, the screen shows the connection error text. setUp clears
 * the static controller and stores a licence number, and tearDown finishes the screens.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.ui.document.DocumentScreens;

/** The printer's cashbox status is asked at start; without the printer the start says so. */
@RunWith(RobolectricTestRunner.class)
public class CashboxStatusTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        DocumentScreens.finish();
    }

    @Before
    public void setUp() {
        // Clears the static controller left by an earlier test.
        PrinterController.instance = null;
        // The start asks the printer only once a licence number has been entered.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lic_number", "12345").commit();
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theStartAsksTheStatus() throws Exception {
        // try-with-resources stops the server process when the test ends.
        try (PrinterStandIn printer = new PrinterStandIn().start().useFrom(app)) {
            DocumentScreens.start();
            PrinterController controller = PrinterController.getInstance((RKeyMApplication) app);
            PrinterStandIn.await("the cashbox status", () -> controller.cashboxStatus != null);
            assertEquals(0, controller.cashboxStatus.cycle.cycleIsOpen);
            assertTrue(printer.log().contains("GET /cashboxstatus.json"));
        }
    }

    @Test
    public void withThePrinterStoppedTheStartShowsTheStatusError() throws Exception {
        // start() is never called, so the settings point at a port where nothing listens and the
        // status request fails.
        new PrinterStandIn().useFrom(app);
        MainActivity activity = DocumentScreens.start().get();
        View root = activity.getWindow().getDecorView();
        PrinterStandIn.await("the status error", () -> shows(root, "Нет связи с ККТ"));
    }
}

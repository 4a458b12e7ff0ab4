/*
 * Drives MainActivity under Robolectric through the activation-code flow. With no stored code, a
 * start shows a dialog: OK stores the formatted code under lic_number and Cancel stores nothing. A
 * third test starts a local python3 licence server, points the rkeym.licence.url system property
 * at it and stores a code first. It then expects no dialog, a single toast carrying the server's
 * refusal, mode 1 and no data file. Each test assigns controller, and close() clears the property,
 * stops the server and tears the activity down.
 */
package ru.quaralix.seonsoft.rkeym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LicFragmentTest {
    private Process licenceServer;
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // Cleared first so the address of this test's server never reaches a later test in the
        // same JVM.
        System.clearProperty("rkeym.licence.url");
        if (licenceServer != null) {
            licenceServer.destroy();
        }
        controller.pause().stop().destroy();
    }

    private static SharedPreferences preferences() {
        // Default preferences of the Robolectric application, the store the tests read and write
        // lic_number in.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartAsksForTheCodeAndOkStoresIt() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main-thread work posted during setup so the dialog is on screen before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Код активации", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        EditText code = dialog.findViewById(android.R.id.edit);
        code.setText("ABCD1234EFGH5678");
        // Sixteen characters typed at once come back as four groups of four joined by dashes, as
        // the field formats them.
        assertEquals("ABCD-1234-EFGH-5678", code.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("ABCD-1234-EFGH-5678", preferences().getString("lic_number", ""));
    }

    @Test
    public void cancelStoresNothing() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("1111");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // The default "" returned here means the key was never written.
        assertEquals("", preferences().getString("lic_number", ""));
    }

    @Test
    public void refusedLicenceRequestLeavesModeOne() throws Exception {
        // Port 0 is passed, and the port actually used is read back from the script's first output
        // line. Stderr is merged into stdout so one reader sees every line.
        licenceServer = new ProcessBuilder("python3", "stubs/licence/server.py", "--port", "0")
                .redirectErrorStream(true).start();
        BufferedReader log = new BufferedReader(
                new InputStreamReader(licenceServer.getInputStream(), StandardCharsets.UTF_8));
        String first = log.readLine();
        // Takes everything after the last colon: a first line ending in ":41234" yields "41234".
        String port = first.substring(first.lastIndexOf(':') + 1);
        System.setProperty("rkeym.licence.url", "http://127.0.0.1:" + port + "/");
        // commit() writes synchronously, so the code is stored before the activity is built and no
        // first-start dialog is expected.
        preferences().edit().putString("lic_number", "ABCD-1234").commit();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNull(ShadowDialog.getLatestDialog());
        // Polls for at most 200 rounds of 50 ms, about ten seconds, running the main looper each
        // round so a posted toast can appear. It stops as soon as one has been shown.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("{\"error\": \"licence refused\"}", ShadowToast.getTextOfLatestToast());
        // The line after the port line is the request the server logged.
        assertEquals("POST /", log.readLine());
        RKeyMApplication application = (RKeyMApplication) activity.getApplication();
        assertEquals(1, application.mode);
        assertFalse(application.dataFile.exists());
    }
}

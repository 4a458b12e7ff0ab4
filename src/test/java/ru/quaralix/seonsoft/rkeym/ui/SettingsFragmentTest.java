/*
 * Opens SettingsFragment from MainActivity's drawer and checks it in three ways. All twelve listed
 * preference keys must be present, and the id key must hold a generated value starting with $ that
 * the preference shows and will not change. Choosing the second theme entry must store dark and
 * switch the activity to night mode, and the fr_passw editor must mask its input. openSettings
 * builds the activity, dismisses the dialog shown at start, taps the drawer item and returns the
 * nav host's primary fragment. close() resets AppCompat's static night mode for later tests.
 */
package ru.quaralix.seonsoft.rkeym.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // A destroyed activity leaves AppCompat's list of delegates that a theme change reaches.
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Opens the settings screen from the drawer, as the user does. */
    private SettingsFragment openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs posted work so the dialog shown at start exists before it is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        // This start has no stored code, so a dialog is showing and is closed before the drawer is
        // used.
        ShadowDialog.getLatestDialog().dismiss();
        activity.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view)
                .getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The primary navigation fragment is the one navigation last showed, here the settings
        // screen.
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void showsEveryPreferenceAndTheGeneratedId() {
        SettingsFragment settings = openSettings();
        for (String key : new String[]{"theme_prefs", "model", "fr_url", "fr_port", "fr_user", "fr_passw",
                "server_url", "server_port", "agent_name", "deleteNotPosted", "addGoodPermission", "id"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        // Read after the screen has opened, by which point the id has been generated and stored.
        String generated = PreferenceManager.getDefaultSharedPreferences(controller.get()).getString("id", null);
        assertTrue(generated.startsWith("$"));
        EditTextPreference id = settings.findPreference("id");
        assertEquals(generated, id.getText());

        // The id is the application's: an edit is refused.
        assertFalse(id.callChangeListener("typed"));
        assertEquals(generated, id.getText());
    }

    @Test
    public void choosingDarkSwitchesToTheDarkTheme() {
        SettingsFragment settings = openSettings();
        settings.findPreference("theme_prefs").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the theme list is the entry expected to store dark. The row view, position
        // and id are passed as a real tap would pass them.
        choices.performItemClick(choices.getChildAt(1), 1, choices.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(controller.get())
                .getString("theme_prefs", null));
        // uiMode is masked to its night bits before comparing.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void passwordFieldHidesWhatIsTyped() {
        SettingsFragment settings = openSettings();
        settings.findPreference("fr_passw").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = ShadowDialog.getLatestDialog().findViewById(android.R.id.edit);

        // The editor must combine the text class with the password variation, and also carry a
        // password transformation so typed characters are hidden.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}

/*
 * Checks MainActivity's start. It opens on the documents destination with its title, and the
 * drawer's settings item moves navigation to the settings destination. The theme stored under
 * theme_prefs sets both AppCompat's default night mode and the activity's night configuration.
 * start() builds the activity in steps so the main looper runs between create and the later
 * lifecycle calls, and it follows a recreation caused by a theme change. close() puts the static
 * night mode back to following the system, because that mode outlives each test.
 */
package ru.quaralix.seonsoft.rkeym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.quaralix.seonsoft.rkeym.ui.documents.DocumentsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // A destroyed activity leaves AppCompat's list of delegates that a theme change reaches.
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts MainActivity; the main looper runs between creating it and showing it, as on a device. */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity created = controller.get();
        // Lets work posted during onCreate run, including any recreation scheduled for the stored
        // theme.
        shadowOf(Looper.getMainLooper()).idle();
        // A theme other than the current one makes AppCompat recreate the activity, and the new
        // one is shown.
        if (controller.get() == created) {
            // Same instance means no recreation happened, so the remaining lifecycle steps are
            // driven here.
            controller.start().postCreate(null).resume().visible();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Read again because the controller may now hold a recreated activity rather than created.
        return controller.get();
    }

    @Test
    public void startsOnTheDocumentsScreenWithTheDrawer() {
        MainActivity activity = start();

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        assertEquals(R.id.documentsFragment, navController.getCurrentDestination().getId());
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The primary navigation fragment of the nav host's child manager is the fragment
        // currently on screen.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DocumentsFragment);
        assertEquals("Документы", activity.getSupportActionBar().getTitle().toString());

        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Acts as a tap on the drawer's settings item.
        drawer.performIdentifierAction(R.id.settingsFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, navController.getCurrentDestination().getId());
        assertEquals("Настройки", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void storedThemeIsAppliedAtStart() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("theme_prefs", "dark").commit();
        MainActivity activity = start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masking uiMode keeps only the night bits, so other configuration flags do not affect the
        // comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The first activity is destroyed here because start() overwrites controller, and close()
        // then reaches only the second one.
        controller.pause().stop().destroy();

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("theme_prefs", "light").commit();
        activity = start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}

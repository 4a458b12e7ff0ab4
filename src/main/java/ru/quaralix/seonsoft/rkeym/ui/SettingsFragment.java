package ru.quaralix.seonsoft.rkeym.ui;

import android.content.Context;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.settings.IdPreferenceListener;
import app.settings.PasswordFieldListener;
import app.settings.ThemePreferenceListener;

/**
 * Fragment that show settings and preferences
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Added to 1 to give the message code posted in p0 and used in its duplicate check.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Initial method of preference screen building
     * @param rootKey key of the root preference screen, or null for the whole hierarchy
     */
    @Override
    public void p0(String rootKey) {
        // Load the preferences from an XML resource
        PreferenceManager prefManager = d0;
        // d0 is null until the base fragment's creation has run. Building the screen earlier fails
        // fast with this message.
        if (prefManager == null)
            throw new RuntimeException("This should be called after super.onCreate.");
        Context context = e0();
        // Inflate XML to PreferenceScreen
        PreferenceScreen preferenceScreen = prefManager.e(context);
        {
            final Preference toScreen = preferenceScreen;

            // A null rootKey keeps the whole inflated screen. A key that matches a non-screen
            // preference throws.
            if (rootKey != null) {
                final Preference root = toScreen.D(rootKey);
                // The preference found by the key must be a screen
                if (root instanceof PreferenceScreen)
                    preferenceScreen = (PreferenceScreen) root;
                else
                    throw new IllegalArgumentException("Preference object with key "
                            + rootKey + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen prefRoot = preferenceScreen;
        boolean result = false;
        PreferenceManager preferenceManager = d0;
        PreferenceGroup oldRoot = preferenceManager.h;
        // The root is swapped only when it differs. The old root gets s() first, and result
        // records whether a swap happened.
        if (prefRoot != oldRoot) {
            if  (oldRoot != null) {
                oldRoot.s();
            }
            preferenceManager.h = prefRoot;
            result = true;
        }
        if (result && prefRoot != null) {
            f0 = true;
            // The hasMessages check means repeated calls queue at most one message with code 1.
            if (g0 && !i0.hasMessages(INITIAL_VALUE + 1))
                i0.obtainMessage(INITIAL_VALUE + 1).sendToTarget();
        }
        // If the key is absent, the listener is skipped. If the key belongs to a
        // non-ListPreference, the cast throws.
        ListPreference theme = (ListPreference) k("theme_prefs");
        if (theme != null) theme.i = ThemePreferenceListener.INSTANCE;
        // Password preference
        EditTextPreference passwordField = (EditTextPreference) k("fr_passw");
        if (passwordField != null) {
            // Set listener of the password field
            passwordField.Y = PasswordFieldListener.INSTANCE;
        }
        EditTextPreference id = (EditTextPreference) k("id");
        if (id != null) {
            // Unlike the shared INSTANCE listeners, this one is created per call and holds this
            // fragment.
            id.i = new IdPreferenceListener(this);
        }
    }
}

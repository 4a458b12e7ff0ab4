package ru.quaralix.seonsoft.rkeym.ui;

import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.IdPreferenceListener;
import app.settings.PasswordFieldListener;
import app.settings.ThemePreferenceListener;

import ru.quaralix.seonsoft.rkeym.R;

/**
 * Fragment that show settings and preferences
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    public static final int INITIAL_VALUE = 0;

    /**
     * Initial method of preference screen building
     * @param rootKey key of the root preference screen, or null for the whole hierarchy
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        // If the key is absent, the listener is skipped. If the key belongs to a
        // non-ListPreference, the cast throws.
        ListPreference theme = findPreference("theme_prefs");
        if (theme != null) theme.setOnPreferenceChangeListener(ThemePreferenceListener.INSTANCE);
        // Password preference
        EditTextPreference passwordField = findPreference("fr_passw");
        if (passwordField != null) {
            // Set listener of the password field
            passwordField.setOnBindEditTextListener(PasswordFieldListener.INSTANCE);
        }
        EditTextPreference id = findPreference("id");
        if (id != null) {
            // Unlike the shared INSTANCE listeners, this one is created per call and holds this
            // fragment.
            id.setOnPreferenceChangeListener(new IdPreferenceListener(this));
        }
    }
}

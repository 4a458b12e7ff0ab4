/*
 * Maps the theme preference's values "light", "dark" and "system" to AppCompat's default night
 * mode, which AppCompat then applies to its activities.
 */
package app.settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/**
 * Applies the chosen theme at once, the way MainActivity applies the stored one at start.
 */
public final class ThemePreferenceListener implements Preference.OnPreferenceChangeListener {
    public static final ThemePreferenceListener INSTANCE = new ThemePreferenceListener();

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ("light".equals(newValue)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("dark".equals(newValue)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("system".equals(newValue)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // Returning true lets the preference store the new value. Any other value is stored as
        // well, but the night mode stays as it was.
        return true;
    }
}

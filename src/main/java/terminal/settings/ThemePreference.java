/*
 * Shows the stored theme name as the theme row's summary, and when a new theme is picked, stores
 * it and displays it.
 */
package terminal.settings;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;

import preferences.AbstractSettingsCategory;

public class ThemePreference extends AbstractSettingsCategory implements Preference.OnPreferenceChangeListener {

    private ListPreference themePreference;

    public ThemePreference(Context context, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
    }

    private void initThemePreference() {
        themePreference = (ListPreference) findPreference(R.string.settings_key_theme);
        // Falls back to "Light" when no theme is stored under the row's key.
        themePreference.setSummary(sharedPreferences.getString(context.getString(R.string.settings_key_theme), "Light"));
        themePreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public void initPreferences() {
        initThemePreference();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == themePreference) {
            sharedPreferences.edit().putString(preference.getKey(), (String) newValue).apply();
            themePreference.setValue((String) newValue);
            AppStorage.getInstance().saveTheme((String) newValue);
            themePreference.setSummary((String) newValue);
        }
        // Returning false tells the preference framework not to apply the change itself; the
        // branch above has already written the value to shared preferences and AppStorage and
        // updated the row.
        return false;
    }
}

package terminal.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.server.auditor.ssh.client.R;

import preferences.AbstractSettingsCategory;

/**
 * The settings list of the profile screen (ProfileScreen): inflates the preference screen and
 * hands each category of it to the AbstractSettingsCategory that sets it up and stores its values.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    private TerminalPreferences terminalPreferences;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // The activity is the context: the categories open dialogs and observe data with it.
        Context context = requireActivity();
        FragmentManager fragmentManager = getParentFragmentManager();
        terminalPreferences = new TerminalPreferences(context, fragmentManager, category("settings_category_terminal"));
        AbstractSettingsCategory[] categories = {
                terminalPreferences,
                new ThemePreference(context, category("settings_category_theme")),
                new NotificationPreference(context, category("settings_category_notification")),
                new AccountPreferences(context, fragmentManager, category("settings_category_account"), this::startActivity),
                new HelpPreferences(context, fragmentManager, category("settings_category_help")),
        };
        for (AbstractSettingsCategory settingsCategory : categories) {
            settingsCategory.loadAllPreferences();
        }
    }

    /** Redraws the font summary once the font style dialog has saved a choice. */
    public void refreshFontSettings() {
        if (terminalPreferences != null) {
            terminalPreferences.refreshFontSettings();
        }
    }

    private PreferenceCategory category(String key) {
        return findPreference(key);
    }
}

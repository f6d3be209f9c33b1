/*
 * Checks, under Robolectric, that ThemePreference shows the theme list preference's current theme
 * as its summary. It also checks that a new theme handed to the change listener updates the
 * summary, the value and the app's stored preferences together.
 */
package terminal.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemePreferenceTest {

    @Test
    public void choosingATheme_storesItAndShowsItAsTheSummary() {
        Context context = RuntimeEnvironment.getApplication();
        // The category joins a screen made by a PreferenceManager before the theme is added to it,
        // so the preference sits in a managed hierarchy as it would in the settings screen.
        PreferenceScreen screen = new PreferenceManager(context).createPreferenceScreen(context);
        PreferenceCategory category = new PreferenceCategory(context);
        screen.addPreference(category);
        ListPreference theme = new ListPreference(context);
        theme.setKey(context.getString(R.string.settings_key_theme));
        category.addPreference(theme);

        new ThemePreference(context, category).loadAllPreferences();
        // Before any change the summary reads Light, the theme shown when this fresh test
        // application has stored none.
        assertEquals("Light", theme.getSummary().toString());

        // callChangeListener only calls the listener, as a user's pick would; ListPreference
        // stores nothing itself here, so the three checks below show the listener did each update.
        theme.callChangeListener("Dark");

        assertEquals("Dark", theme.getSummary().toString());
        assertEquals("Dark", theme.getValue());
        assertEquals("Dark", TermiusStorage.getInstance().getPreferences()
                .getString(context.getString(R.string.settings_key_theme), null));
    }
}

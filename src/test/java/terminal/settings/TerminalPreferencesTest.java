/*
 * Checks that TerminalPreferences writes the scrollback and cursor-speed choices where a new
 * terminal session reads them. A preference category is built by hand with rows under ten settings
 * keys, and loadAllPreferences is called over it. The test types 5000 into the scrollback dialog
 * and picks an entry in the cursor-speed list. It then checks the list row's summary and a fresh
 * TerminalSessionSettings built from TermiusStorage's repository.
 */
package terminal.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import terminalconfig.TerminalSessionSettings;

/** Terminal settings: the scrollback and cursor speed chosen there are what a new terminal session reads. */
@RunWith(RobolectricTestRunner.class)
public class TerminalPreferencesTest {

    @Test
    public void scrollbackAndCursorSpeedReachTheTerminalSessionSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Context context = activity;
        PreferenceScreen screen = new PreferenceManager(context).createPreferenceScreen(context);
        PreferenceCategory category = new PreferenceCategory(context);
        screen.addPreference(category);
        // Each key gets the row type the test relies on: cursor speed is read back below as a
        // ListPreference, and the toggles are switch rows.
        for (int key : new int[]{R.string.settings_key_font_settings, R.string.settings_key_emulation_type,
                R.string.shortcuts_title, R.string.settings_key_back_buffer_size, R.string.settings_key_bell_settings}) {
            add(category, new Preference(context), context.getString(key));
        }
        for (int key : new int[]{R.string.settings_key_hotkeys_settings, R.string.settings_key_cursor_speed}) {
            add(category, new ListPreference(context), context.getString(key));
        }
        for (int key : new int[]{R.string.settings_key_pinch_to_zoom, R.string.settings_key_enable_ac_for_new_connection,
                R.string.settings_key_prevent_sleep}) {
            add(category, new SwitchPreferenceCompat(context), context.getString(key));
        }
        new TerminalPreferences(context, activity.getSupportFragmentManager(), category).loadAllPreferences();

        // The scrollback dialog's view is an EditText; 5000 is typed, the positive button pressed
        // and the looper idled so the value is stored before the session is built.
        category.findPreference(context.getString(R.string.settings_key_back_buffer_size)).performClick();
        AlertDialog linesDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(linesDialog).getView()).setText("5000");
        linesDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListPreference cursorSpeed = category.findPreference(context.getString(R.string.settings_key_cursor_speed));
        cursorSpeed.performClick();
        // The summary must read "Very fast" and the session's swipe timer must be 40, so the
        // cursor-speed pick reaches the session as that timer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Very fast", cursorSpeed.getSummary().toString());
        // Built after both changes, the session reads the values from the repository, not from the
        // preference rows.
        TerminalSessionSettings session = new TerminalSessionSettings(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), context.getAssets(), null, 480, 640, 80, 20, 1f);
        assertEquals(5000, session.getBackBufferSize());
        assertEquals(40, session.getSwipeTimer());
    }

    /**
     * The key is set before the row is added, so findPreference can locate it by key.
     */
    private static void add(PreferenceCategory category, Preference preference, String key) {
        preference.setKey(key);
        category.addPreference(preference);
    }
}

package terminal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.ManageShortcutsActivity;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenKt;

import kotlin.Unit;

import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import nsd.NsdFragment;
import terminalconfig.TerminalSessionSettings;

/**
 * Job 52: the profile screen hosts the settings; what is chosen there is what a new terminal session reads, a word
 * typed for the scrollback lines is ignored, and "Keyboard shortcuts" opens the keyboard rows screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsScreenTest {

    @Before
    public void forgetTheStorageOfEarlierTests() throws Exception {
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void emulationAndFontSizeChosenOnTheProfileScreenReachTheTerminal() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ProfileScreenKt.ProfileScreen(null, composer, 0, 1);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = find(activity.getSupportFragmentManager(), SettingsFragment.class);

        settings.findPreference(activity.getString(R.string.settings_key_emulation_type)).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        settings.findPreference(activity.getString(R.string.settings_key_font_settings)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sizes = (ListView) find(activity.getSupportFragmentManager(), NsdFragment.class).getView();
        sizes.performItemClick(null, 8, 8);
        shadowOf(Looper.getMainLooper()).idle();

        settings.findPreference(activity.getString(R.string.settings_key_back_buffer_size)).performClick();
        AlertDialog linesDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(linesDialog).getView()).setText("lots");
        linesDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        settings.findPreference(activity.getString(R.string.shortcuts_title)).performClick();
        assertEquals(ManageShortcutsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String fontSummary = settings.findPreference(activity.getString(R.string.settings_key_font_settings)).getSummary().toString();
        assertTrue(fontSummary, fontSummary.contains("/14/"));
        TerminalSessionSettings session = new TerminalSessionSettings(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), activity.getAssets(), null, 480, 640, 80, 20, 1f);
        assertEquals("vt100", session.getEmulation());
        assertEquals(14, session.getFontSize());
        assertEquals(1000, session.getBackBufferSize());
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}

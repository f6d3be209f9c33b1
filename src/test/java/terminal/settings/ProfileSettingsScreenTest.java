/*
 * Exercises the settings hosted by the profile screen. Most tests start the app with
 * StartProgram.start, click the Settings tab and let it settle. They then locate SettingsFragment
 * anywhere in the fragment tree with find and click its rows by key. Results are checked where
 * they are kept: the TermiusStorage key-value repository, a fresh TerminalSessionSettings built
 * from it, a second start's configuration, or a rebuilt ManageShortcutsActivity. TermiusStorage's
 * static instance is cleared through reflection before and after every test. The sign-in test runs
 * against a local ApiServer whose address it passes in a system property.
 */
package terminal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.LoginHelper;
import androidx.preference.Preference;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.ManageShortcutsActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenKt;
import com.server.auditor.ssh.client.start.StartProgram;

import kotlin.Unit;

import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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
        // getDeclaredField reaches the private static field, and set(null, null) is valid because
        // the field is static. If the field were renamed, this would throw NoSuchFieldException
        // and every test would fail in setup.
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The account signed in here stays with this test's storage, not the next test's. */
    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        forgetTheStorageOfEarlierTests();
    }

    /** Keyboard (the settings' shortcuts row) edits the rows of extra keys: a row added, one removed, kept on return. */
    @Test
    public void theKeyboardScreenAddsAndRemovesRowsOfKeys() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Settings");
        StartProgram.settle();
        find(activity.getSupportFragmentManager(), SettingsFragment.class)
                .findPreference(activity.getString(R.string.shortcuts_title)).performClick();
        // Robolectric records the started intent instead of opening the activity; that intent is
        // used to build ManageShortcutsActivity here and again below.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        ManageShortcutsActivity keyboard = Robolectric.buildActivity(ManageShortcutsActivity.class, opened).setup().get();
        // Views are reached by position: inside content's first child, the next first child is a
        // column whose child 0 holds the rows, child 1 is the key field and child 2 is the add
        // control. A layout change at any of these positions breaks the casts.
        ViewGroup column = (ViewGroup) ((ViewGroup) keyboard.findViewById(android.R.id.content)).getChildAt(0);
        column = (ViewGroup) column.getChildAt(0);
        ViewGroup rows = (ViewGroup) column.getChildAt(0);
        EditText keys = (EditText) column.getChildAt(1);

        // The typed text has two spaces; it must come back unchanged, so the row keeps the text as
        // entered.
        keys.setText("ls  grep");
        column.getChildAt(2).performClick();
        column.getChildAt(2).performClick(); // nothing typed: no row
        // The first row is tapped and its dialog confirmed; idling afterwards lets the result be
        // handled before the screen is rebuilt.
        rows.getChildAt(0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A new activity built from the same intent shows only what was kept, not the first
        // activity's views. Exactly one row must remain, reading the typed text.
        ManageShortcutsActivity reopened = Robolectric.buildActivity(ManageShortcutsActivity.class, opened).setup().get();
        ViewGroup shown = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) reopened.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(1, shown.getChildCount());
        assertEquals("ls  grep", ((TextView) shown.getChildAt(0)).getText().toString());
    }

    /** Signed in from the settings' account row, the row shows the account without the tab being reopened. */
    @Test
    public void theAccountRowShowsTheAccountSignedInFromIt() throws Exception {
        // The server is started on port 0 and its address is read back through baseUrl.
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            // A Json instance that ignores unknown keys is shared by the client factory and the
            // API client.
            Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
            // The account is created directly through the API with the password hash from
            // LoginHelper, so the UI flow below only signs in.
            String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
            // runBlocking calls the suspending signUp from Java; the lambda's continuation c is
            // passed as signUp's last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json).signUp("ada@example.com", hash, c));
            FragmentActivity activity = (FragmentActivity) StartProgram.start();
            UiTree.click("Settings");
            StartProgram.settle();
            Preference row = find(activity.getSupportFragmentManager(), SettingsFragment.class)
                    .findPreference(activity.getString(R.string.settings_key_login));
            // Before signing in, the row shows the sign-in title.
            assertEquals(activity.getString(R.string.settings_login_title), row.getTitle().toString());

            row.performClick();
            // The intent recorded from the row click is used to build LoginActivity, whose screen
            // UiTree then drives.
            Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
            StartProgram.settle();
            UiTree.click("Continue with email");
            UiTree.input("Email", "ada@example.com");
            StartProgram.settle();
            UiTree.click("Continue");
            // After the email step, either the password form or an "Unlock" step may appear;
            // Unlock is tapped only when shown, and then the password form is awaited.
            waitFor(() -> UiTree.dump().contains("Forgot password?") || UiTree.find("Unlock") != null);
            if (UiTree.find("Unlock") != null) UiTree.click("Unlock");
            waitFor(() -> UiTree.dump().contains("Forgot password?"));
            UiTree.input("Enter a password", "correct horse");
            StartProgram.settle();
            UiTree.click("Continue");

            // The same row object must change its title to the account-security title, so the
            // settings fragment updates without the tab being reopened.
            waitFor(() -> activity.getString(R.string.account_security_item_title).equals(row.getTitle().toString()));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    /**
     * Checks done before each round, sleeps 20 ms and idles the looper until done holds or 60
     * seconds pass. done is then checked once more, so a condition met on the last idle passes; on
     * failure the message carries UiTree.dump.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiTree.dump(), done.getAsBoolean());
    }

    /** The theme picked in the Settings tab is the app's: the next start shows the screens dark. */
    @Test
    public void theDarkThemePickedInTheSettingsTabDarkensTheNextStart() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, which also holds the UI type,
        // and the first start must be light.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        UiTree.click("Settings");
        StartProgram.settle();
        SettingsFragment settings = find(activity.getSupportFragmentManager(), SettingsFragment.class);

        settings.findPreference(activity.getString(R.string.settings_key_theme)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preference library shows its list dialog as a DialogFragment under this tag in the
        // settings fragment's parent manager. An item of its list view is clicked directly.
        DialogFragment picker = (DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((androidx.appcompat.app.AlertDialog) picker.getDialog()).getListView().performItemClick(null, 1, 1);
        StartProgram.settle();

        // A second StartProgram.start must come up in night mode, so the choice outlives the
        // running activity.
        FragmentActivity next = (FragmentActivity) StartProgram.start();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    /** Cursor speed opens one picker: Fast picked there, no dialog stays open and the speed is kept. */
    @Test
    public void cursorSpeedOpensOnePickerThatClosesOnFast() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Settings");
        StartProgram.settle();
        find(activity.getSupportFragmentManager(), SettingsFragment.class)
                .findPreference(activity.getString(R.string.settings_key_cursor_speed)).performClick();
        // After the pick, none of the dialogs shown may still be showing. The value stored under
        // the cursor-speed key is read as a string, with "" if nothing was written.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        StartProgram.settle();

        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        assertEquals("75", TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
                .getString(activity.getString(R.string.settings_key_cursor_speed), ""));
    }

    /** Hotkeys opens one picker: Always picked there closes it, the row reads Always and a new session reads it. */
    @Test
    public void hotkeysOpensOnePickerThatClosesOnAlways() throws Exception {
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Settings");
        StartProgram.settle();
        Preference row = find(activity.getSupportFragmentManager(), SettingsFragment.class)
                .findPreference(activity.getString(R.string.settings_key_hotkeys_settings));
        row.performClick();
        StartProgram.settle();
        // Exactly one showing dialog after the click means the row opens a single picker.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StartProgram.settle();

        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        assertEquals("Always", row.getSummary().toString());
        // A TerminalSessionSettings built afterwards reads the repository, so its render scroll
        // offset shows what the hotkeys choice stored.
        assertEquals(0, new TerminalSessionSettings(TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
                activity.getAssets(), null, 480, 640, 80, 20, 1f).getRenderSettings().getScrollOffset());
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
        // The font-size row opens an NsdFragment whose view is cast to ListView; an item is
        // clicked by position.
        ListView sizes = (ListView) find(activity.getSupportFragmentManager(), NsdFragment.class).getView();
        sizes.performItemClick(null, 8, 8);
        shadowOf(Looper.getMainLooper()).idle();

        settings.findPreference(activity.getString(R.string.settings_key_back_buffer_size)).performClick();
        AlertDialog linesDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(linesDialog).getView()).setText("lots");
        linesDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the class of the started activity is checked; the activity is not built.
        settings.findPreference(activity.getString(R.string.shortcuts_title)).performClick();
        assertEquals(ManageShortcutsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The font row's summary must contain "/14/" and the session must read size 14, so the
        // list pick reaches both the row and the session.
        String fontSummary = settings.findPreference(activity.getString(R.string.settings_key_font_settings)).getSummary().toString();
        assertTrue(fontSummary, fontSummary.contains("/14/"));
        TerminalSessionSettings session = new TerminalSessionSettings(
                TermiusStorage.getInstance().getInsensitiveKeyValueRepository(), activity.getAssets(), null, 480, 640, 80, 20, 1f);
        assertEquals("vt100", session.getEmulation());
        assertEquals(14, session.getFontSize());
        assertEquals(1000, session.getBackBufferSize());
    }

    /**
     * Searches depth first, through each fragment and then the child manager of each added
     * fragment, and returns the first instance of type or null. Fragments not added are skipped
     * because getChildFragmentManager throws on a fragment not attached to a host. Callers chain
     * calls on the result, so a missing fragment surfaces as NullPointerException.
     */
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

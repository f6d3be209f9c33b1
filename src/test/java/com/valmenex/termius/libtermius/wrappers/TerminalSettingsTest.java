package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import terminal.settings.SettingsFragment;

/** Job 52: Prevent sleep switched on in the Settings tab keeps the terminal's screen on; the host's bell vibrates;
 * the more-keys popup offers the keys of the settings' keyboard rows. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSettingsTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        server.close();
    }

    @Test
    public void preventSleepKeepsTheTerminalOnAndTheBellVibrates() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        FragmentActivity main = (FragmentActivity) StartProgram.start();
        UiTree.click("Settings");
        StartProgram.settle();
        SettingsFragment settings = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) settings = (SettingsFragment) fragment;
        }
        settings.findPreference(main.getString(R.string.settings_key_prevent_sleep)).performClick();

        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        Intent terminal;
        do {
            terminal = shadowOf(app).getNextStartedActivity();
        } while (!TerminalActivity.class.getName().equals(terminal.getComponent().getClassName()));
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, terminal).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // The loopback shell echoes the typed bell back.
        activity.getTerminalView().sendText("\u0007\r");
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        TerminalSessionEngineTest.await(() -> shadowOf(vibrator).getMilliseconds() > 0);

        // The more-keys popup offers the keyboard row's keys after its snippets and SFTP entries: the default row's "-".
        activity.findViewById(R.id.key4).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        GridView moreKeys = (GridView) shadowOf(app).getLatestPopupWindow().getContentView();
        moreKeys.getAdapter().getView(6 + 8, null, moreKeys).findViewById(R.id.more_key).performClick();
        activity.getTerminalView().sendText("\r");
        TerminalSessionEngineTest.await(() -> activity.getTerminalView().getSession().getEmulator().getTranscriptText().contains("echo: -"));

        sessions.disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

/*
 * Drives the terminal screen through two sessions to the same loopback server, each given an
 * alias, which becomes its tab's label. The first session is opened into a TerminalActivity built
 * from the intent that openActiveTerminalSession started. Input is checked by polling the
 * transcript of whichever session the view shows. Tabs are switched by Ctrl+digit hotkeys and by
 * clicking the tab label in UiTree. Each tab is closed from its long-press menu. The test ends
 * when the activity finishes with no sessions left in the SessionManager singleton.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.compose.runtime.UiTree;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: the terminal screen that an open session starts: typed text, the extra keys and the more-keys popup reach
 * the shell and its output the terminal; tabs switch by tap and by Ctrl+digit hotkey (a digit past the tabs switches
 * nothing);
 * copied text pastes into the session; each tab's menu closes it, and the screen closes with the last tab.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalScreenTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // Each test gets its own server, which tearDown closes.
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private int connect(String alias) {
        ActiveConnection connection = server.connection(LoopbackSshServer.PASSWORD);
        // The alias is the text later matched by UiTree clicks and the "Switch to" toast.
        connection.setAlias(alias);
        return TerminalConnectionManager.enqueueStartTerminalSession(connection);
    }

    /**
     * Reads the session attached to the view at call time, so after a tab switch it follows the
     * shown tab.
     */
    private static String transcript(TerminalActivity activity) {
        return activity.getTerminalView().getSession().getEmulator().getTranscriptText();
    }

    private static void touch(View key) {
        // The keys act on a lone ACTION_UP at (0, 0); no ACTION_DOWN is sent first.
        key.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void hotkey(TerminalActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, KeyEvent.META_CTRL_ON));
    }

    @Test
    public void commandsTabsHotkeysCopyPasteAndClose() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // Sessions from an earlier test in the shared SessionManager must be gone first, or the
        // tabs would not be just these two.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        int first = connect("first");
        int second = connect("second");
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) != null && sessions.getTerminalSession(first).isConnected()
                && sessions.getTerminalSession(second) != null && sessions.getTerminalSession(second).isConnected());

        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, first);
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The screen shows the session whose id was opened, not the second one.
        assertEquals(first, activity.getViewModel().getTerminalSessionId());

        // "ls ", the "-" extra key, "l ", "|" from the more-keys popup, " wc" and return: the shell's echo reaches
        // the terminal.
        activity.getTerminalView().sendText("ls ");
        touch(activity.findViewById(R.id.key3));
        activity.getTerminalView().sendText("l ");
        touch(activity.findViewById(R.id.key4));
        // Touching key4 shows the more-keys popup, whose content is a GridView; its first item's
        // more_key yields the "|".
        GridView moreKeys = (GridView) shadowOf(app).getLatestPopupWindow().getContentView();
        moreKeys.getAdapter().getView(0, null, moreKeys).findViewById(R.id.more_key).performClick();
        // The carriage return ends the line, so the shell echoes the whole command that the assert
        // below waits for.
        activity.getTerminalView().sendText(" wc\r");
        TerminalSessionEngineTest.await(() -> transcript(activity).contains("echo: ls -l | wc"));

        // Ctrl+2 picks the second tab, counting from 1.
        hotkey(activity, KeyEvent.KEYCODE_2);
        TerminalSessionEngineTest.await(() -> activity.getViewModel().getTerminalSessionId() == second);
        assertEquals("Switch to second", ShadowToast.getTextOfLatestToast());
        // Only two tabs are open: Ctrl+9 leaves the second shown.
        hotkey(activity, KeyEvent.KEYCODE_9);
        // With no ninth tab, the toast carries an empty name after "Switch to ".
        TerminalSessionEngineTest.await(() -> "Switch to ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(second, activity.getViewModel().getTerminalSessionId());

        activity.getActionHandler().onCopy(second, "whoami\n");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("whoami\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The trailing newline of the pasted text is sent as a return, so the second session
        // echoes "whoami".
        activity.getActionHandler().onPaste();
        TerminalSessionEngineTest.await(() -> transcript(activity).contains("echo: whoami"));

        UiTree.click("first");
        TerminalSessionEngineTest.await(() -> activity.getViewModel().getTerminalSessionId() == first);

        UiTree.longClick("first");
        // Idling the main looper lets the tab menu appear before its Close item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.close));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) == null
                && activity.getViewModel().getTerminalSessionId() == second);
        UiTree.longClick("second");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.close));
        // Closing the last tab finishes the activity itself.
        TerminalSessionEngineTest.await(activity::isFinishing);
        assertTrue(sessions.getTerminalSessionIds().isEmpty());
    }
}

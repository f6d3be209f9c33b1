/*
 * Tests copy and paste end to end against a loopback SSH server that each test starts in setUp and
 * closes in tearDown. Sessions are queued through TerminalConnectionManager and found by id in the
 * SessionManager singleton. TerminalSessionEngineTest.await polls until each asynchronous step
 * shows. The first test wires a TerminalView and TerminalActionHandler by hand on a plain
 * Activity. The second goes through TerminalActivity, long-pressing the view for its action dialog
 * and sending Ctrl+N. Both tests disconnect their session and wait for it to go, so no session
 * outlives its test.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActionHandler;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.valmenex.terminal.view.TerminalView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.session.TerminalSession;

/** Job 14: text selected in a terminal is copied to the clipboard, and pasting sends the clipboard (a line break as a return) to the session. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalCopyPasteTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void copiedTextIsPastedIntoTheSession() throws Exception {
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        // Connecting runs off the test thread, so the id is polled until a connected session is
        // registered under it.
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) != null
                && SessionManager.getInstance().getTerminalSession(id).isConnected());
        TerminalSession session = SessionManager.getInstance().getTerminalSession(id);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TerminalView view = new TerminalView(activity);
        view.attachSession(session);
        TerminalActionHandler handler = new TerminalActionHandler(activity, view);
        int[] finished = {0};
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        handler.setFinishListener(() -> finished[0]++);
        view.setCopyMode(true);

        handler.onCopy(id, "df -h\nwhoami");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("df -h\nwhoami", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // Copying ends copy mode, which was switched on just before.
        assertFalse(view.isCopyMode());

        handler.onPaste();
        // The pasted newline is sent as a return, so "df -h" reaches the shell as a finished line
        // and comes back echoed.
        TerminalSessionEngineTest.await(() -> session.getEmulator().getTranscriptText().contains("echo: df -h"));
        // By now the finish listener must have fired twice, across the copy and the paste.
        assertEquals(2, finished[0]);
        SessionManager.getInstance().disconnectTerminalSession(id);
        // The session is disconnected and awaited, so the next test starts with no session open.
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) == null);
    }

    /** Job 14: in the terminal screen a long press offers Copy, Paste and the web searches of the line pressed; Ctrl+N opens quick connect. */
    @Test
    public void aLongPressOffersCopyPasteAndSearchAndCtrlNOpensQuickConnect() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // SessionManager is a singleton shared across tests, so this waits until no earlier
        // session lingers before opening one.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        // Waiting for the greeting as well as the connection ensures the transcript has text under
        // the spot the long press hits.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected()
                && sessions.getTerminalSession(id).getEmulator().getTranscriptText().contains(LoopbackSshServer.GREETING));
        android.app.Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        org.robolectric.android.controller.ActivityController<TerminalActivity> controller =
                Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TerminalActivity activity = controller.get();

        TerminalView view = activity.getTerminalView();
        // The touch-down at x 5, y 1 sets the pressed point; the clipboard check below shows that
        // this point lies on the greeting's line.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 1, 0));
        view.performLongClick();
        assertTrue(view.isCopyMode());
        androidx.appcompat.app.AlertDialog actions = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = actions.getListView();
        // The dialog lists four actions; Search Google sits at index 2, and index 0, clicked next,
        // copies the pressed line.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Search Google", list.getAdapter().getItem(2).toString());
        list.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LoopbackSshServer.GREETING, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(view.isCopyMode());

        // The hotkey is sent as a key-up with the Ctrl meta state set.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_N, 0, KeyEvent.META_CTRL_ON));
        // Quick connect opens over the terminal (the tab bar's dialog).
        TerminalSessionEngineTest.await(() -> androidx.compose.runtime.UiTree.nodes().stream()
                .anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));
        // The activity is torn down before the session is disconnected, and the manager is then
        // awaited until it holds no session.
        controller.pause().stop().destroy();
        sessions.disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

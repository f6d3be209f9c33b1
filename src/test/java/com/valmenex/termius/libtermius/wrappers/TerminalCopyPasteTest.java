package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActionHandler;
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
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) != null
                && SessionManager.getInstance().getTerminalSession(id).isConnected());
        TerminalSession session = SessionManager.getInstance().getTerminalSession(id);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TerminalView view = new TerminalView(activity);
        view.attachSession(session);
        TerminalActionHandler handler = new TerminalActionHandler(activity, view);
        int[] finished = {0};
        handler.setFinishListener(() -> finished[0]++);
        view.setCopyMode(true);

        handler.onCopy(id, "df -h\nwhoami");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("df -h\nwhoami", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertFalse(view.isCopyMode());

        handler.onPaste();
        TerminalSessionEngineTest.await(() -> session.getEmulator().getTranscriptText().contains("echo: df -h"));
        assertEquals(2, finished[0]);
        SessionManager.getInstance().disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) == null);
    }
}

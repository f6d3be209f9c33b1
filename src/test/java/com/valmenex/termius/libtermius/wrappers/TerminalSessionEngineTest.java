/*
 * Checks the SSH session engine against a loopback server that each test starts and closes.
 * Sessions are queued through TerminalConnectionManager and looked up by id in SessionManager.
 * Their transcripts are polled with await, which the other test classes in this package share. The
 * tests cover a working shell echoing input, a size figure logged through Timber when a session
 * closes, and a wrong password that leaves no session, no connection and no queued work.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.models.ActiveConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import app.session.TerminalSession;

/** Job 13: connecting an SSH host runs the connect flow and gives an interactive shell; a wrong password ends with the auth error. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSessionEngineTest {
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

    /**
     * Polls every 50 ms, idling the main looper between checks so work posted to the main thread
     * runs. The caller fails with "timed out" once 60 seconds pass.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aConnectedSessionShowsTheShellAndEchoesInput() throws Exception {
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));

        await(() -> SessionManager.getInstance().getTerminalSession(id) != null
                && SessionManager.getInstance().getTerminalSession(id).getEmulator().getTranscriptText().contains(LoopbackSshServer.GREETING));
        TerminalSession session = SessionManager.getInstance().getTerminalSession(id);
        // The carriage return submits the line, so the shell's echo of "uptime" appears in the
        // transcript.
        session.sendInput("uptime\r");
        await(() -> session.getEmulator().getTranscriptText().contains("echo: uptime"));
        assertTrue(SessionManager.getInstance().getTerminalSessionIds().contains(id));

        SessionManager.getInstance().disconnectTerminalSession(id);
        await(() -> SessionManager.getInstance().getTerminalSession(id) == null);
    }

    /** A session closed after showing output reports the size of what it showed (the analytics stand-in logs it). */
    @Test
    public void aClosedSessionReportsTheSizeOfWhatItShowed() throws Exception {
        // A thread-safe list, as logging may come from a thread other than the test's.
        java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        timber.log.Timber.Tree analytics = new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Only event 64 messages are kept; its last comma-separated field is the size.
                if (message.startsWith("analytics logEvent 64,")) events.add(message);
            }
        };
        timber.log.Timber.plant(analytics);
        try {
            int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
            await(() -> SessionManager.getInstance().getTerminalSession(id) != null
                    && SessionManager.getInstance().getTerminalSession(id).getEmulator().getTranscriptText().contains(LoopbackSshServer.GREETING));

            SessionManager.getInstance().disconnectTerminalSession(id);
            await(() -> !events.isEmpty());
            // The text after the last comma is taken; for "analytics logEvent 64, 1234" this gives
            // "1234", which must parse above zero.
            String size = events.get(0).substring(events.get(0).lastIndexOf(',') + 1).trim();
            assertTrue(events.get(0), Double.parseDouble(size) > 0);
        } finally {
            // Uprooting in finally keeps the tree from catching logs in later tests, even when an
            // assert fails.
            timber.log.Timber.uproot(analytics);
        }
    }

    @Test
    public void aWrongPasswordEndsTheAttemptWithTheAuthError() throws Exception {
        ActiveConnection connection = server.connection("not-the-password");
        int id = TerminalConnectionManager.enqueueStartTerminalSession(connection);

        // The active connection is dropped once the failed attempt ends, so its absence marks the
        // end.
        await(() -> SessionManager.getInstance().getActiveConnection(id) == null);
        assertNull(SessionManager.getInstance().getTerminalSession(id));
        // The check is case-insensitive, so "Auth" or "AUTH" in the message also pass.
        assertTrue(connection.getErrorMessage(), connection.getErrorMessage().toLowerCase().contains("auth"));
        // The failed attempt leaves nothing waiting in the connection flow queue.
        assertEquals(0, NewConnectionFlowQueue.INSTANCE.terminalSessionQueueSize());
    }
}

/*
 * Checks that open sessions become connection tabs, can be opened and can be closed together. The
 * test starts two sessions through TerminalConnectionManager and checks their ids appear in the
 * tab bar in start order. It opens the second through a TerminalSessionController and checks the
 * started TerminalActivity intent carries that session's id. It then closes both through
 * onIdsSelected and waits until tabs and sessions are gone.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.fragments.terminals.TerminalSessionController;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItem;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

import app.ui.connections.ConnectionActionListener;

/** Job 12: the open sessions appear as connection tabs; opening one shows it in the terminal screen; closing the selected ones ends them. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectionsListTest {
    /**
     * A new loopback server per test, closed in tearDown.
     */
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
     * Reads the current tab bar items, keeps only ConnectionTab entries and maps each to its
     * connection id, keeping the bar's order.
     */
    private static List<Long> connectionTabs() {
        return SessionManager.getInstance().terminalSessionHelper.getConnectionTabBarItems().getValue().getItems().stream()
                .filter(item -> item instanceof ConnectionTabItem.ConnectionTab)
                .map(item -> ((ConnectionTabItem.ConnectionTab) item).getData().getConnectionId())
                .collect(Collectors.toList());
    }

    @Test
    public void openSessionsAreListedOpenedAndClosedTogether() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // The id comes back at once while the session connects later, so each start is followed by
        // an await.
        int first = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) != null && sessions.getTerminalSession(first).isConnected());
        int second = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(second) != null && sessions.getTerminalSession(second).isConnected());
        // The tab bar updates separately from the session list, so the test waits for both tabs.
        TerminalSessionEngineTest.await(() -> connectionTabs().size() == 2);
        // The int ids are widened to long to equal the Long ids the tab items carry.
        assertEquals(List.of((long) first, (long) second), connectionTabs());

        Application app = RuntimeEnvironment.getApplication();
        // Both listener callbacks do nothing; the test checks the started intent instead.
        TerminalSessionController controller = new TerminalSessionController(app, new ConnectionActionListener() {
            @Override public void onConnectionOpened(Connection connection) { }
            @Override public void onConnectionDeleted(Connection connection) { }
        });
        controller.openSession(sessions.getActiveConnection(second), second);
        // The controller was given the application, so the started activity is recorded on the
        // application's shadow.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TerminalActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(second, opened.getIntExtra(TerminalConnectionManager.EXTRA_SESSION_ID, -1));

        // Passing both ids with true closes both sessions, as the waits below show.
        controller.onIdsSelected(new long[]{first, second}, true);
        // The tabs are published after the sessions are deleted on the SSH threads: the ids are read once they are.
        TerminalSessionEngineTest.await(() -> connectionTabs().isEmpty() && sessions.getTerminalSessionIds().isEmpty());
        // No active terminal connection is left after both closes.
        assertTrue(sessions.getActiveTerminalConnection().isEmpty());
    }
}

/*
 * Tests opening connections from the home screen's hosts list against loopback SSH servers. The
 * helpers save a host directly in the database (identity, SSH config with port, link row and host)
 * and find a host's row in the list's recycler view. The tests tap or long-press rows and then
 * check the session manager's sessions, the intent that opens the terminal screen, or the saved
 * host and local-config rows. The session manager is shared across tests. Each test waits for it
 * to be empty before starting, and disconnects every session it opened before ending.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.connection.ConnectionType;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A saved host tapped in the hosts list of the home connects, and the terminal screen opens on its session; a long-pressed one connects from the Connect button of the action-mode bar. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostsListConnectTest {
    /**
     * Each test gets a new server from setUp, which tearDown closes.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        server.close();
    }

    /**
     * Package-private so other tests in the package can reuse it. It forces a measure and a 1000
     * by 20000 layout, so the recycler binds its rows without a screen. It returns the first row
     * whose text starts with the given text, and null when no hosts fragment has a view or no row
     * matches.
     */
    static View row(FragmentActivity activity, String text) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HostsRecyclerFragment && fragment.getView() != null) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                list.measure(0, 0);
                list.layout(0, 0, 1000, 20000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (((TextView) list.getChildAt(i)).getText().toString().startsWith(text)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    private void saveLoopbackHost() {
        // Saves a host titled "loopback" that points at this test's server.
        saveHost("loopback", server.port());
    }

    /**
     * Each call inserts its own identity with the loopback user and password, plus a config with
     * the given port and a link row between them. The host points only at that config, so its port
     * and login both come from it. The address is always 127.0.0.1.
     */
    static void saveHost(String title, int port) {
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "demo", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(port);
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel(title, "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
    }

    @Test
    public void aTappedHostConnectsAndItsTerminalOpens() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // Earlier tests' sessions must have ended, so the single session counted below is this
        // test's.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        saveLoopbackHost();

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        TerminalSessionEngineTest.await(() -> row(activity, "loopback") != null);
        row(activity, "loopback").performClick();

        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        // The id is read once the session is connected, for comparison with the id the terminal
        // intent carries.
        int sessionId = sessions.getTerminalSessionIds().get(0);
        Intent[] terminal = new Intent[1];
        // Each call to getNextStartedActivity takes the next queued intent, so intents for other
        // screens are read and skipped until the terminal's intent arrives. The one-element array
        // holds the match because a lambda cannot assign a local variable.
        TerminalSessionEngineTest.await(() -> {
            Intent next = shadowOf((Activity) activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && TerminalActivity.class.getName().equals(next.getComponent().getClassName())) {
                terminal[0] = next;
            }
            return terminal[0] != null;
        });
        assertNotNull(terminal[0]);
        // The -1 default makes the assertion fail if the extra is missing.
        assertEquals(sessionId, terminal[0].getIntExtra(TerminalConnectionManager.EXTRA_SESSION_ID, -1));
        sessions.disconnectTerminalSession(sessionId);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    @Test
    public void aLongPressedHostConnectsFromTheConnectButton() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        saveLoopbackHost();
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        TerminalSessionEngineTest.await(() -> row(activity, "loopback") != null);

        // A long press puts the list into action mode instead of connecting.
        row(activity, "loopback").performLongClick();
        // The action-mode bar shows the pick's count and the host menu.
        TerminalSessionEngineTest.await(() -> UiTree.find("Close") != null);
        // UiTree.dump() is the failure message, so a missing "1" count prints the whole tree.
        assertNotNull(UiTree.dump(), UiTree.find("1"));
        UiTree.click("Connect");

        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /**
     * Tap a host, Back out of its terminal, tap another host: the second one's terminal opens and its server gets the shell.
     * Before them, a host whose server takes the connection but never answers is disconnected from the list while it
     * still connects: it holds up neither.
     */
    @Test
    public void aSecondHostTappedAfterBackFromTheFirstTerminalConnects() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // Port 0 lets the system choose free ports. The plain socket on loopback is never accepted
        // from or written to, so a client can open a TCP connection to it but never gets an SSH
        // reply. Try-with-resources closes both when the test ends.
        try (LoopbackSshServer other = new LoopbackSshServer();
             java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            saveLoopbackHost();
            saveHost("other", other.port());
            saveHost("silent", silent.getLocalPort());
            FragmentActivity home = (FragmentActivity) StartProgram.start();
            UiTree.click("Hosts");
            TerminalSessionEngineTest.await(() -> row(home, "silent") != null);
            row(home, "silent").performClick();
            // Only the session's existence is awaited; against the silent port it never finishes
            // connecting.
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1);
            row(home, "silent").performLongClick();
            TerminalSessionEngineTest.await(() -> UiTree.find("Disconnect") != null);
            UiTree.click("Disconnect");
            // The list must be empty again before the two real hosts are tried, so the silent
            // host's stalled connection cannot be mistaken for theirs.
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
            // The home goes through its lifecycle in Android's order under the terminal screen and back.
            org.robolectric.shadows.ActivityReflector main = org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector.class, home);
            for (String title : new String[] {"loopback", "other"}) {
                // The first pass must reach the test's own server and the second the extra one.
                LoopbackSshServer target = title.equals("loopback") ? server : other;
                TerminalSessionEngineTest.await(() -> row(home, title) != null);
                row(home, title).performClick();
                Intent[] started = new Intent[1];
                TerminalSessionEngineTest.await(() -> {
                    Intent next = shadowOf((Activity) home).getNextStartedActivity();
                    if (next != null && TerminalActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
                    return started[0] != null;
                });
                // The home is paused, the terminal activity is built from the captured intent and
                // set up, and only then is the home stopped, which is the order Android uses when
                // one activity covers another.
                main.performPause();
                org.robolectric.android.controller.ActivityController<TerminalActivity> terminal = Robolectric.buildActivity(TerminalActivity.class, started[0]).setup();
                main.performStop(false, "test");
                // The terminal shows the shell's greeting from this host's server.
                TerminalSessionEngineTest.await(() -> terminal.get().getTerminalView().getSession() != null
                        && terminal.get().getTerminalView().getSession().getEmulator().getTranscriptText().contains(LoopbackSshServer.GREETING)
                        && target.server.getActiveSessions().size() == 1);
                // The way back mirrors the way in: the terminal handles Back and pauses, the home
                // restarts and resumes, then the terminal is stopped and destroyed.
                terminal.get().getOnBackPressedDispatcher().onBackPressed();
                terminal.pause();
                main.performRestart(true);
                main.performResume(false, "test");
                terminal.stop().destroy();
                StartProgram.settle();
            }
            // The ids are copied first because disconnecting removes them from the list being
            // read.
            for (int id : new java.util.ArrayList<>(sessions.getTerminalSessionIds())) sessions.disconnectTerminalSession(id);
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        }
    }

    /** Jobs 3 and 4: "+" offers a new local terminal; its editor's label and shell are saved as a local host, which is listed and, tapped, runs the shell. */
    @Test
    public void aNewLocalHostIsListedAndOpensALocalShell() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();
        // The first node flagged icon=Add is taken, then its parents are walked up until one has a
        // click handler, since the icon node itself need not be clickable.
        UiNode add = UiTree.nodes().stream().filter(n -> n.flags.contains("icon=Add")).findFirst().get();
        while (add.onClick == null) {
            add = add.parent;
        }
        add.onClick.invoke();
        TerminalSessionEngineTest.await(() -> UiTree.find("New local terminal") != null);
        UiTree.click("New local terminal");
        TerminalSessionEngineTest.await(() -> UiTree.find("Shell") != null);
        UiTree.input("Label", "device shell");
        // The device's own shell is not on this machine's path: the test names this machine's.
        UiTree.input("Shell", "/bin/sh");
        UiTree.click("Save");

        TerminalSessionEngineTest.await(() -> row(activity, "device shell") != null);
        HostDBModel saved = new HostsDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(h -> "device shell".equals(h.getTitle())).findFirst().get();
        // The shell path is stored on the local config that the saved host references, not on the
        // host row.
        assertEquals("/bin/sh", new LocalConfigDBAdapter().getItemByLocalId(saved.getLocalConfigId()).getLocalShellPath());

        row(activity, "device shell").performClick();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        int sessionId = sessions.getTerminalSessionIds().get(0);
        // The session must be local, so the tap ran the shell and did not open SSH.
        assertEquals(ConnectionType.local, sessions.getActiveConnection(sessionId).getType());
        sessions.disconnectTerminalSession(sessionId);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());

        // The list's Edit opens it in the same editor; a new label keeps its local config.
        row(activity, "device shell").performLongClick();
        TerminalSessionEngineTest.await(() -> UiTree.find("Edit") != null);
        UiTree.click("Edit");
        TerminalSessionEngineTest.await(() -> UiTree.find("Shell") != null);
        UiTree.input("Label", "device shell 2");
        UiTree.click("Save");
        // The title is polled by the host's database id, so the wait is for an edit of the same
        // row and not a new one.
        TerminalSessionEngineTest.await(() -> "device shell 2".equals(new HostsDBAdapter().getItemByLocalId(saved.getIdInDatabase()).getTitle()));
        // The same local config id shows that the edit updated the existing config instead of
        // creating another.
        assertEquals(saved.getLocalConfigId(), new HostsDBAdapter().getItemByLocalId(saved.getIdInDatabase()).getLocalConfigId());
        assertEquals("/bin/sh", new LocalConfigDBAdapter().getItemByLocalId(saved.getLocalConfigId()).getLocalShellPath());
    }
}

/*
 * Walks the connect flow's dialogs against a loopback SSH server and, in one test, a scripted
 * Telnet socket. Each test saves a host with saveHost and starts the UI. It taps the host with
 * tapHost and waits with dialogShowing for a dialog holding given text, then fills its field with
 * field or presses a button. It checks the outcome in SessionManager, the known-hosts table or the
 * shared ConnectionFlowState. Most tests first wait for no open sessions, because SessionManager
 * is a singleton shared between tests. tearDown drains the flow's request queue before closing the
 * server.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.start.StartProgram;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Issue 22.3: the connect flow asks in its dialog (password, new or changed host key, host chain, startup snippet
 * variables) and shows a refused login.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectFlowDialogTest {
    /**
     * A new loopback server per test; saveHost gives its port to any config that has none.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before the adapters in saveHost and the tests touch the database.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        // The flow state outlives the test's screens: a request left unanswered would hold back the next test's.
        ConnectionFlowState.RequestQueue queue = app.di.ServiceModule.getConnectionFlowState().getRequestQueue();
        // Each pass answers whatever request is current with null; the loop stops only when the
        // flow state reports finished.
        while (!app.di.ServiceModule.getConnectionFlowState().isFinished()) {
            queue.answerCurrent(queue.getCurrentRequest(), null);
        }
        // The storage outlives the test's preferences too.
        com.server.auditor.ssh.client.app.TermiusStorage.getInstance().setProMode(false);
        UiTree.reset();
        server.close();
    }

    /**
     * Uses a fresh config, so the host points at this test's server.
     */
    private long saveHost(String label, String password) {
        return saveHost(label, password, new SshRemoteConfigDBModel());
    }

    /**
     * Rows are written in dependency order (identity, config, join row, host), because each needs
     * an id made by an earlier one. A null password saves an identity with none, which the
     * no-password test relies on. The port is set only when the caller left it null, so a config
     * already aimed at another server, such as the chain target, keeps its port. Returns the
     * host's local id.
     */
    private long saveHost(String label, String password, SshRemoteConfigDBModel config) {
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, password, "", false));
        if (config.getPort() == null) {
            config.setPort(server.port());
        }
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel(label, "127.0.0.1");
        host.setSshConfigId(configId);
        return new HostsDBAdapter().postItem(host);
    }

    /** The newest dialog that is showing, once it shows this text. */
    static AlertDialog dialogShowing(String text) throws InterruptedException {
        // A one-slot array lets the lambda record the match, since a lambda can only capture
        // effectively final locals.
        AlertDialog[] found = new AlertDialog[1];
        TerminalSessionEngineTest.await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only the newest dialog is checked; an older dialog still showing the text is never
            // returned.
            found[0] = dialog != null && dialog.isShowing() && textOf(dialog).contains(text) ? dialog : null;
            return found[0] != null;
        });
        return found[0];
    }

    private static String textOf(AlertDialog dialog) {
        // Collects from the window's whole decor view, so title, message, input text and button
        // labels all count as the dialog's text.
        return collect(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first walk: each TextView adds its text and a newline, and each ViewGroup adds its
     * children's text in child order. EditText and Button are TextViews, so typed text and button
     * labels are included.
     */
    static String collect(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(collect(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Returns the first EditText in depth-first order, or null when there is none; each dialog
     * used here holds a single input.
     */
    static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapHost(FragmentActivity activity, String label) throws InterruptedException {
        // The Hosts tab is clicked every time, so the helper also works right after a fresh start
        // or a UI reset.
        UiTree.click("Hosts");
        TerminalSessionEngineTest.await(() -> HostsListConnectTest.row(activity, label) != null);
        HostsListConnectTest.row(activity, label).performClick();
    }

    /**
     * Expects exactly one session, so it only fits tests that opened a single terminal.
     */
    private static void awaitConnectedAndClose() throws InterruptedException {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    @Test
    public void aHostWithNoPasswordAsksForItAndConnects() throws Exception {
        // A session left by an earlier test would break the size() == 1 checks below, so the test
        // waits for none.
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSessionIds().isEmpty());
        // No password is stored, so the flow has to ask for one.
        saveHost("no-password", null);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "no-password");

        AlertDialog dialog = dialogShowing("Password for demo@127.0.0.1");
        field(dialog.getWindow().getDecorView()).setText(LoopbackSshServer.PASSWORD);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitConnectedAndClose();
    }

    @Test
    public void aWrongPasswordIsShownAndAChangedHostKeyIsAskedAndStored() throws Exception {
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSessionIds().isEmpty());
        // The stored password is refused; this first attempt also records the server's key in the
        // known-hosts table.
        saveHost("wrong-password", "not-the-password");
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "wrong-password");
        AlertDialog failure = dialogShowing("Authentication failed");
        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server's key is now known; a different key of its type stands in its place.
        String hostname = "[127.0.0.1]:" + server.port();
        KnownHostsDBAdapter knownHosts = new KnownHostsDBAdapter();
        KnownHostsDBModel entry = knownHosts.getItemListWhichNotDeleted().stream()
                .filter(e -> hostname.equals(e.getHostname())).findFirst().get();
        String serverKey = entry.getPublicKey();
        // The type is taken from the server's first loaded key pair, so the stored entry keeps the
        // server's key type and differs only in the key body.
        String keyType = KeyUtils.getKeyType(server.server.getKeyPairProvider().loadKeys(null).iterator().next().getPublic());
        // The new body cannot match the server's key, so the next connection sees the key as
        // changed.
        entry.setPublicKey(keyType + " AAAAold");
        knownHosts.putItem(entry);

        // A second host with the right password, so after the key question the login succeeds.
        saveHost("changed-key", LoopbackSshServer.PASSWORD);
        // Clears the first start's screens before the UI is started again.
        UiTree.reset();
        activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "changed-key");
        AlertDialog changed = dialogShowing("has changed");
        // Accepting the changed key lets the connection go on and writes the server's key back
        // over the replaced one.
        changed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitConnectedAndClose();
        // The entry again holds the key read before the replacement, which shows that accepting
        // stored the new key.
        assertEquals(serverKey, knownHosts.getItemListWhichNotDeleted().stream()
                .filter(e -> hostname.equals(e.getHostname())).findFirst().get().getPublicKey());
        // No request is left pending in the shared flow state.
        assertTrue(app.di.ServiceModule.getConnectionFlowState().isFinished());
    }

    /** Job 30: a changed host key cancelled keeps the old key and ends the attempt with no failure shown. */
    @Test
    public void aChangedHostKeyCancelledShowsNoFailure() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        KnownHostsDBAdapter knownHosts = new KnownHostsDBAdapter();
        // No connection has run yet, so the entry for server.knownHostname() is already present;
        // findFirst().get() throws if it is not.
        KnownHostsDBModel entry = knownHosts.getItemListWhichNotDeleted().stream()
                .filter(e -> server.knownHostname().equals(e.getHostname())).findFirst().get();
        // server.hostKey() is "type body"; the type token is kept and the body replaced, as in the
        // test above.
        String oldKey = server.hostKey().split(" ")[0] + " AAAAold";
        entry.setPublicKey(oldKey);
        knownHosts.putItem(entry);
        saveHost("changed-key", LoopbackSshServer.PASSWORD);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "changed-key");
        AlertDialog changed = dialogShowing("has changed");
        // The negative button refuses the changed key.
        changed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // Lets pending UI work run, so a failure dialog raised late would show before the checks.
        StartProgram.settle();
        assertTrue(app.di.ServiceModule.getConnectionFlowState().isFinished());
        // The newest dialog is still the changed-key one, so no failure dialog followed the
        // cancel.
        assertEquals(changed, ShadowAlertDialog.getLatestAlertDialog());
        // Cancelling left the replaced key untouched.
        assertEquals(oldKey, knownHosts.getItemListWhichNotDeleted().stream()
                .filter(e -> server.knownHostname().equals(e.getHostname())).findFirst().get().getPublicKey());
    }

    /** Job 13: a Telnet login that the server refuses is shown as a refused SSH login is, and opens no terminal. */
    @Test
    public void aRefusedTelnetLoginIsShownAndOpensNoTerminal() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // Port 0 picks a free port, the backlog is 1 and the socket binds to loopback;
        // try-with-resources closes it when the test ends.
        try (java.net.ServerSocket telnet = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // Plays one scripted login on its own thread: a login prompt, read a line, a password
            // prompt, read a line, then a refusal. Any IOException ends the thread silently.
            new Thread(() -> {
                try (java.net.Socket client = telnet.accept()) {
                    java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream()));
                    client.getOutputStream().write("login: ".getBytes());
                    in.readLine();
                    client.getOutputStream().write("Password: ".getBytes());
                    in.readLine();
                    client.getOutputStream().write("\r\nLogin incorrect\r\n".getBytes());
                } catch (java.io.IOException ignored) {
                }
            }).start();
            // The identity's password does not matter to the script, which refuses whatever it
            // reads.
            long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, "not-the-password", "", false));
            TelnetRemoteConfigDBModel config = new TelnetRemoteConfigDBModel();
            config.setPort(telnet.getLocalPort());
            long configId = new TelnetConfigDBAdapter().postItem(config);
            new TelnetConfigIdentityDBAdapter().postItem(new TelnetConfigIdentityDBModel(configId, identityId));
            HostDBModel host = new HostDBModel("telnet-host", "127.0.0.1");
            // A Telnet config instead of an SSH one, so the host connects over Telnet.
            host.setTelnetConfigId(configId);
            new HostsDBAdapter().postItem(host);
            FragmentActivity activity = (FragmentActivity) StartProgram.start();
            tapHost(activity, "telnet-host");

            // The refusal shows the same "Authentication failed" dialog that a refused SSH login
            // shows.
            dialogShowing("Authentication failed").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
            StartProgram.settle();
            // No activity was started, so no terminal screen opened.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /** A first-seen host key is asked: refused, the attempt ends and nothing is stored; accepted, it is stored. */
    @Test
    public void aFirstSeenHostKeyIsAskedAndStoredOnlyWhenAccepted() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // The server's key is no longer known, so the next connection meets it for the first time.
        server.forgetHostKey();
        saveHost("first-seen", LoopbackSshServer.PASSWORD);
        KnownHostsDBAdapter knownHosts = new KnownHostsDBAdapter();
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "first-seen");
        AlertDialog refused = dialogShowing("can't be established");
        // The question names the entry key the host would be stored under.
        assertTrue(textOf(refused).contains(server.knownHostname()));
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits for both conditions, so the known-hosts check below runs only once the refused
        // attempt has fully ended.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty()
                && app.di.ServiceModule.getConnectionFlowState().isFinished());
        assertTrue(knownHosts.getItemListWhichNotDeleted().stream()
                .noneMatch(e -> server.knownHostname().equals(e.getHostname())));

        // A fresh UI for the second attempt, in which the key is accepted.
        UiTree.reset();
        activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "first-seen");
        dialogShowing("can't be established").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitConnectedAndClose();
        // The stored key equals server.hostKey() exactly.
        assertEquals(server.hostKey(), knownHosts.getItemListWhichNotDeleted().stream()
                .filter(e -> server.knownHostname().equals(e.getHostname())).findFirst().get().getPublicKey());
    }

    /** The startup snippet's variables are asked before the session starts; the filled script runs. */
    @Test
    public void aStartupSnippetsVariablesAreAskedAndTheFilledScriptRuns() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // The {{word}} placeholder is the variable the flow has to ask for before the session
        // starts.
        SnippetDBModel snippet = new SnippetDBModel("greet", "echo {{word}}");
        snippet.setScriptStructure("echo {{word}}");
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setStartupSnippetId(new SnippetDBAdapter().postItem(snippet));
        saveHost("with-variables", LoopbackSshServer.PASSWORD, config);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        tapHost(activity, "with-variables");

        // The variables dialog shows the unfilled script, so the template text identifies it.
        AlertDialog dialog = dialogShowing("echo {{word}}");
        // "hello" fills {{word}}, turning the script into "echo hello".
        field(dialog.getWindow().getDecorView()).setText("hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The expected text is the filled command as the loopback server answers it, so the filled
        // script, not the template, was run.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).getEmulator().getTranscriptText()
                .contains("echo: echo hello"));
        // The session is already connected here; the helper just closes it and waits for the empty
        // list.
        awaitConnectedAndClose();
    }

    /** A host behind a jump host: the chain is asked, its tunnel opens, the session runs through it and closes it. */
    @Test
    public void aHostChainIsAskedAndTheSessionGoesThroughIt() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // Pro mode is switched on for the host chain; tearDown switches it back off.
        com.server.auditor.ssh.client.app.TermiusStorage.getInstance().setProMode(true);
        // A second server is the target behind the jump host; try-with-resources closes it after
        // the test.
        try (LoopbackSshServer target = new LoopbackSshServer()) {
            // The jump host uses the default config, so it points at the test's main server.
            long jumpId = saveHost("jump", LoopbackSshServer.PASSWORD);
            SshRemoteConfigDBModel behind = new SshRemoteConfigDBModel();
            behind.setPort(target.port());
            long targetId = saveHost("behind-jump", LoopbackSshServer.PASSWORD, behind);
            // The chain row is keyed by the target's SSH config id and holds the jump host's local
            // id as a string.
            new ChainHostsDBAdapter().postItem(new ChainHostsDBModel(
                    new HostsDBAdapter().getItemByLocalId(targetId).getSshConfigId(), String.valueOf(jumpId)));
            FragmentActivity activity = (FragmentActivity) StartProgram.start();
            tapHost(activity, "behind-jump");

            // Confirming the chain lets the flow open the jump tunnel first.
            dialogShowing("Connect through the host chain").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                    && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                    && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
            // The connection's SSH properties record the id of the chain session the tunnel runs
            // on.
            Integer chainId = sessions.getActiveConnection(sessions.getTerminalSessionIds().get(0))
                    .getSafeSshProperties().getHostChainSessionId();
            // That id must be set and registered in SessionRegistry while the terminal is open.
            assertTrue(chainId != null && registry.SessionRegistry.INSTANCE.getSessionMap().get(chainId) != null);
            // The target sees exactly one session, the one carried through the tunnel.
            assertEquals(1, target.server.getActiveSessions().size());
            awaitConnectedAndClose();
            // Closing the terminal session also removes the chain session from the registry.
            TerminalSessionEngineTest.await(() -> registry.SessionRegistry.INSTANCE.getSessionMap().get(chainId) == null);
        }
    }

    /** Job 13 from the start: a host's startup snippet runs once its shell is up; a Mosh session that fails says so. */
    @Test
    public void aStartupSnippetRunsAndAFailedMoshSessionIsShown() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        SshRemoteConfigDBModel withSnippet = new SshRemoteConfigDBModel();
        // This snippet has no placeholders, so no variables dialog is expected before it runs.
        withSnippet.setStartupSnippetId(new com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter()
                .postItem(new com.server.auditor.ssh.client.database.models.SnippetDBModel("disk", "df -h /var")));
        saveHost("with-snippet", LoopbackSshServer.PASSWORD, withSnippet);
        SshRemoteConfigDBModel mosh = new SshRemoteConfigDBModel();
        // Mosh is switched on for the second host; with it this connection ends in a failure
        // dialog.
        mosh.setUseMosh(true);
        saveHost("over-mosh", LoopbackSshServer.PASSWORD, mosh);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();

        tapHost(activity, "with-snippet");
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).getEmulator().getTranscriptText()
                .contains("echo: df -h /var"));
        awaitConnectedAndClose();

        // The hosts list is still on screen from the first tap, so the row is clicked directly.
        HostsListConnectTest.row(activity, "over-mosh").performClick();
        AlertDialog failure = dialogShowing("Connection failed");
        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failed attempt leaves no session behind.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

/*
 * Robolectric tests of the terminal's snippets panel, its target choice and its history page, each
 * run against a loopback SSH server whose shell echoes every received line back as "echo: " plus
 * the line. openTerminal waits for a queued session to connect and builds a TerminalActivity from
 * the intent it starts; openPanel opens the panel through the more-keys popup; runIn goes from the
 * panel through the target choice's Terminals page to Run. panel and targets return null once
 * their fragment has no view, which is how tests see the panel or target choice close. Results are
 * read from a session's transcript through SessionManager, so a session the activity does not show
 * can still be checked.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.history.snippets.CommandHistoryFragment;
import app.history.snippets.SnippetsFragment;
import app.snippets2.SnippetRunFragment;
import app.snippets2.TerminalsHostsFragment;

import com.google.android.material.tabs.TabLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.terminals.TerminalsFragment;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 35: the terminal's snippets panel, opened from the more-keys popup, lists the saved snippets; the one picked
 * runs in the shown session (its output reaches the terminal) and the panel closes; with two sessions open the user
 * chooses the session first. Job 32: the panel's command-history page.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalSnippetsTest {
    /**
     * A new loopback server per test, made in setUp and closed in tearDown after the UI tree is
     * reset.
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
     * Returns the first SnippetsFragment that still has a view, or null when none does; tests
     * await null to know the panel closed.
     */
    private static SnippetsFragment panel(TerminalActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SnippetsFragment && fragment.getView() != null) {
                return (SnippetsFragment) fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(TerminalActivity activity) {
        // Each call looks the list up again and measures and lays it out at 1000 by 2000, so the
        // layout manager creates child rows that getChildCount and getChildAt can reach under
        // Robolectric.
        RecyclerView list = panel(activity).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private TerminalActivity openTerminal(int id) throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // Starting a session is queued, so this waits until it exists and is connected before
        // opening it.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        // openActiveTerminalSession only starts an intent; the next started activity from the
        // shadow application is that intent, and the activity is built and set up from it.
        return Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Opens the snippets panel from the more-keys popup, as the extra keys' last key does. */
    private static void openPanel(TerminalActivity activity) throws Exception {
        // An ACTION_UP at (0,0) on key4 opens the more-keys popup, read back as the application's
        // latest popup window.
        activity.findViewById(R.id.key4).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        GridView moreKeys = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 4 of the popup grid is taken as the snippets entry.
        moreKeys.getAdapter().getView(4, null, moreKeys).findViewById(R.id.more_key).performClick();
        TerminalSessionEngineTest.await(() -> panel(activity) != null);
    }

    private static String transcript(int id) {
        // Reads the transcript through SessionManager rather than the activity, so a session that
        // is not the one shown can be checked.
        return SessionManager.getInstance().getTerminalSession(id).getEmulator().getTranscriptText();
    }

    @Test
    public void aSnippetPickedInThePanelRunsInTheShownSession() throws Exception {
        new SnippetDBAdapter().postItem(new SnippetDBModel("free space", "df -h"));
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalActivity activity = openTerminal(id);

        openPanel(activity);
        // The test waits for more than one row and clicks the last, which is taken as the saved
        // snippet's row.
        TerminalSessionEngineTest.await(() -> list(activity).getChildCount() > 1);
        RecyclerView snippets = list(activity);
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();

        // The loopback echo of "df -h" in the shown session's transcript proves the snippet ran
        // there, and a null panel proves it closed.
        TerminalSessionEngineTest.await(() -> activity.getTerminalView().getSession().getEmulator().getTranscriptText().contains("echo: df -h")
                && panel(activity) == null);
        SessionManager.getInstance().disconnectTerminalSession(id);
    }

    /** Job 35: with two sessions open, the picked snippet runs in the session chosen on the target choice's Terminals page. */
    @Test
    public void withTwoSessionsOpenTheSnippetRunsInTheChosenSession() throws Exception {
        new SnippetDBAdapter().postItem(new SnippetDBModel("who", "whoami"));
        int shown = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        // Two sessions make a picked snippet open the target choice instead of running at once.
        int other = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        SessionManager sessions = SessionManager.getInstance();
        // Only the other session is awaited here; openTerminal waits for the shown one.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(other) != null && sessions.getTerminalSession(other).isConnected());
        TerminalActivity activity = openTerminal(shown);

        runIn(activity, "who", other);

        // The echo must reach the other session and the target choice must close; the next assert
        // checks the shown session never received the command.
        TerminalSessionEngineTest.await(() -> transcript(other).contains("echo: whoami") && targets(activity) == null);
        assertFalse(transcript(shown).contains("whoami"));
        sessions.disconnectTerminalSession(shown);
        sessions.disconnectTerminalSession(other);
    }

    /** Job 35: the target choice left on its Terminals page while the terminal is stopped comes back on the Hosts page with its switch. */
    @Test
    public void theTargetChoiceRestartedFromTheTerminalsPageShowsTheHostsPageWithItsSwitch() throws Exception {
        new SnippetDBAdapter().postItem(new SnippetDBModel("who", "whoami"));
        int shown = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        int other = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(other) != null && sessions.getTerminalSession(other).isConnected());
        // Both sessions are awaited here because this test builds the activity itself instead of
        // calling openTerminal.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(shown) != null && sessions.getTerminalSession(shown).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, shown);
        // The ActivityController is kept so the same activity instance can be driven through its
        // lifecycle later.
        ActivityController<TerminalActivity> terminal = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TerminalActivity activity = terminal.get();
        openPanel(activity);
        TerminalSessionEngineTest.await(() -> list(activity).getChildCount() > 1);
        RecyclerView snippets = list(activity);
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();
        // With two sessions open, picking the snippet shows the target choice while the panel
        // closes.
        TerminalSessionEngineTest.await(() -> targets(activity) != null && panel(activity) == null);
        // A dialog shows over the target choice at this point; it is dismissed so the tabs can be
        // used.
        ShadowDialog.getLatestDialog().dismiss();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();

        // The same activity instance is paused, stopped, started and resumed, not recreated, while
        // the Terminals tab is selected.
        terminal.pause().stop().start().resume();

        // After the restart the snippet container is visible and holds the close-after-run switch.
        View container = targets(activity).requireView().findViewById(R.id.snippet_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(container.findViewById(R.id.close_after_run_switch));
        sessions.disconnectTerminalSession(shown);
        sessions.disconnectTerminalSession(other);
    }

    /** Picks the snippet with this title in the panel and, on the target choice's Terminals page, this session; then Run. */
    private static void runIn(TerminalActivity activity, String title, int session) throws Exception {
        openPanel(activity);
        // A one-element array carries the matched row out of the polling lambda; the last row
        // whose collected content contains the title wins.
        View[] row = new View[1];
        TerminalSessionEngineTest.await(() -> {
            RecyclerView snippets = list(activity);
            for (int i = 0; i < snippets.getChildCount(); i++) {
                if (ConnectFlowDialogTest.collect(snippets.getChildAt(i)).contains(title)) row[0] = snippets.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Picking the snippet closes the panel and shows the target choice, over which a dialog is
        // then dismissed.
        TerminalSessionEngineTest.await(() -> targets(activity) != null && panel(activity) == null);
        ShadowDialog.getLatestDialog().dismiss();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab 1 is the target choice's Terminals page.
        tabs.getTabAt(1).select();
        TerminalsFragment terminals = null;
        for (Fragment page : targets(activity).getChildFragmentManager().getFragments()) {
            if (page instanceof TerminalsFragment) terminals = (TerminalsFragment) page;
        }
        RecyclerView rows = terminals.requireView().findViewById(R.id.recycler_view);
        // The rows are laid out so view holders exist for findViewHolderForAdapterPosition.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The adapter's item ids are compared with the session id; the view holder at the matching
        // position is clicked, which selects that session.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.getAdapter().getItemId(i) == session) rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Run is pressed only after the session row has been picked.
        targets(activity).requireView().findViewById(R.id.run_button).performClick();
    }

    /** Job 35: from the hosts list, A then B connected; S1 run in A, then S2 in B: A gets S1 once, B gets S2. */
    @Test
    public void aRunIsSentOnceToTheSessionsPickedForIt() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // Waiting for no sessions keeps ids left by earlier tests out of the ids this test starts.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        HostsListConnectTest.saveHost("host-a", server.port());
        // Both hosts point at the same loopback port, so A and B are separate sessions on one
        // server.
        HostsListConnectTest.saveHost("host-b", server.port());
        new SnippetDBAdapter().postItem(new SnippetDBModel("S1", "echo zebra-7731"));
        new SnippetDBAdapter().postItem(new SnippetDBModel("S2", "hostname"));
        int[] ab = startAndTapAThenB();
        int a = ab[0];
        int b = ab[1];
        // The terminal shows B while the first run targets A through the Terminals page.
        TerminalActivity activity = openTerminal(b);

        runIn(activity, "S1", a);
        TerminalSessionEngineTest.await(() -> transcript(a).contains("echo: echo zebra-7731"));
        runIn(activity, "S2", b);
        TerminalSessionEngineTest.await(() -> transcript(b).contains("echo: hostname"));
        // A line typed in A after the runs: whatever the runs sent to A is echoed before it.
        sessions.getTerminalSession(a).sendInput("done\r");
        TerminalSessionEngineTest.await(() -> transcript(a).contains("echo: done"));
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
        // occurrences; a transcript with the echo once splits into 2 pieces, giving 1.
        assertEquals(1, transcript(a).split("echo: echo zebra-7731", -1).length - 1);
        sessions.disconnectTerminalSession(a);
        sessions.disconnectTerminalSession(b);
    }

    /** Job 35: B's terminal recreated (as by a rotation) while its run of S shows: B gets S once. */
    @Test
    public void aRunIsNotSentAgainWhenTheTerminalIsRecreated() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        HostsListConnectTest.saveHost("host-a", server.port());
        HostsListConnectTest.saveHost("host-b", server.port());
        new SnippetDBAdapter().postItem(new SnippetDBModel("S", "echo heron-5590"));
        int b = startAndTapAThenB()[1];
        TerminalActivity activity = openTerminal(b);

        runIn(activity, "S", b);
        TerminalSessionEngineTest.await(() -> transcript(b).contains("echo: echo heron-5590"));
        // recreate rebuilds the activity as a rotation would; the following "done" line is echoed
        // only after anything the recreation resent, so the count afterwards covers that.
        activity.recreate();
        sessions.getTerminalSession(b).sendInput("done\r");
        TerminalSessionEngineTest.await(() -> transcript(b).contains("echo: done"));
        assertEquals(1, transcript(b).split("echo: echo heron-5590", -1).length - 1);
        // All remaining sessions are closed, including A, which this test never used.
        for (int id : sessions.getTerminalSessionIds()) sessions.disconnectTerminalSession(id);
    }

    /** Job 35: the target choice's Hosts page runs the snippet in a new session on the host picked there. */
    @Test
    public void withTwoSessionsOpenTheSnippetRunsOnAHostPickedOnTheHostsPage() throws Exception {
        // An identity with the server's user and password, an SSH config with the server's port
        // and a link between them give the saved host working credentials for a new session.
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "demo", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("loopback", "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        new SnippetDBAdapter().postItem(new SnippetDBModel("date", "date -u"));
        int shown = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        int other = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(other) != null && sessions.getTerminalSession(other).isConnected());
        TerminalActivity activity = openTerminal(shown);

        openPanel(activity);
        TerminalSessionEngineTest.await(() -> list(activity).getChildCount() > 1);
        RecyclerView snippets = list(activity);
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();
        // The second await waits for the Hosts page to have rows, not only for the target choice.
        TerminalSessionEngineTest.await(() -> targets(activity) != null && hostsPage(activity).getChildCount() > 0);
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView hosts = hostsPage(activity);
        // The last host row is taken as the saved loopback host.
        hosts.getChildAt(hosts.getChildCount() - 1).performClick();
        targets(activity).requireView().findViewById(R.id.run_button).performClick();

        // The snippet must show up in a session that is neither of the two started here, that is,
        // a new session opened on the picked host.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().stream()
                .anyMatch(id -> id != shown && id != other && transcript(id).contains("echo: date -u")));
        assertFalse(transcript(shown).contains("date -u") || transcript(other).contains("date -u"));
        for (int id : sessions.getTerminalSessionIds()) sessions.disconnectTerminalSession(id);
    }

    /**
     * Returns the laid-out recycler of the SnippetRunFragment among the target choice's child
     * fragments, or null when none has a view yet.
     */
    private static RecyclerView hostsPage(TerminalActivity activity) {
        for (Fragment page : targets(activity).getChildFragmentManager().getFragments()) {
            if (page instanceof SnippetRunFragment && page.getView() != null) {
                RecyclerView rows = page.requireView().findViewById(R.id.recycler_view);
                rows.measure(0, 0);
                rows.layout(0, 0, 1000, 2000);
                return rows;
            }
        }
        return null;
    }

    /** Job 32: the panel's History page lists the session's shell history; a picked command runs in the session. */
    @Test
    public void theHistoryPageListsTheSessionsCommands() throws Exception {
        // The server is given two history commands, so the session's history is expected to hold
        // exactly two.
        server.serveHistory("uptime", "ls -la /srv");
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalActivity activity = openTerminal(id);
        // The history must be loaded into the active connection before the panel is opened.
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getActiveConnection(id).getHistoryCommands().size() == 2);

        openPanel(activity);
        UiTree.click("History");
        RecyclerView[] history = new RecyclerView[1];
        TerminalSessionEngineTest.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommandHistoryFragment && fragment.getView() != null) {
                    history[0] = fragment.requireView().findViewById(R.id.listView);
                    history[0].measure(0, 0);
                    history[0].layout(0, 0, 1000, 2000);
                    // The lambda returns true only once the History page shows both commands as
                    // two rows.
                    return history[0].getChildCount() == 2;
                }
            }
            return false;
        });
        // Row 1 is the second served command, "ls -la /srv", whose echo is then awaited.
        history[0].getChildAt(1).performClick();

        TerminalSessionEngineTest.await(() -> transcript(id).contains("echo: ls -la /srv"));
        SessionManager.getInstance().disconnectTerminalSession(id);
    }

    private static TerminalsHostsFragment targets(TerminalActivity activity) {
        // The target choice is whatever fragment sits in snippet_targets_container; it counts only
        // while it has a view.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.snippet_targets_container);
        return fragment instanceof TerminalsHostsFragment && fragment.getView() != null ? (TerminalsHostsFragment) fragment : null;
    }

    /** Starts the program and taps host-a, then host-b, in the hosts list; returns their session ids. */
    private static int[] startAndTapAThenB() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        FragmentActivity home = (FragmentActivity) StartProgram.start();
        ConnectFlowDialogTest.tapHost(home, "host-a");
        // Host B is tapped only after A's session exists, and the ids list is then read with index
        // 0 taken as A and index 1 as B.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1);
        ConnectFlowDialogTest.tapHost(home, "host-b");
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 2);
        // The started-activity queue is drained so openTerminal's later getNextStartedActivity
        // returns the intent from openActiveTerminalSession, not one left from these taps.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return new int[] {sessions.getTerminalSessionIds().get(0), sessions.getTerminalSessionIds().get(1)};
    }
}

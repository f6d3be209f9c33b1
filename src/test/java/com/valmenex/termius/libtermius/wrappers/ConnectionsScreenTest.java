/*
 * Checks the Connections screen: one card per open session, closing from a selected card's top
 * bar, saving an ad-hoc connection as a host, cloning with Connect, and closing with Delete and
 * Close all. Sessions are started straight through TerminalConnectionManager. The screen is shown
 * either by composing ConnectionsScreen into a plain activity (showConnections) or by opening its
 * tab in the started app (connectionsTab). card lays out the list so view holders exist, and
 * action clicks items of the selection's More menu. tearDown closes any open session before the
 * server.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.fragments.terminals.TerminalsRecyclerFragment;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.ConnectionsScreenKt;

import app.di.AppComponents;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import com.server.auditor.ssh.client.start.StartProgram;

/** Job 12: the Connections tab shows a card per open session; from a selected card's top bar its connection is closed, or saved as a host. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectionsScreenTest {
    /**
     * A new loopback server per test; sessions on it are closed in tearDown before the server.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        // A session left open closes here, in this test's application: closed with the server, it would end while the next test's is made.
        SessionManager.getInstance().getTerminalSessionIds().forEach(SessionManager.getInstance()::disconnectTerminalSession);
        // Waits until every disconnect has finished, so nothing is still closing when the next
        // test begins.
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSessionIds().isEmpty());
        server.close();
    }

    /**
     * Measures and lays out the list at 1080 by 1920 exactly; a RecyclerView only creates view
     * holders during layout, so without this findViewHolderForAdapterPosition would return null.
     */
    private static View card(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Composes ConnectionsScreen into the given activity and idles the main looper, so its
     * fragment is attached with a view. It returns the first fragment in the manager, which here
     * is that screen's fragment.
     */
    private static TerminalsRecyclerFragment showConnections(FragmentActivity activity) {
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ConnectionsScreenKt.ConnectionsScreen(null, composer, 0, 1);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return (TerminalsRecyclerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void cardsPerSessionAndSelectedOneCloses() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        int first = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        int second = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) != null && sessions.getTerminalSession(first).isConnected()
                && sessions.getTerminalSession(second) != null && sessions.getTerminalSession(second).isConnected());

        // A bare FragmentActivity, not the app's start screen, so ConnectionsScreen is the only
        // fragment present.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TerminalsRecyclerFragment fragment = showConnections(activity);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // Two connected sessions give two cards.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView header = card(list, 0).findViewById(R.id.header_text);
        TextView footer = card(list, 0).findViewById(R.id.footer_text);
        assertEquals("127.0.0.1", header.getText().toString());
        assertEquals("ssh, demo@127.0.0.1:" + server.port(), footer.getText().toString());

        // A close request for a card that is no longer listed is ignored.
        fragment.onDisconnectItem(2);
        // Both sessions are still open after the ignored request.
        assertEquals(2, sessions.getTerminalSessionIds().size());

        // A long press selects the first card; its top bar offers closing that one connection.
        card(list, 0).performLongClick();
        // Idling lets the selection's top bar be composed before its More item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.more));
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.close_connection));
        // Only the selected first session closes; the second stays.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) == null);
        assertEquals(1, sessions.getTerminalSessionIds().size());
    }

    @Test
    public void anAdHocConnectionIsSavedAsAHost() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // An ad-hoc session has no saved host, so Add host is offered for it.
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = showConnections(activity).requireView().findViewById(R.id.recycler_view);

        card(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.more));
        shadowOf(Looper.getMainLooper()).idle();
        // Add host saves the connection and starts the host editor for the new host.
        UiTree.click(activity.getString(R.string.add_host));
        shadowOf(Looper.getMainLooper()).idle();

        // The editor intent carries the new host's id as the long extra "host_id"; the -1 default
        // would find no host.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("VIEW_HOST_EDITOR", editor.getAction());
        // The host is read back from the repository, proving it was saved.
        Host saved = AppComponents.getInstance().getHostRepository().getHost(editor.getLongExtra("host_id", -1));
        assertEquals("127.0.0.1", saved.getHost());
        // The saved SSH port equals the server's port, so the connection's settings were copied.
        assertEquals(server.port(), (int) saved.getSshProperties().getPort());
    }

    private static TerminalsRecyclerFragment connectionsTab(FragmentActivity activity) throws Exception {
        // Opens the connections tab in the started app and settles, so its fragment can be
        // attached.
        UiTree.click(activity.getString(R.string.recent_connections));
        StartProgram.settle();
        TerminalsRecyclerFragment[] found = new TerminalsRecyclerFragment[1];
        // Scans the fragments on each poll and keeps the last TerminalsRecyclerFragment that has a
        // view, waiting until one appears.
        TerminalSessionEngineTest.await(() -> {
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TerminalsRecyclerFragment && fragment.getView() != null) {
                    found[0] = (TerminalsRecyclerFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks an action of the selection's top bar: from its "More" menu (the one that offers Close all). */
    private static void action(FragmentActivity activity, int label) throws Exception {
        UiTree.click(activity.getString(R.string.more));
        StartProgram.settle();
        String closeAll = activity.getString(R.string.close_all_connection);
        // Only a composition holding the Close all text is searched, which limits the click to the
        // More menu and skips other nodes with the same label.
        for (androidx.compose.runtime.UiComposition composition : UiTree.compositions()) {
            java.util.List<androidx.compose.runtime.UiNode> nodes = composition.root.all();
            if (nodes.stream().noneMatch(n -> closeAll.equals(n.text))) {
                continue;
            }
            for (androidx.compose.runtime.UiNode node : nodes) {
                androidx.compose.runtime.UiNode clickable = node;
                // The label node itself may not be clickable, so the walk climbs to the nearest
                // ancestor with an onClick.
                while (clickable != null && clickable.onClick == null) {
                    clickable = clickable.parent;
                }
                if (activity.getString(label).equals(node.text) && clickable != null) {
                    clickable.onClick.invoke();
                    // Recomposes after the click so the UI tree reflects the action.
                    UiTree.recompose();
                    return;
                }
            }
        }
        // No matching item was found; the UI tree dump is the failure message.
        throw new AssertionError(UiTree.dump());
    }

    /** Job 12 from the start: Connect on a card opens a new session beside it; two selected cards close with Delete, the rest with Close all. */
    @Test
    public void connectClonesAndSelectedCardsClose() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        int first = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) != null && sessions.getTerminalSession(first).isConnected());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        // The app's Connections tab, reached through the start screen, rather than a composed
        // screen.
        RecyclerView list = connectionsTab(activity).requireView().findViewById(R.id.recycler_view);

        card(list, 0).performLongClick();
        StartProgram.settle();
        // Connect on the selected card opens a second session to the same server.
        action(activity, R.string.connect);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 2
                && sessions.getTerminalSessionIds().stream().allMatch(id -> sessions.getTerminalSession(id) != null
                && sessions.getTerminalSession(id).isConnected()));
        // The first session keeps its id after the clone.
        assertEquals(first, (int) sessions.getActiveConnection(first).getId());
        int third = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(third) != null && sessions.getTerminalSession(third).isConnected());
        StartProgram.settle();
        // The list shows three cards once settled.
        assertEquals(3, list.getAdapter().getItemCount());

        // A long press selects the first card and a click then adds the second to the selection.
        card(list, 0).performLongClick();
        card(list, 1).performClick();
        StartProgram.settle();
        // Delete closes the two selected sessions, leaving one.
        action(activity, R.string.delete);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1);

        StartProgram.settle();
        // The remaining card is selected so that the top bar with Close all shows.
        card(list, 0).performLongClick();
        StartProgram.settle();
        // Close all ends the last session.
        action(activity, R.string.close_all_connection);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /** Job 12 from the start: Add host on an ad-hoc card saves it and the home opens its editor. */
    @Test
    public void addHostOpensTheHostEditor() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        RecyclerView list = connectionsTab(activity).requireView().findViewById(R.id.recycler_view);

        card(list, 0).performLongClick();
        StartProgram.settle();
        action(activity, R.string.add_host);
        StartProgram.settle();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("VIEW_HOST_EDITOR", editor.getAction());
        // Android hands the intent to the running main activity (CLEAR_TOP).
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, editor));
        try {
            // Recomposes on each poll so the editor's node appears once the home screen handles
            // the intent.
            TerminalSessionEngineTest.await(() -> {
                UiTree.recompose();
                return UiTree.find("EditorFragment") != null;
            });
        } catch (AssertionError e) {
            // Attaches the UI tree dump to the timeout's failure.
            throw new AssertionError(UiTree.dump(), e);
        }
        // The session is closed here so the test leaves no open session.
        sessions.disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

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

/** Job 12: the Connections tab shows a card per open session; from a selected card's top bar its connection is closed, or saved as a host. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectionsScreenTest {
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

    private static View card(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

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

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TerminalsRecyclerFragment fragment = showConnections(activity);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView header = card(list, 0).findViewById(R.id.header_text);
        TextView footer = card(list, 0).findViewById(R.id.footer_text);
        assertEquals("127.0.0.1", header.getText().toString());
        assertEquals("ssh, demo@127.0.0.1:" + server.port(), footer.getText().toString());

        // A close request for a card that is no longer listed is ignored.
        fragment.onDisconnectItem(2);
        assertEquals(2, sessions.getTerminalSessionIds().size());

        // A long press selects the first card; its top bar offers closing that one connection.
        card(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.more));
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.close_connection));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) == null);
        assertEquals(1, sessions.getTerminalSessionIds().size());
    }

    @Test
    public void anAdHocConnectionIsSavedAsAHost() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = showConnections(activity).requireView().findViewById(R.id.recycler_view);

        card(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.more));
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.add_host));
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("VIEW_HOST_EDITOR", editor.getAction());
        Host saved = AppComponents.getInstance().getHostRepository().getHost(editor.getLongExtra("host_id", -1));
        assertEquals("127.0.0.1", saved.getHost());
        assertEquals(server.port(), (int) saved.getSshProperties().getPort());
    }
}

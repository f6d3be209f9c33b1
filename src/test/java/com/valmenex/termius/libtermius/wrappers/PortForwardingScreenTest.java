/*
 * Drives the port-forwarding list through its UI against a loopback SSH server. The first test
 * runs in a bare activity hosting the Compose home screen; the second starts from the full
 * program. Each test sets up the database and server in its own body and opens a one-shot
 * destination socket. It then saves a host with the server's SSH settings, stores a rule on a
 * borrowed free port, and opens the list from the Vaults home. Row helpers force a measure and
 * layout on the RecyclerView and return the first row's clickable view and its icon's content
 * description. Tunnel state is read from the session registry keyed by the rule id, which the
 * waits poll.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import com.server.auditor.ssh.client.start.StartProgram;

import app.di.AppComponents;
import kotlin.Unit;
import registry.SessionRegistry;
import talratra.PortForwardingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 19: the port-forwarding list opened from the Vaults home shows a local rule; tapping it starts
 * its tunnel over the rule's host (bytes reach the destination through it), and the selection's
 * "close" stops it.
 */
@RunWith(SshLoopbackRunner.class)
public class PortForwardingScreenTest {
    /**
     * Both fields start null and are set inside the test bodies, which is why tearDown checks them
     * for null.
     */
    private LoopbackSshServer server;
    private ServerSocket destination;

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        if (destination != null) destination.close();
        if (server != null) server.close();
    }

    /**
     * Returns null until the fragment is added, so callers can poll on it.
     */
    private static PortForwardingFragment listFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PortForwardingFragment) return (PortForwardingFragment) fragment;
        }
        return null;
    }

    /**
     * Lays the list out at 1080×1920 by hand so it has children under Robolectric. Returns null
     * while the fragment, its view or any row is missing, which lets await poll on it; otherwise
     * it returns the first row's clickable layout.
     */
    private static View row(FragmentActivity activity) {
        PortForwardingFragment fragment = listFragment(activity);
        if (fragment == null || fragment.getView() == null) return null;
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.clickable_layout) : null;
    }

    /** What the first row's icon says: "active" while its tunnel runs. */
    private static CharSequence state(FragmentActivity activity) {
        View row = row(activity);
        // The icon is a sibling of the clickable layout, so it is looked up from the row's parent.
        return row == null ? null : ((View) row.getParent()).findViewById(R.id.icon_image).getContentDescription();
    }

    @Test
    public void aTappedRuleCarriesBytesAndCloseStopsIt() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
        destination = new ServerSocket(0);
        // Answers one connection with "pong " and its first line, so the tunnel is checked once.
        new Thread(() -> {
            try (Socket s = destination.accept()) {
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                s.getOutputStream().write(("pong " + line + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }).start();
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        int localPort;
        try (ServerSocket free = new ServerSocket(0)) {
            localPort = free.getLocalPort();
        }
        // For a local rule the first address and port are the listening side on the borrowed port;
        // the second pair is the destination socket.
        long ruleId = AppComponents.getInstance().getTalraTraDBAdapter().postItem(new RuleDBModel(hostId,
                PortForwardingSessionTransport.TYPE_LOCAL, "127.0.0.1", localPort, "127.0.0.1", destination.getLocalPort(), "web"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is clicked by its string resource, so the label matches whatever the resources
        // hold.
        UiTree.click(activity.getString(R.string.vaults_navigation_port_forwarding));
        TerminalSessionEngineTest.await(() -> row(activity) != null);

        // A tap starts the tunnel; bytes are sent only after the registry's session is both
        // present and connected.
        row(activity).performClick();
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) != null
                && SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId).isConnected());
        try (Socket through = new Socket("127.0.0.1", localPort)) {
            through.getOutputStream().write("ping\n".getBytes(StandardCharsets.UTF_8));
            String answer = new BufferedReader(new InputStreamReader(through.getInputStream(), StandardCharsets.UTF_8)).readLine();
            assertEquals("pong ping", answer);
        }

        // A long press selects the row; the close action is then sent straight to the shared view
        // model, so that model must exist once the selection is up.
        row(activity).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        PortForwardingScreenViewModel model = PortForwardingScreenViewModel.Companion.getSharedInstance();
        assertNotNull(model);
        model.sendComposeAction(new PortForwardingScreenViewModel.ScreenEvent.ActionMenuItem(R.id.close));
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) == null);
    }

    /**
     * From the program's start: a remote rule (the server's port first, as the wizard stores it) started by a tap
     * forwards the server's port to the destination; a second tap stops it (job 19: a tap on a running rule stops it);
     * started again, the row menu's Close stops it.
     */
    @Test
    public void aRemoteRuleStartsFromTheListAndItsMenuClosesIt() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
        destination = new ServerSocket(0);
        new Thread(() -> {
            try (Socket s = destination.accept()) {
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                // Replies "back " plus the line, which the assertion below expects.
                s.getOutputStream().write(("back " + line + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }).start();
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("relay", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        int serverPort;
        try (ServerSocket free = new ServerSocket(0)) {
            serverPort = free.getLocalPort();
        }
        // For a remote rule the first pair is the port opened on the server's side, so the test
        // connects to serverPort and the server relays to the destination.
        long ruleId = AppComponents.getInstance().getTalraTraDBAdapter().postItem(new RuleDBModel(hostId,
                PortForwardingSessionTransport.TYPE_REMOTE, "127.0.0.1", serverPort, "127.0.0.1", destination.getLocalPort(), "inbound"));

        // A full start, so the list is reached through the program's own home screen instead of a
        // bare activity.
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click(activity.getString(R.string.vaults_navigation_port_forwarding));
        TerminalSessionEngineTest.await(() -> row(activity) != null);
        row(activity).performClick();
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) != null
                && SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId).isConnected());
        try (Socket through = new Socket("127.0.0.1", serverPort)) {
            through.getOutputStream().write("hello\n".getBytes(StandardCharsets.UTF_8));
            String answer = new BufferedReader(new InputStreamReader(through.getInputStream(), StandardCharsets.UTF_8)).readLine();
            assertEquals("back hello", answer);
        }

        // The icon can update after the session connects, so "active" is awaited before the second
        // tap.
        TerminalSessionEngineTest.await(() -> "active".equals(state(activity)));
        // A tap on a running rule stops it: the registry entry leaves first, then the icon turns
        // "inactive".
        row(activity).performClick();
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) == null);
        TerminalSessionEngineTest.await(() -> "inactive".equals(state(activity)));
        // Started again so the row menu's Close can be checked on a running tunnel.
        row(activity).performClick();
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) != null
                && SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId).isConnected());
        // The long press opens the row's selection; its Edit item is awaited before More and then
        // Close are clicked.
        row(activity).performLongClick();
        TerminalSessionEngineTest.await(() -> UiTree.find(activity.getString(R.string.edit)) != null);
        UiTree.click("More");
        StartProgram.settle();
        UiTree.click(activity.getString(R.string.close));
        // Close ends the tunnel when its session leaves the registry.
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) == null);
    }
}

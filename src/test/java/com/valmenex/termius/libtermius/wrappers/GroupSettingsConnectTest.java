/*
 * Checks that a host with no port or login of its own connects with the settings its group shares.
 * The test writes these rows straight to the database: a shared SSH config holding the loopback
 * server's port, an identity with the server's user and password linked to that config, and a
 * group that points at the config. It also writes a host in the group whose own config row is
 * empty. It then opens the hosts list, enters the group and taps the host, and expects one
 * connected session. Because the host's config holds neither port nor identity, only the group's
 * values can let it connect.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.start.StartProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 5: a host that sets no port or user of its own connects with those its group shares. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSettingsConnectTest {
    /**
     * A new loopback server is made for each test in setUp and closed in tearDown.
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
     * Lays the recycler view out in a 1000 by 20000 box, so its rows are bound as children without
     * a real screen. It then returns the first child whose text starts with the given text, or
     * null if no hosts fragment has a view or no row matches. Because this is a prefix match,
     * "Lab" also matches any row that only begins with "Lab". Each child is cast to TextView.
     */
    private static View row(FragmentActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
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

    @Test
    public void aHostConnectsWithThePortAndUserOfItsGroup() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // Sessions left over from earlier tests must be gone first, so that a session count of 1
        // later refers to this test's connection only.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        SshRemoteConfigDBModel shared = new SshRemoteConfigDBModel();
        shared.setPort(server.port());
        long sharedId = new SshConfigDBAdapter().postItem(shared);
        // The link row ties the shared config to the identity, so the group carries the login as
        // well as the port.
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(sharedId, new IdentityDBAdapter().postItem(
                new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "lab login", false))));
        GroupDBModel group = new GroupDBModel("Lab", null);
        // The group takes its settings from the shared config through this id.
        group.setSshConfigId(sharedId);
        long groupId = new GroupDBAdapter().postItem(group);
        // What the host editor stores for a host whose port and username are left empty.
        HostDBModel host = new HostDBModel("lab-box", "127.0.0.1");
        host.setGroupId(groupId);
        // The host's own config is a saved but empty row: no port and no identity link.
        host.setSshConfigId(new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel()));
        new HostsDBAdapter().postItem(host);

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        TerminalSessionEngineTest.await(() -> row(activity, "Lab") != null);
        // The group is opened first; its host rows are only waited for after that.
        row(activity, "Lab").performClick();
        TerminalSessionEngineTest.await(() -> row(activity, "lab-box") != null);
        row(activity, "lab-box").performClick();

        // The connected state is awaited because connecting finishes asynchronously after the tap.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        assertTrue(sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

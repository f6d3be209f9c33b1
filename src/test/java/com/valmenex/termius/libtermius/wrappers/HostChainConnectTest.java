package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.start.StartProgram;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 7: a host with a jump host in its chain connects through it (paid plan: the chain is a Pro feature). */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostChainConnectTest {
    private LoopbackSshServer bastion;
    private LoopbackSshServer target;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        bastion = new LoopbackSshServer();
        target = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        bastion.close();
        target.close();
    }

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

    /** A stored host at 127.0.0.1:port that signs in with the loopback server's login. */
    private static long host(String title, int port) {
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(port);
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, new IdentityDBAdapter().postItem(
                new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, title + " login", false))));
        HostDBModel host = new HostDBModel(title, "127.0.0.1");
        host.setSshConfigId(configId);
        return new HostsDBAdapter().postItem(host);
    }

    @Test
    public void aChainedHostConnectsThroughItsJumpHost() throws Exception {
        AtomicInteger bastionLogins = new AtomicInteger();
        bastion.server.setPasswordAuthenticator((user, password, session) -> {
            bastionLogins.incrementAndGet();
            return LoopbackSshServer.USER.equals(user) && LoopbackSshServer.PASSWORD.equals(password);
        });
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        long jump = host("jump-box", bastion.port());
        long app = host("app-server", target.port());
        new ChainHostsDBAdapter().postItem(new ChainHostsDBModel(new HostsDBAdapter().getItemByLocalId(app).getSshConfigId(), String.valueOf(jump)));
        // Test-only: the account holds a paid plan (host chains are a Pro feature).
        TermiusStorage.getInstance().setProMode(true);

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        TerminalSessionEngineTest.await(() -> row(activity, "app-server") != null);
        row(activity, "app-server").performClick();

        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        assertTrue(bastionLogins.get() > 0);
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

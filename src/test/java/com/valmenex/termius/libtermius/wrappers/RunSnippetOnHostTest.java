package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;
import androidx.recyclerview.widget.RecyclerView;

import app.snippets2.HostSelectionFragment;
import app.snippets2.SnippetsFragment;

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
import com.server.auditor.ssh.client.fragments.terminals.ExecuteSnippetFragment;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 34: a snippet tapped in the snippets list, run on a host picked for it, opens a session on
 * that host (the loopback SSH server) for the run.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunSnippetOnHostTest {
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

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static RecyclerView listOf(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out:\n" + UiTree.dump(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aSnippetRunOnAPickedHostOpensASessionThere() throws Exception {
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "demo", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("loopback", "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Snippets");
        await(() -> find(activity.getSupportFragmentManager(), SnippetsFragment.class) != null
                && listOf(find(activity.getSupportFragmentManager(), SnippetsFragment.class)).getChildCount() > 1);
        RecyclerView snippets = listOf(find(activity.getSupportFragmentManager(), SnippetsFragment.class));
        snippets.getChildAt(snippets.getChildCount() - 1).performClick();
        await(() -> find(activity.getSupportFragmentManager(), HostSelectionFragment.class) != null
                && listOf(find(activity.getSupportFragmentManager(), HostSelectionFragment.class)).getChildCount() > 0);
        RecyclerView hosts = listOf(find(activity.getSupportFragmentManager(), HostSelectionFragment.class));
        hosts.getChildAt(hosts.getChildCount() - 1).performClick();
        await(() -> {
            UiTree.recompose();
            return !UiTree.find("Run snippet").parent.flags.contains("disabled");
        });
        UiTree.click("Run snippet");

        await(() -> find(activity.getSupportFragmentManager(), ExecuteSnippetFragment.class) != null);
        await(() -> SessionManager.getInstance().getTerminalSessionIds().stream()
                .map(id -> SessionManager.getInstance().getTerminalSession(id))
                .anyMatch(session -> session != null
                        && session.getEmulator().getTranscriptText().contains(LoopbackSshServer.GREETING)));
    }
}

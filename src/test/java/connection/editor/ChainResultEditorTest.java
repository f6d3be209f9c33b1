/*
 * Checks that a chain of jump hosts edited for a stored host is saved and later resolves in order.
 * Three hosts are stored, and ConnectionEditorFragment is opened on the last one. A chain result
 * and then Save are sent through the registered editor view model. The test polls the database
 * until the chain row for the target's SSH config exists, then rebuilds the chain with
 * ChainBuilder: jump hosts first, target last.
 */
package connection.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponents;
import chaining.ChainBuilder;

/** Job 7: a chain of two jump hosts edited for a saved host is stored, and the host's connection then goes through it. */
@RunWith(RobolectricTestRunner.class)
public class ChainResultEditorTest {

    @Test
    public void theEditedChainIsStoredAndUsedForTheHost() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        long jump1 = hosts.postItem(new HostDBModel("bastion", "203.0.113.1"));
        long jump2 = hosts.postItem(new HostDBModel("inner", "10.1.0.1"));
        long target = hosts.postItem(new HostDBModel("app", "10.1.0.20"));

        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        // The view model is registered before the fragment is added, so the actions sent below
        // reach this editor.
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ConnectionEditorFragment.newInstance(hosts.getConnectionById(target))).commitNow();
        List<Host> jumps = List.of(hosts.getConnectionById(jump1), hosts.getConnectionById(jump2));
        // The chain lists the jumps in order, bastion then inner; its first argument is null.
        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.ChainResult(new ChainingHostResult(new ChainingHost(null, jumps))));
        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);

        ChainingHost stored = null;
        // Polls for up to 60 seconds: idles the main looper for posted work, sleeps 20 ms for
        // background saves, then reads the chain by the target's SSH config id, which exists only
        // after the save.
        for (long end = System.currentTimeMillis() + 60_000; stored == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            stored = new ChainHostsDBAdapter().getChainHostAppModelByConfigId(hosts.getItemByLocalId(target).getSshConfigId());
        }
        assertEquals(2, stored.getHostList().size());

        ChainingHost chain = new ChainBuilder(AppComponents.getInstance().getHostRepository(), new GroupDBAdapter(),
                new ChainHostsDBAdapter(), null).buildChain(target, true);
        List<String> addresses = new ArrayList<>();
        for (Host host : chain.getHostList()) {
            addresses.add(host.getHost());
        }
        // Expected order: the two jump addresses in the order given, then the target's address
        // last.
        assertEquals(List.of("203.0.113.1", "10.1.0.1", "10.1.0.20"), addresses);
    }
}

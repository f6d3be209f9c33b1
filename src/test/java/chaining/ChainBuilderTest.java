package chaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponents;

/** Job 7: a chain of two jump hosts stored on a group's SSH settings is the chain of a host in that group. */
@RunWith(RobolectricTestRunner.class)
public class ChainBuilderTest {

    @Test
    public void aHostInAGroupGoesThroughTheGroupsTwoJumpHosts() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        GroupDBAdapter groups = new GroupDBAdapter();
        long jump1 = hosts.postItem(new HostDBModel("jump1", "10.0.0.1"));
        long jump2 = hosts.postItem(new HostDBModel("jump2", "10.0.0.2"));
        long groupConfig = new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel());
        new ChainHostsDBAdapter().postItem(new ChainHostsDBModel(groupConfig, jump1 + "," + jump2));
        GroupDBModel group = new GroupDBModel("dmz");
        group.setSshConfigId(groupConfig);
        long groupId = groups.postItem(group);
        HostDBModel web = new HostDBModel("web", "192.168.1.5");
        web.setGroupId(groupId);
        long webId = hosts.postItem(web);

        ChainBuilder builder = new ChainBuilder(AppComponents.getInstance().getHostRepository(), groups,
                new ChainHostsDBAdapter(), null);
        ChainingHost chain = builder.buildChain(webId, false);

        assertNotNull(chain);
        List<String> addresses = new ArrayList<>();
        for (Host host : chain.getHostList()) {
            addresses.add(host.getHost());
        }
        assertEquals(List.of("10.0.0.1", "10.0.0.2"), addresses);
    }
}

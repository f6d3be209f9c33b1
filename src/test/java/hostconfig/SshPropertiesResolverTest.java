/*
 * Checks how SshPropertiesResolver picks a host's SSH port from its group chain. A parent group
 * whose config carries port 2022 and a child group with no config are stored, with the host placed
 * in the child, and the resolved host takes 2022. The child is then given its own config with port
 * 2222 and saved, and resolving again gives 2222, so the nearer group's port wins.
 */
package hostconfig;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponents;

/** Job 5: a host with no port of its own takes the port of its group's parent group; its group's own port wins over it. */
@RunWith(RobolectricTestRunner.class)
public class SshPropertiesResolverTest {

    @Test
    public void theNearestGroupWithAPortGivesItToTheHost() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SshConfigDBAdapter configs = new SshConfigDBAdapter();
        GroupDBAdapter groups = new GroupDBAdapter();
        HostsDBAdapter hosts = new HostsDBAdapter();
        GroupDBModel parent = new GroupDBModel("all");
        // postItem on the config adapter returns the config's local id, which the group stores as
        // its sshConfigId.
        parent.setSshConfigId(configs.postItem(port(2022)));
        long parentId = groups.postItem(parent);
        GroupDBModel child = new GroupDBModel("webfarm", parentId);
        long childId = groups.postItem(child);
        HostDBModel inChild = new HostDBModel("web1", "10.0.0.7");
        inChild.setGroupId(childId);
        long hostId = hosts.postItem(inChild);

        // The host is read back through the app's host repository before resolving, so the
        // resolver works from the stored row with its group id.
        Host resolved = SshPropertiesResolver.resolveHost(AppComponents.getInstance().getHostRepository().getHostById(hostId));
        assertEquals(Integer.valueOf(2022), resolved.getSshProperties().getPort());

        // The child is reloaded from the database before it is changed, and putItem writes it
        // back, so the second resolve reads the updated row.
        child = groups.getItemByLocalId(childId);
        child.setSshConfigId(configs.postItem(port(2222)));
        groups.putItem(child);
        resolved = SshPropertiesResolver.resolveHost(AppComponents.getInstance().getHostRepository().getHostById(hostId));
        assertEquals(Integer.valueOf(2222), resolved.getSshProperties().getPort());
    }

    /**
     * Builds a config that sets only the port.
     */
    private static SshRemoteConfigDBModel port(int port) {
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(port);
        return config;
    }
}

/*
 * Checks that HostUpdater.updateSshPort stores a new SSH port for a host already in the database
 * and leaves its address untouched. The repository is built by hand from fresh adapters. The same
 * hosts, SSH config and Telnet config adapter instances also go to the HostManager that the
 * updater receives. The port is read back through the hosts adapter and the address through the
 * repository, so the result is checked by two separate paths.
 */
package hostupdate;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.HostRepository;
import np.HostManager;

/** Job 4: a port changed for a saved host (as the connect flow does) is stored with the host. */
@RunWith(RobolectricTestRunner.class)
public class HostUpdaterTest {

    @Test
    public void storesTheNewSshPortOfASavedHost() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        SshConfigDBAdapter sshConfigs = new SshConfigDBAdapter();
        TelnetConfigDBAdapter telnetConfigs = new TelnetConfigDBAdapter();
        // The host is stored with only an alias and an address, and the returned local id is what
        // updateSshPort takes.
        long hostId = hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        HostRepository repository = new HostRepository(hosts, new GroupDBAdapter(), new LocalConfigDBAdapter(),
                sshConfigs, new SshConfigIdentityDBAdapter(), telnetConfigs, new TelnetConfigIdentityDBAdapter(),
                new IdentityDBAdapter(), new SshKeyDBAdapter(), new ProxyDBAdapter(), new SnippetDBAdapter(),
                new SharedSshConfigIdentityDBAdapter(), new SharedTelnetConfigIdentityDBAdapter(), null);
        // The repository is passed in alongside a HostManager built on the shared adapters.
        HostUpdater updater = new HostUpdater(repository, new HostManager(hosts, sshConfigs, telnetConfigs), null);

        // 2222 replaces whatever port the host had. The port reads back as an Integer, hence
        // Integer.valueOf in the assertion.
        updater.updateSshPort(hostId, 2222);

        assertEquals(Integer.valueOf(2222), hosts.getConnectionById(hostId).getSshProperties().getPort());
        // The address, read back through the repository, shows that the update kept the rest of
        // the host.
        assertEquals("10.0.0.5", repository.getHost(hostId).getHost());
    }
}

package app.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Copy to vault: a personal host whose SSH config names an identity lands in a team vault with that identity. */
@RunWith(RobolectricTestRunner.class)
public class CopyHostToVaultTest {

    @Test
    public void copyingAHostToAVaultCopiesItsIdentityIntoThatVault() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel("root", "pw", "ops", true));
        long configId = new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel());
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("web", "10.0.0.8");
        host.setSshConfigId(configId);
        host.setIdInDatabase(new HostsDBAdapter().postItem(host));

        CopyEngine.copy$default(new CopyEngine(), Collections.singletonList(host), 5L, "credentials_sharing", null, 8, null);

        assertTrue(new HostsDBAdapter().getItemListWhichNotDeleted().stream()
                .anyMatch(h -> "web Copy".equals(h.getTitle()) && "10.0.0.8".equals(h.getAddress())));
        IdentityDBModel identityCopy = new IdentityDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(i -> "ops Copy".equals(i.getTitle())).findFirst().orElseThrow();
        assertEquals(Long.valueOf(5L), identityCopy.getEncryptedWith());
        assertEquals("root", identityCopy.getUsername());
    }
}

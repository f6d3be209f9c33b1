/*
 * Builds small sets of hosts, identities, SSH configs, snippets, packages and links in the
 * database, runs the copy engine to move them into vault 5, and checks the copies by their
 * Copy-suffixed titles and their encryptedWith value. Together the cases cover an identity carried
 * along with its host, one identity shared by two hosts copied once, a package's snippets, and a
 * snippet's host link.
 */
package app.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        // This row is the only link from the host, through its config, to the identity.
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("web", "10.0.0.8");
        host.setSshConfigId(configId);
        // The row id returned by postItem goes back onto the model, so the model passed to the
        // copy carries its stored id.
        host.setIdInDatabase(new HostsDBAdapter().postItem(host));

        // 8 is 1 shifted left by 3, so the fourth argument takes its default and the null passed
        // for it is not used; 5 is the target vault.
        CopyEngine.copy$default(new CopyEngine(), Collections.singletonList(host), 5L, "credentials_sharing", null, 8, null);

        // A copy keeps the address and gets Copy appended to the title, so web becomes web Copy.
        assertTrue(new HostsDBAdapter().getItemListWhichNotDeleted().stream()
                .anyMatch(h -> "web Copy".equals(h.getTitle()) && "10.0.0.8".equals(h.getAddress())));
        IdentityDBModel identityCopy = new IdentityDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(i -> "ops Copy".equals(i.getTitle())).findFirst().orElseThrow();
        // encryptedWith 5 puts the identity copy in the target vault; the username carries over.
        assertEquals(Long.valueOf(5L), identityCopy.getEncryptedWith());
        assertEquals("root", identityCopy.getUsername());
    }

    @Test
    public void twoSharedHostsWithOneIdentityGetOneIdentityCopyInTheOtherVault() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        IdentityDBModel identity = new IdentityDBModel("root", "pw", "ops", true);
        // Vault 4 is the source, shared by the identity, both configs, both links and both hosts.
        identity.setEncryptedWith(4L);
        long identityId = new IdentityDBAdapter().postItem(identity);
        List<HostDBModel> hosts = new ArrayList<>();
        for (String title : new String[] {"web", "db"}) {
            SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
            config.setEncryptedWith(4L);
            long configId = new SshConfigDBAdapter().postItem(config);
            // Each host gets its own config, but both links point at the same identity.
            SharedSshConfigIdentityDBModel link = new SharedSshConfigIdentityDBModel(configId, identityId);
            link.setEncryptedWith(4L);
            new SharedSshConfigIdentityDBAdapter().postItem(link);
            HostDBModel host = new HostDBModel(title, "10.0.0.8");
            host.setSshConfigId(configId);
            host.setEncryptedWith(4L);
            host.setIdInDatabase(new HostsDBAdapter().postItem(host));
            hosts.add(host);
        }

        CopyEngine.copy$default(new CopyEngine(), hosts, 5L, "credentials_sharing", null, 8, null);

        // Exactly one identity copy in vault 5, though two copied hosts reach the identity.
        assertEquals(1, new IdentityDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(i -> "ops Copy".equals(i.getTitle()) && Long.valueOf(5L).equals(i.getEncryptedWith())).count());
    }

    @Test
    public void copyingAPersonalSnippetPackageToAVaultPutsItsSnippetsInThatVault() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SnippetPackageDBModel pack = new SnippetPackageDBModel("tools");
        // The stored id is set on the model so the snippet below can name this package.
        pack.setIdInDatabase(new SnippetPackageDBAdapter().postItem(pack));
        SnippetDBModel snippet = new SnippetDBModel("list", "ls -la");
        snippet.setPackageId(pack.getIdInDatabase());
        new SnippetDBAdapter().postItem(snippet);

        // The package alone is copied; its snippet is expected to follow it into vault 5.
        CopyEngine.copy$default(new CopyEngine(), Collections.singletonList(pack), 5L, "no_credentials_sharing", null, 8, null);

        SnippetDBModel snippetCopy = new SnippetDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(s -> "list Copy".equals(s.getTitle())).findFirst().orElseThrow();
        assertEquals(Long.valueOf(5L), snippetCopy.getEncryptedWith());
        // Besides encryptedWith 5, the copy must be marked shared.
        assertTrue(snippetCopy.isShared());
    }

    @Test
    public void copyingASnippetLinkedToAPersonalHostToAVaultPutsTheLinkAndHostCopyInThatVault() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("web", "10.0.0.8"));
        SnippetDBModel snippet = new SnippetDBModel("list", "ls -la");
        // The id is stored first, since the link below is built from it.
        snippet.setIdInDatabase(new SnippetDBAdapter().postItem(snippet));
        new SnippetHostDBAdapter().postItem(new SnippetHostDBModel(snippet.getIdInDatabase(), hostId));

        // Only the snippet is passed, yet the linked personal host must also be copied.
        CopyEngine.copy$default(new CopyEngine(), Collections.singletonList(snippet), 5L, "no_credentials_sharing", null, 8, null);

        HostDBModel hostCopy = new HostsDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(h -> "web Copy".equals(h.getTitle())).findFirst().orElseThrow();
        assertEquals(Long.valueOf(5L), hostCopy.getEncryptedWith());
        assertTrue(hostCopy.isShared());
        SnippetHostDBModel linkCopy = new SnippetHostDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(l -> Long.valueOf(hostCopy.getIdInDatabase()).equals(l.getHostId())).findFirst().orElseThrow();
        assertEquals(Long.valueOf(5L), linkCopy.getEncryptedWith());
        assertTrue(linkCopy.isShared());
    }
}

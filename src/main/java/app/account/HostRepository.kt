package app.account

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.models.Host

/**
 * Saved hosts as the lists and the connect flow use them: each with its own SSH, Telnet or local
 * settings (not yet merged with its groups'). The host adapter reads the config, identity, proxy
 * and snippet rows; the callers hand over the adapters of all those tables. With encryptedWith
 * set, the list holds only the hosts of that vault.
 */
class HostRepository(
    private val hostsDBAdapter: HostsDBAdapter,
    groupDBAdapter: GroupDBAdapter,
    localConfigDBAdapter: LocalConfigDBAdapter,
    sshConfigDBAdapter: SshConfigDBAdapter,
    sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    telnetConfigDBAdapter: TelnetConfigDBAdapter,
    telnetConfigIdentityDBAdapter: TelnetConfigIdentityDBAdapter,
    identityDBAdapter: IdentityDBAdapter,
    sshKeyDBAdapter: SshKeyDBAdapter,
    proxyDBAdapter: ProxyDBAdapter,
    snippetDBAdapter: SnippetDBAdapter,
    sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    sharedTelnetConfigIdentityDBAdapter: SharedTelnetConfigIdentityDBAdapter,
    private val encryptedWith: Long? = null,
) {

    /** The saved host hostId, or null when there is none. */
    fun getHost(hostId: Long): Host? = hostsDBAdapter.getConnectionById(hostId)

    fun getHostById(hostId: Long): Host? = getHost(hostId)

    fun findById(hostId: Long): Host? = getHost(hostId)

    /** Every host not deleted (of the vault encryptedWith, when set). */
    fun getItemListWhichNotDeleted(): List<Host> =
        hostsDBAdapter.itemsForBaseAdapter.filter { encryptedWith == null || it.encryptedWith == encryptedWith }
}

package app.sshkey

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import app.account.HostRepository
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import np.HostManager

/**
 * Gives an identity to a host picked in the host picker: links the identity to the host's SSH
 * settings (a host already linked to it is left as it is) and reports the host.
 */
class IdentityHostsLoader(
    private val identityDBAdapter: IdentityDBAdapter,
    private val sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    private val hostRepository: HostRepository,
    private val sshKeyRepository: SshKeyDBAdapter,
    private val hostManager: HostManager,
    private val callback: Callback,
) {
    interface Callback {
        fun onHostsLoaded(list: ArrayList<*>)
    }

    fun processHostSelection(selectedHostId: Long, identityId: Int, isShared: Boolean) {
        val host = hostRepository.getHost(selectedHostId) ?: return callback.onHostsLoaded(arrayListOf<Any>())
        val sshConfigId = HostsDBAdapter().getItemByLocalId(selectedHostId)?.sshConfigId
        if (sshConfigId != null && identityDBAdapter.getItemByLocalId(identityId.toLong()) != null) {
            val linked = sshConfigIdentityDBAdapter.findItemBySshConfigId(sshConfigId)
            if (linked?.identityId != identityId.toLong()) {
                sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshConfigId, identityId.toLong()))
            }
        }
        callback.onHostsLoaded(arrayListOf(host))
    }
}

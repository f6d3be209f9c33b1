package app.sshkey

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import app.account.HostRepository
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import np.HostManager

/**
 * Gives a key to a host picked in the host picker: sets it on the identity of the host's SSH
 * settings (a hidden one is made when there is none) and reports the host.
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

    /** Links the key (local id sshKeyId; a biometric one as such) to the picked host's identity, made when it has none. */
    fun processHostSelection(selectedHostId: Long, sshKeyId: Int, isBiometric: Boolean) {
        val host = hostRepository.getHost(selectedHostId) ?: return callback.onHostsLoaded(arrayListOf<Any>())
        val sshConfigId = HostsDBAdapter().getItemByLocalId(selectedHostId)?.sshConfigId
        if (sshConfigId != null && sshKeyRepository.getItemByLocalId(sshKeyId.toLong()) != null) {
            val linked = sshConfigIdentityDBAdapter.findItemBySshConfigId(sshConfigId)
            val identityId = linked?.identityId ?: SshConfigDBAdapter().getItemByLocalId(sshConfigId)?.identityId
            val identity = identityId?.let { identityDBAdapter.getItemByLocalId(it) }
                ?: IdentityDBModel("", "", "", false)
            if (isBiometric) identity.biometricKeyId = sshKeyId.toLong() else identity.sshKeyId = sshKeyId.toLong()
            if (identity.idInDatabase > 0) {
                identityDBAdapter.editByLocalId(identity.idInDatabase, identity)
            } else {
                sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(sshConfigId, identityDBAdapter.add(identity)))
            }
        }
        callback.onHostsLoaded(arrayListOf(host))
    }
}

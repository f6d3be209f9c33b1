package vaultcopy

import app.copy.VaultEntityCopier
import com.server.auditor.ssh.client.database.models.SyncableModel

/** Stand-in: alias of app.copy.VaultEntityCopier under the name the port-forwarding list calls it by. */
class VaultCopier {
    companion object {
        fun copy(entities: List<SyncableModel>, targetEncryptedWith: Long?, credentialsMode: String?) {
            VaultEntityCopier.INSTANCE.copy(entities, targetEncryptedWith, credentialsMode)
        }
    }
}

package sharing

import app.di.AppComponents
import com.server.auditor.ssh.client.database.models.HostDBModel
import crypto.CryptoEngine
import keys.SharingKeyStorage

/**
 * Loads the shared items of vaults, with the sharing keys and the engine that encrypts them for
 * upload.
 */
class EncryptedItemsLoader(
    val sharingKeyStorage: SharingKeyStorage,
    val encryptor: Lazy<CryptoEngine>,
) {
    /** The not-deleted hosts encrypted with one of the given vault ids, in table order. */
    fun loadHosts(vaultIds: LongArray): List<HostDBModel> =
        AppComponents.get().hostDBAdapter.itemListWhichNotDeleted.filter { it.encryptedWith in vaultIds }
}

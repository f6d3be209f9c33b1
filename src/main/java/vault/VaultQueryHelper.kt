package vault

import app.database.query.EncryptedItemsLoader
import com.server.auditor.ssh.client.database.models.SyncableModel
import encryption.KeyProvider

/**
 * Constructed by ServiceModule (for the vault unshare action). Finds the local items encrypted
 * with the given vaults' keys; holds the key provider it is given.
 */
class VaultQueryHelper(
    private val keyProvider: KeyProvider,
    private val loader: EncryptedItemsLoader,
) {
    suspend fun findItemsOfVaults(vaultIds: LongArray): List<SyncableModel> =
        loader.collectEncryptedItems(vaultIds)

    companion object
}

package sharing

import com.server.auditor.ssh.client.database.models.HostDBModel

/** Maps vault ids to the entities stored in those vaults. */
class EntityIdMapper(private val loader: EncryptedItemsLoader) {

    /** The hosts of the given vaults. */
    fun findHosts(vaultIds: LongArray): List<HostDBModel> = loader.loadHosts(vaultIds)
}

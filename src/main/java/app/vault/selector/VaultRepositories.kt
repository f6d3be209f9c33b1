/*
 * Gathers static helpers that read vaults from the repository and test selected list rows for
 * items with no encryptedWith value. Vault reads are suspend functions, and each has a runBlocking
 * wrapper for callers outside coroutines, which blocks the calling thread until the query ends.
 * The key-container lookup also checks the lock state of a storage object that is created on first
 * need and then kept. The selection checks take row positions and cast the rows at those positions
 * to the adapter item type they expect.
 */
package app.vault.selector

import app.database.VaultDbModel
import app.hosts.menu.ContainerItem
import app.hosts.menu.GroupContainer
import app.hosts.menu.HostItem
import app.lorrerex.VaultRepository
import app.snippets2.SnippetsAdapter
import app.vault.access.isInactive
import app.vault.access.isNonOwnerMember
import app.vault.lock.isLocked
import app.vault.storage.VaultStorage
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.runBlocking
import talratra.PortForwardingAdapter

abstract class VaultRepositories {

    companion object {

        // Looked up at each use: the vaults of the database open now (a new Application opens another).
        private val vaultsRepository: VaultRepository get() = VaultRepository.getInstance()
        /**
         * Built on first use by isStorageLocked and reused afterwards, so unlike the repository it
         * is not looked up again.
         */
        private val storageLazy = lazy { VaultStorage(TermiusStorage.getInstance()) }

        /** The vault that new items go to when none is chosen: null, the personal vault. */
        val defaultVaultId: Long? = null

        suspend fun loadVaults(): List<VaultDbModel> = vaultsRepository.getAllVaults()

        fun listContainers(): List<VaultDbModel> = runBlocking { loadVaults() }

        fun countContainers(): Int = listContainers()
            .count { it.isNonOwnerMember() }

        private suspend fun findKeyContainer(): Long? {
            // Non-member vaults are taken in repository order and only the first one counts; with
            // none, the result is null.
            val keyContainers = vaultsRepository.getAllVaults().filter { it.role != "Member" }
            val container = keyContainers.firstOrNull() ?: return null
            // An inactive container is still returned while storage is unlocked; only inactive
            // plus locked gives null.
            if (container.isInactive() && isStorageLocked()) {
                return null
            }
            return container.originalKey
        }

        fun findKeyContainerBlocking(): Long? = runBlocking { findKeyContainer() }

        fun hasUnencryptedCheckedContainer(containers: List<ContainerItem>, checkedPositions: List<Number>): Boolean {
            for (item in containers) {
                if (checkedPositions.isEmpty()) continue
                // Only the first position matching this item's index is looked at
                for (checkedId in checkedPositions) {
                    // indexOf returns the first equal element, so a row equal to an earlier row
                    // maps to the earlier index.
                    if (checkedId.toInt() == containers.indexOf(item)) {
                        when (item) {
                            is HostItem -> {
                                if (item.host.encryptedWith == null) {
                                    return true
                                }
                            }

                            is GroupContainer -> {
                                if (item.group.encryptedWith == null) {
                                    return true
                                }
                            }
                        }
                        // Rows of other types match without returning, and the break stops
                        // checking further positions for this row.
                        break
                    }
                }
            }
            return false
        }

        fun hasUnencryptedCheckedKey(containers: List<Any>, checkedPositions: List<Number>): Boolean {
            if (checkedPositions.isEmpty()) return false
            for (checkedId in checkedPositions) {
                // Each position must index into containers and point at a
                // PortForwardingAdapter.Item, otherwise the index or the cast throws.
                val item = containers[checkedId.toInt()] as PortForwardingAdapter.Item
                if (item.item.encryptedWith == null) {
                    return true
                }
            }
            return false
        }

        /** Moving or copying the checked rules asks how credentials go along when one is in the personal vault. */
        fun requiresCredentialsChoice(containers: List<Any>, checkedPositions: List<Number>): Boolean =
            hasUnencryptedCheckedKey(containers, checkedPositions)

        fun hasUnencryptedCheckedHost(containers: List<Any>, checkedPositions: List<Number>): Boolean {
            if (checkedPositions.isEmpty()) return false
            for (checkedId in checkedPositions) {
                // Works as the key check does, but rows must be SnippetsAdapter.AdapterItem and
                // the snippet's encryptedWith is tested.
                val item = containers[checkedId.toInt()] as SnippetsAdapter.AdapterItem
                if (item.snippetItem.encryptedWith == null) {
                    return true
                }
            }
            return false
        }

        private fun isStorageLocked(): Boolean = isLocked(storageLazy.value.getLockState())
    }
}

/*
 * Keeps the locally stored vaults in step with a vault list from the server, and serves the stored
 * rows sorted by remote id. syncVaults and updateSelection both take one mutex held in the
 * companion, so every instance shares it and their writes never interleave. A sync first deletes
 * rows whose original key is gone remotely. It then inserts unknown vaults and overwrites known
 * ones.
 */
package app.vault.filter

import app.database.VaultDbModel
import app.lorrerex.VaultRepository
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class VaultSyncer(
    private val repository: VaultRepository
) {
    // Emits each list of the source flow sorted by remote id.
    private class SortedVaultFlow(private val flow: Flow<List<VaultDbModel>>) : Flow<List<VaultDbModel>> {
        private class LabelComparator : Comparator<VaultDbModel> {
            override fun compare(o1: VaultDbModel?, o2: VaultDbModel?): Int {
                // compareValues puts a null remote id before any non-null one.
                return compareValues(o1?.remoteId, o2?.remoteId)
            }
        }

        private class SortingCollector(private val collector: FlowCollector<List<VaultDbModel>>) :
            FlowCollector<List<VaultDbModel>> {
            override suspend fun emit(value: List<VaultDbModel>) {
                // sortedWith returns a new sorted list, so the list the source emitted stays
                // unchanged.
                collector.emit(value.sortedWith(LabelComparator()))
            }
        }

        override suspend fun collect(collector: FlowCollector<List<VaultDbModel>>) {
            flow.collect(SortingCollector(collector))
        }
    }

    companion object {
        /**
         * Personal starts checked and Team unchecked, and this class never writes either one to
         * the repository.
         */
        private val personalVault = VaultDbModel(
            localId = -1024L,
            remoteId = -1024L,
            originalKey = null,
            name = "Personal",
            role = "Owner",
            isChecked = true
        )
        val teamVault = VaultDbModel(
            localId = -2048L,
            remoteId = -2048L,
            originalKey = null,
            name = "Team",
            role = "Owner",
            isChecked = false,
            isSharedVault = true
        )
        private val defaultVaults = listOf(personalVault, teamVault)
        private val rowsLock = Mutex()
    }

    // Deletes stored vaults whose original key no longer appears among the remote vaults.
    private suspend fun reconcileKeysInternal(
        dbVaults: List<VaultDbModel>,
        apiVaults: List<VaultApiModel>,
    ) {
        val existingKeys = dbVaults.map { it.originalKey }
        val remoteKeys = apiVaults.map { it.originalKey }
        // Subtracting a set keeps duplicates and order: stored keys [A, B, B, null] against remote
        // [A] give [B, B, null].
        val missingKeys = existingKeys - remoteKeys.toSet()
        for (key in missingKeys) {
            // Rows with a null original key are never deleted here.
            if (key != null) {
                repository.deleteVaultById(key)
            }
        }
    }

    fun observeVaults(): Flow<List<VaultDbModel>> = SortedVaultFlow(repository.observeVaults())

    fun getDefaultVaults(): List<VaultDbModel> = defaultVaults

    suspend fun fetchVaults() = repository.getVaultIds()

    suspend fun fetchSortedVaults(): List<VaultDbModel> {
        return repository.getAllVaults().sortedWith(compareBy { it.remoteId })
    }

    /** One at a time (the main screen's and the sync engine's), so that a new vault gets one row. */
    suspend fun syncVaults(apiVaults: List<VaultApiModel>) = rowsLock.withLock { storeVaults(apiVaults) }

    private suspend fun storeVaults(apiVaults: List<VaultApiModel>) {
        val dbVaults = fetchSortedVaults()
        reconcileKeysInternal(dbVaults, apiVaults)
        // This is judged on the rows as they were before the deletions, and all() is true on an
        // empty list. So on the first sync every new vault comes in checked.
        val shouldCheckAll = dbVaults.all { it.isChecked }
        for (apiVault in apiVaults.map { it.toEntity() }) {
            // A vault is matched by remote id. An update keeps the stored local id and checked
            // flag, and the server data replaces the rest.
            val existingVault = dbVaults.firstOrNull { it.remoteId == apiVault.remoteId }
            if (existingVault == null) {
                repository.insertVault(
                    apiVault.copy(isChecked = shouldCheckAll)
                )
            } else {
                repository.saveVault(
                    apiVault.copy(
                        localId = existingVault.localId,
                        isChecked = existingVault.isChecked
                    )
                )
            }
        }
    }

    suspend fun updateSelection(selectedId: Long) {
        rowsLock.withLock {
        val vaults = repository.getAllVaults()
        // Long.MIN_VALUE checks every vault. Any other id checks only the row with that local id,
        // so 7 leaves just localId 7 checked. An id that matches no row leaves none checked.
        val shouldSelectAll = selectedId == Long.MIN_VALUE
        for (vault in vaults) {
            vault.isChecked = shouldSelectAll || selectedId == vault.localId
        }
        repository.insertVaults(vaults)
        }
    }
}

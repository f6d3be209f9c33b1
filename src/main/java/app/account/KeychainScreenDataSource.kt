/*
 * Builds the keychain list screen state by loading identities, SSH keys and multi-keys from the
 * database, narrowing them by vault and by search query, sorting them, and flattening them into
 * one list of headers and rows. buildScreenState drives everything: loadEntities picks which
 * entity kinds to load based on the two picker flags, then each kind goes through a vault filter,
 * a query filter and an optional sort. The picker flags change both which entities load and which
 * vault rule applies. Sort comparators and section titles live in the companion and are shared by
 * all instances.
 */
package app.account

import app.di.InsensitiveKeyValueRepository
import app.hosts.menu.HostsMenuType
import app.keychain.KeyListAdapter
import app.keys.SshKeyItem
import app.lorrerex.VaultRepository
import sorting.SnippetSortType
import app.vault.filter.VaultItemFilter
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own, so each buildScreenState call reloads from the repositories
 * and rebuilds the list from scratch.
 */
internal class KeychainScreenDataSource(
    private val identityDBRepository: HistoryDeletedItemLastIdInteractor,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val multiKeyDBAdapter: MultiKeyDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultItemFilter,
    private val keyValueRepository: InsensitiveKeyValueRepository,
    private val termiusStorage: TermiusStorage,
    private val vaultsRepository: VaultRepository
) {

    private suspend fun loadIdentities(): List<Identity> {
        return identityDBRepository.getIdentities()
    }

    /**
     * Issues one certificate query per key, so the cost grows linearly with the number of stored
     * keys.
     */
    private suspend fun loadSshKeys(): List<SshKeyItem> {
        val list = sshKeyDBAdapter.getStorageKeysItemListView()
        list.forEach { sshKey ->
            val certificates = sshCertificateDBAdapter.getCertificatesBySshKeyId(sshKey.id)
            // Reuses the selected flag to mean the key has at least one certificate, overwriting
            // whatever value the adapter returned.
            sshKey.selected = certificates.isNotEmpty()
        }
        return list
    }

    private suspend fun loadMultiKeys(): List<SshMultiKeyItem> {
        val byteIds = termiusStorage.getMultiKeyIds()
        // A null result from storage becomes an empty byte array, so missing data yields an empty
        // string instead of a crash.
        val deletedIdsString = String(byteIds ?: ByteArray(0), Charsets.UTF_8)
        val list = arrayListOf<SshMultiKeyItem>()
        // With an empty id string the database is not queried at all and an empty list is
        // returned.
        if (deletedIdsString.isNotEmpty()) {
            list += multiKeyDBAdapter.getItemsForBaseAdapter(deletedIdsString)
        }
        return list
    }

    /**
     * Picks the preference key holding the sort order, so each picker and the main keychain keep
     * their own saved sort. Identity picker mode wins if both flags are set.
     */
    private fun getSortPreferenceKey(
        isIdentitiesPickerMode: Boolean,
        isSshKeyPickerMode: Boolean
    ): String {
        return when {
            isIdentitiesPickerMode -> "termius_identity_picker_sort_type"
            isSshKeyPickerMode -> "termius_ssh_key_picker_sort_type"
            else -> "termius_keychain_sort_type"
        }
    }

    /**
     * Only loads the entity kinds the current mode displays; the kinds not loaded come back as
     * empty lists, so later filtering and section building produce nothing for them.
     */
    private suspend fun loadEntities(
        isIdentitiesPickerMode: Boolean,
        isSshKeyPickerMode: Boolean,
    ): Triple<List<Identity>, List<SshKeyItem>, List<SshMultiKeyItem>> {
        // All loaders run one after another on dbDispatcher, keeping database reads off the
        // caller's dispatcher.
        return withContext(dbDispatcher) {
            when {
                isIdentitiesPickerMode -> Triple(
                    loadIdentities(),
                    emptyList(),
                    emptyList(),
                )

                isSshKeyPickerMode -> Triple(
                    emptyList(),
                    loadSshKeys(),
                    emptyList(),
                )

                else -> Triple(
                    loadIdentities(),
                    loadSshKeys(),
                    loadMultiKeys(),
                )
            }
        }
    }

    suspend fun buildScreenState(
        query: String,
        isIdentitiesPickerMode: Boolean,
        isSshKeyPickerMode: Boolean,
        selectedVaultId: Long?,
    ): KeychainScreenViewModel.ScreenState {
        val (originalIdentityList, originalKeysList, originalMultikeysList) = loadEntities(
            isIdentitiesPickerMode, isSshKeyPickerMode
        )
        // Computed once and used only by the picker-mode vault checks below.
        val forSoloMode = VaultRepository.isPersonalVault(selectedVaultId)

        // Splits the query into whitespace-separated tokens; an item matches if any token matches,
        // for example "web prod" keeps items containing either word. A query of only spaces is not
        // empty but yields the single token "", which every string contains, so all items pass.
        val boSearchKeys = query.trim().split(Regex("\\s+"))

        val vaultIds = vaultsRepository.getVaultIds()

        //Needn't to apply in the picker mods
        val filteredIdentities = if (isIdentitiesPickerMode) {
            originalIdentityList
        } else {
            filterEntityHelper.filterIdentities(
                vaultsList = vaultIds,
                identities = originalIdentityList
            )
        }

        val identities = arrayListOf<Identity>()
        // An identity passes if any token appears, case-insensitively, in its title or in its
        // username; null fields count as empty strings.
        val identitiesWithFiltering = filteredIdentities.filter { identity ->
            if (query.isEmpty()) {
                true
            } else {
                boSearchKeys.any { bokey ->
                    identity.title.orEmpty().contains(bokey, ignoreCase = true)
                } || boSearchKeys.any { bokey ->
                    identity.username.orEmpty().contains(bokey, ignoreCase = true)
                }
            }
        }
        // In identity picker mode the vault filter above was skipped, so here an identity is kept
        // only if it is encrypted with the selected vault or vaultMatches accepts its vault for
        // the current solo-mode flag.
        identities.addAll(identitiesWithFiltering.filter {
            if (!isIdentitiesPickerMode) {
                true
            } else {
                selectedVaultId == it.encryptedWith || VaultItemFilter.vaultMatches(
                    vaultId = it.encryptedWith,
                    forSoloMode = forSoloMode
                )
            }
        })
        val sortPreferenceKey =
            getSortPreferenceKey(isIdentitiesPickerMode, isSshKeyPickerMode)

        val keyValue =
            keyValueRepository.getString(sortPreferenceKey, HostsMenuType.DEFAULT.name)
        // If the stored name matches no SnippetSortType entry, the sort falls back to
        // ByNameAscending.
        val sortType = SnippetSortType.entries.find { it.name == keyValue }
            ?: SnippetSortType.ByNameAscending

        // A sort type with no comparator in the map leaves the list in its filtered order.
        identitySortComparators[sortType]?.let { identities.sortWith(it) }

        val keysFiltered = if (isSshKeyPickerMode) {
            originalKeysList
        } else {
            filterEntityHelper.filterKeys(
                vaultsList = vaultIds,
                keys = originalKeysList,
            )
        }

        val keys = arrayListOf<SshKeyItem>()
        val keysWithFiltering = keysFiltered.filter { sshKey ->
            if (query.isEmpty()) {
                true
            } else {
                boSearchKeys.any { bokey ->
                    sshKey.label.orEmpty().contains(bokey, ignoreCase = true)
                }
            }
        }
        // Same picker-mode vault rule as for identities, applied to keys only in SSH key picker
        // mode.
        keys.addAll(keysWithFiltering.filter {
            if (!isSshKeyPickerMode) {
                true
            } else {
                selectedVaultId == it.encryptedWith || VaultItemFilter.vaultMatches(
                    vaultId = it.encryptedWith,
                    forSoloMode = forSoloMode
                )
            }
        })

        storageKeySortComparators[sortType]?.let { keys.sortWith(it) }

        // Multi-keys always go through the vault filter, but in either picker mode the list is
        // already empty, and they are never sorted.
        val multiKeysFiltered = filterEntityHelper.filterMultikeys(
            vaultsList = vaultIds,
            multiKeys = originalMultikeysList,
        )

        // The search text is the name followed by the fixed suffix, so a token like "multi"
        // matches every multi-key.
        val multiKeys = multiKeysFiltered.filter { multikey ->
            if (query.isEmpty()) {
                true
            } else {
                "${multikey.name} $multiKeySuffix".let { fullName ->
                    boSearchKeys.any { bokey ->
                        fullName.contains(bokey, ignoreCase = true)
                    }
                }
            }
        }

        // Sections are added in a fixed order: multi-keys, then identities, then SSH keys. Each
        // header is added only when its section has rows, so an empty section shows neither header
        // nor rows.
        val newItems: MutableList<KeyListAdapter.ListItem> = arrayListOf()

        if (multiKeys.isNotEmpty()) {
            newItems += KeyListAdapter.ListItem(multiKeysHeaderTitle)
        }
        multiKeys
            .map { KeyListAdapter.ListItem(it) }
            .also { newItems += it }

        if (identities.isNotEmpty()) {
            newItems += KeyListAdapter.ListItem(identityHeaderTitle)
        }
        identities
            .map { KeyListAdapter.ListItem(it) }
            .also { newItems += it }

        if (keys.isNotEmpty()) {
            newItems += KeyListAdapter.ListItem(sshKeysHeaderTitle)
        }
        keys
            .map { KeyListAdapter.ListItem(it) }
            .also { newItems += it }

        return KeychainScreenViewModel.ScreenState(
            items = newItems,
            query = query,
        )
    }

    companion object {
        /**
         * Name sorts compare case-insensitively; descending order swaps the arguments rather than
         * negating the result. Date sorts compare ids, so higher ids count as newer.
         */
        private val identitySortComparators = mapOf<SnippetSortType, Comparator<Identity>>(
            SnippetSortType.ByNameAscending to Comparator { o1, o2 ->
                val item1Key = o1.title.takeIf { !it.isNullOrEmpty() } ?: o1.username ?: ""
                val item2Key = o2.title.takeIf { !it.isNullOrEmpty() } ?: o2.username ?: ""
                String.CASE_INSENSITIVE_ORDER.compare(item1Key, item2Key)
            },
            SnippetSortType.ByNameDescending to Comparator { o1, o2 ->
                val item1Key = o1.title.takeIf { !it.isNullOrEmpty() } ?: o1.username ?: ""
                val item2Key = o2.title.takeIf { !it.isNullOrEmpty() } ?: o2.username ?: ""
                String.CASE_INSENSITIVE_ORDER.compare(item2Key, item1Key)
            },
            SnippetSortType.ByDateAscending to Comparator { o1, o2 ->
                compareValues(o1.id, o2.id)
            },
            SnippetSortType.ByDateDescending to Comparator { o1, o2 ->
                compareValues(o2.id, o1.id)
            }
        )


        /**
         * Keys sort by label, with a null label treated as an empty string so it sorts first in
         * ascending order.
         */
        private val storageKeySortComparators = mapOf<SnippetSortType, Comparator<SshKeyItem>>(
            SnippetSortType.ByNameAscending to Comparator { o1, o2 ->
                String.CASE_INSENSITIVE_ORDER.compare(
                    o1.label.orEmpty(),
                    o2.label.orEmpty()
                )
            },
            SnippetSortType.ByNameDescending to Comparator { o1, o2 ->
                String.CASE_INSENSITIVE_ORDER.compare(
                    o2.label.orEmpty(),
                    o1.label.orEmpty()
                )
            },
            SnippetSortType.ByDateAscending to Comparator { o1, o2 ->
                compareValues(o1.id, o2.id)
            },
            SnippetSortType.ByDateDescending to Comparator { o1, o2 ->
                compareValues(o2.id, o1.id)
            }
        )

        /**
         * Resolved once from application resources when the companion is first used, so the titles
         * do not change later if the locale changes.
         */
        private val identityHeaderTitle =
            TermiusApplication.D().getString(R.string.identity_header_title)
        private val sshKeysHeaderTitle =
            TermiusApplication.D().getString(R.string.shh_keys_header_title)
        private val multiKeysHeaderTitle =
            TermiusApplication.D().getString(R.string.shh_multi_keys_header_title)
        private val multiKeySuffix = "Multikey"

    }
}

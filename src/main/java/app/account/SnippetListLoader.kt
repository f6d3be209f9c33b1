/*
 * Builds the list screen's state by reading every snippet and package on the database dispatcher
 * and attaching each package's snippet count. The packages and snippets then go through vault,
 * page, search and encryption filters and are sorted by the stored sort type. Packages and
 * snippets are put into one adapter list, and each non-empty section gets its own header. Each
 * call to loadViewState reads the database again, and nothing is cached between calls.
 */
package app.account

import app.di.InsensitiveKeyValueRepository
import app.lorrerex.VaultRepository
import sorting.SnippetSortType
import app.snippets2.SnippetsAdapter.AdapterItem
import app.sorting.SortTypePreference
import app.vault.filter.VaultItemFilter
import app.vault.selector.VaultSyncChecker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Loads, filters (search query, package page and vault filter), counts and sorts snippets and
 * packages, and builds the adapter items of the snippet/package list screen.
 *
 * Package snippet counts are computed by [loadSnippetsAndPackages],
 * then the search / vault / page-package predicates and the per-sort-type
 * package + snippet comparators are applied by [loadViewState].
 */
class SnippetListLoader(
    private val snippetDbAdapter: SnippetDBAdapter,
    private val snippetPackageDbAdapter: SnippetPackageDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultItemFilter,
    private val keyValueRepository: InsensitiveKeyValueRepository,
    private val vaultsPermissionsHelper: VaultSyncChecker = VaultSyncChecker(VaultRepository.getDefault()),
    private val vaultsRepository: VaultRepository
) {

    /**
     * Runs on dbDispatcher, so the database reads stay off the caller's thread, and it returns
     * snippets first and packages second.
     */
    private suspend fun loadSnippetsAndPackages(): Pair<List<SnippetItem>, List<PackageItem>> =
        withContext(dbDispatcher) {
            val allSnippetItems = snippetDbAdapter.allSnippetItems
            val allPackageItems = snippetPackageDbAdapter.allPackageItems

            // Counts use every snippet before any filter, so a package shows its full count even
            // when the search hides some of its snippets. The package objects are changed in
            // place.
            allPackageItems.forEach { pkgItem ->
                pkgItem.snippetsCount = allSnippetItems.count { it.packageId == pkgItem.id }
            }

            allSnippetItems to allPackageItems
        }

    suspend fun loadViewState(
        pageLabelId: Long,
        query: String,
        isFilterOn: Boolean,
        filterId: Long?,
    ): SnippetsScreenViewModel.ViewState {
        val (allItems, allPackages) = loadSnippetsAndPackages()
        val isFilterVaultEnable = VaultRepository.isVaultFilterEnabled(filterId)
        // Splits the query on whitespace into tokens. A query of only spaces gives one empty
        // token, which every title contains, so nothing is filtered out.
        val predicate = query.trim().split(Regex("\\s+"))
        val allowedVaults = vaultsRepository.getVaultIds()

        // Page -1 is the root page, which shows snippets with no package; any other page shows
        // only the snippets whose packageId equals it.
        val listItems = filterEntityHelper.filterSnippets(allowedVaults, allItems)
            .filter { it.packageId == pageLabelId || (pageLabelId == -1L && it.packageId == null) }
            .filter { item ->
                if (query.isEmpty()) return@filter true
                val title = item.title ?: ""
                val script = item.script ?: ""
                // Any one token matching the title or the script is enough, ignoring case: for
                // "git push", a snippet whose script is "git pull" matches through "git".
                predicate.any { title.contains(it, true) } ||
                        predicate.any { script.contains(it, true) }
            }
            .filter {
                // An item is dropped only when all three hold: filtering is on, its encryptedWith
                // differs from filterId, and isEncryptedWithAllowed returns false.
                !(isFilterOn && filterId != it.encryptedWith &&
                        !VaultItemFilter.isEncryptedWithAllowed(it.encryptedWith, isFilterVaultEnable))
            }
            .toMutableList()

        val sortTypeName = keyValueRepository.getString(
            "termius_snippets_list_sort_type",
            SortTypePreference.DEFAULT.name
        )
        // A stored name that matches no SnippetSortType entry falls back to ByNameAscending.
        val sortType = SnippetSortType.entries.firstOrNull { it.name == sortTypeName }
            ?: SnippetSortType.ByNameAscending
        // A sort type with no comparator in the map leaves the snippets in their filtered order.
        snippetComparators[sortType]?.let { listItems.sortWith(it) }

        // Packages are only listed on the root page.
        val packageItems = filterEntityHelper.filterPackages(allowedVaults, allPackages)
            .filter { pageLabelId == -1L }
            .filter { item ->
                if (query.isEmpty()) return@filter true
                // Packages are searched by label only, with the same any-token rule as snippets.
                predicate.any { item.label.contains(it, true) }
            }
            .filter {
                !(isFilterOn && filterId != it.encryptedWith &&
                        !VaultItemFilter.isEncryptedWithAllowed(it.encryptedWith, isFilterVaultEnable))
            }
            .toMutableList()

        // The same sort type orders packages, using their own comparators.
        packageComparators[sortType]?.let { packageItems.sortWith(it) }

        // The result is the package header, then the packages, then the snippets header, then the
        // snippets. Inside a package page there are no packages, so only the snippets section
        // appears.
        val snippetsOrPackages = mutableListOf<AdapterItem>()
        if (packageItems.isNotEmpty()) {
            snippetsOrPackages.add(AdapterItem(packageHeader))
        }
        snippetsOrPackages.addAll(packageItems.map { AdapterItem(it) })
        if (listItems.isNotEmpty()) {
            snippetsOrPackages.add(AdapterItem(snippetsHeader))
        }
        snippetsOrPackages.addAll(listItems.map { AdapterItem(it) })

        // The page package is looked up among all packages, not just the filtered ones. On the
        // root page none is found, so pageLabelNeedsVaultSynk is null.
        val targetPackage = allPackages.find { it.id == pageLabelId }
        val pageLabelNeedsVaultSynk =
            targetPackage?.let { vaultsPermissionsHelper.needsVaultSync(it.encryptedWith) }

        return SnippetsScreenViewModel.ViewState(
            elements = snippetsOrPackages,
            query = query,
            pageLabelId = pageLabelId,
            pageLabelNeedsVaultSynk = pageLabelNeedsVaultSynk
        )
    }

    companion object {
        /**
         * The header strings are read once, when the companion object is first initialised, and
         * keep the text from that moment.
         */
        private val snippetsHeader: String =
            TermiusApplication.getAppContext().getString(R.string.snippets_header)
        private val packageHeader: String =
            TermiusApplication.getAppContext().getString(R.string.snippet_package_header)

        private val snippetComparators = mapOf<SnippetSortType, Comparator<SnippetItem>>(
            SnippetSortType.ByNameAscending to
                    Comparator<SnippetItem> { lhs: SnippetItem, rhs: SnippetItem ->
                        val l = lhs.title.takeIf { !it.isNullOrEmpty() } ?: lhs.script ?: ""
                        val r = rhs.title.takeIf { !it.isNullOrEmpty() } ?: rhs.script ?: ""
                        String.CASE_INSENSITIVE_ORDER.compare(l, r)
                    },
            SnippetSortType.ByNameDescending to
                    Comparator<SnippetItem> { lhs: SnippetItem, rhs: SnippetItem ->
                        val l = rhs.title.takeIf { !it.isNullOrEmpty() } ?: rhs.script ?: ""
                        // The descending comparator swaps the two sides instead of negating the
                        // result, and uses the same title-or-script key.
                        val r = lhs.title.takeIf { !it.isNullOrEmpty() } ?: lhs.script ?: ""
                        String.CASE_INSENSITIVE_ORDER.compare(l, r)
                    },
            SnippetSortType.ByDateAscending to
                    Comparator<SnippetItem> { lhs: SnippetItem, rhs: SnippetItem ->
                        compareValues(lhs.id, rhs.id)
                    },
            SnippetSortType.ByDateDescending to
                    Comparator<SnippetItem> { lhs: SnippetItem, rhs: SnippetItem ->
                        compareValues(rhs.id, lhs.id)
                    }
        )

        /**
         * Packages sort by label only, with a null label compared as "". Date order is id order,
         * so a smaller id comes first when ascending.
         */
        private val packageComparators = mapOf<SnippetSortType, Comparator<PackageItem>>(
            SnippetSortType.ByNameAscending to
                    Comparator<PackageItem> { lhs: PackageItem, rhs: PackageItem ->
                        val l = lhs.label ?: ""
                        val r = rhs.label ?: ""
                        String.CASE_INSENSITIVE_ORDER.compare(l, r)
                    },
            SnippetSortType.ByNameDescending to
                    Comparator<PackageItem> { lhs: PackageItem, rhs: PackageItem ->
                        val l = rhs.label ?: ""
                        val r = lhs.label ?: ""
                        String.CASE_INSENSITIVE_ORDER.compare(l, r)
                    },
            SnippetSortType.ByDateAscending to
                    Comparator<PackageItem> { lhs: PackageItem, rhs: PackageItem ->
                        compareValues(lhs.id, rhs.id)
                    },
            SnippetSortType.ByDateDescending to
                    Comparator<PackageItem> { lhs: PackageItem, rhs: PackageItem ->
                        compareValues(rhs.id, lhs.id)
                    }
        )
    }
}

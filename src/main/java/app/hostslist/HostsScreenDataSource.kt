/*
 * Builds the list model for the hosts screen from a database snapshot: it reads hosts, groups,
 * tags and tag links, then turns them into a flat list of headers, group rows, host rows and
 * optional extra rows. Callers run loadDbItems first, pass the snapshot to buildScreenState, and
 * later refine the result with updateSearchQuery, which filters the rows already in the state
 * instead of reading the database again. Groups shown are always the direct children of the
 * selected group, while hosts come from the whole subtree below it. Vault filtering, sort keys and
 * live terminal session status are applied along the way.
 */
package app.hostslist

import app.account.AccountRepository
import analytics.Analytics
import app.connection.ConnectionType
import app.database.VaultDbModel
import app.hosts.menu.BindingItem
import app.hosts.menu.ContainerItem
import app.hosts.menu.EmptyItem
import app.hosts.menu.GroupContainer
import app.hosts.menu.GroupEncryptionFilter
import app.hosts.menu.HeaderListItem
import app.hosts.menu.HostItem
import app.hosts.menu.HostsSortHelper
import app.lorrerex.VaultRepository
import app.tags.TagsHelper
import app.teamaccess.TeamAccessChecker
import app.usecases.GetTeamAccessStatusUseCase
import app.vault.filter.VaultItemFilter
import app.vault.members.VaultMemberRoles
import app.vault.selector.VaultSyncChecker
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Holds no mutable state of its own; each call works only on the lists passed in, apart from the
 * host counts written into group models and the first-run flags in termiusStorage.
 */
class HostsScreenDataSource(

    private val hostsDBAdapter: HostsDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultItemFilter,
    private val termiusStorage: TermiusStorage,
    private val isFirstSyncDoneRepository: AccountRepository,
    private val avoAnalytics: Analytics,
    private val tagsHelper: TagsHelper = TagsHelper(),
    private val groupPickerInteractor: GroupEncryptionFilter = GroupEncryptionFilter(),
    private val vaultsPermissionsHelper: VaultSyncChecker = VaultSyncChecker(VaultRepository.getInstance()),
    private val sessionManager: SessionManager = SessionManager.getInstance(),
    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase,
) {
    companion object {}

    /**
     * Reads the four tables on dbDispatcher so callers on the main thread do not block; only rows
     * not marked deleted are loaded for groups, tags and tag links.
     */
    suspend fun loadDbItems(): HostScreenDBItems = withContext(dbDispatcher) {
        HostScreenDBItems(
            allHosts = hostsDBAdapter.itemsForBaseAdapter,
            allGroups = groupDBAdapter.itemListWhichNotDeleted,
            tags = tagDBAdapter.itemListWhichNotDeleted,
            tagHosts = tagHostDBAdapter.itemListWhichNotDeleted
        )
    }

    /**
     * Returns a state whose searchQuery is empty, so any earlier search has to be applied again
     * through updateSearchQuery. When isGroupSort is true, no hosts are collected at all and the
     * list holds only groups.
     */
    suspend fun buildScreenState(
        items: HostScreenDBItems,
        parentGroupId: Long?,
        useGroupPicker: Boolean,
        excludedHosts: List<Host>,
        isGroupSort: Boolean,
        isDefaultHosts: Boolean,
        isRestricted: Boolean,
        excludeGroupId: Long?,
        filterId: Long?,
        inactiveMemberVaults: List<VaultDbModel>,
        isDalvoRioMode: Boolean = false,
    ): HostsScreenViewModel.ScreenState {
        val allHosts = items.allHosts
        val allGroups = items.allGroups
        val tags = items.tags
        val tagHosts = items.tagHosts

        // Writes countAllNestedHosts into every loaded group, including groups from inactive
        // vaults, before any filtering happens.
        updateGroupHostCounts(allGroups, allHosts)

        // A selected group that no longer exists falls back to the root, and so does every group
        // for a single limited-access vault under restricted team access.
        val resolvedParentGroupId = resolveGroupId(parentGroupId, allGroups, inactiveMemberVaults)

        // Each screen mode keeps its own stored sort preference, and the key chosen here is passed
        // to both sortGroups and sortHosts.
        val sortType = when {
            isGroupSort -> "termius_select_group_sort_type"
            isDefaultHosts -> "termius_select_default_hosts_sort_type"
            else -> "termius_hosts_sort_type"
        }

        val activeGroups = filterEntityHelper.filterGroups(inactiveMemberVaults, allGroups)
        val groups = mutableListOf<GroupDBModel>().apply {
            addAll(
                filterGroups(
                    activeGroups,
                    resolvedParentGroupId,
                    isGroupSort,
                    isDefaultHosts,
                    excludeGroupId,
                    filterId
                )
            )
        }
        HostsSortHelper.sortGroups(groups, sortType)

        // With no selected group the descendant list is empty, and filterHosts then keeps every
        // active host, including those inside groups, not only ungrouped ones.
        val activeHosts = filterEntityHelper.filterHostItems(inactiveMemberVaults, allHosts)
        val hosts = mutableListOf<Host>()

        if (!isGroupSort) {
            hosts.addAll(
                filterHosts(
                    activeHosts.toMutableList(),
                    getDescendantGroupIds(allGroups, resolvedParentGroupId),
                    excludedHosts,
                    isDefaultHosts,
                    filterId
                ).filter {
                    // In default-hosts mode only SSH hosts with mosh off are kept, because &&
                    // binds tighter than ||. A host whose sshProperties is null still passes,
                    // because null != true.
                    !isDefaultHosts || it.type == ConnectionType.ssh && it.sshProperties?.isUseMosh != true
                }
            )
            HostsSortHelper.sortHosts(hosts, sortType)
        }

        val items = buildItemsList(
            hosts,
            groups,
            resolvedParentGroupId,
            useGroupPicker,
            isRestricted,
            isDalvoRioMode
        )

        // Stays null when there is no selection or the group is not found, which differs from an
        // explicit false.
        val selectedGroupNeedsSync = resolvedParentGroupId?.let { groupId ->
            allGroups.find { it.idInDatabase == groupId }?.let {
                vaultsPermissionsHelper.needsVaultSync(it.encryptedWith)
            }
        }

        // Checked against allGroups, so a group from an inactive vault can still count as shared.
        val isSelectedGroupShared = resolvedParentGroupId != null &&
            allGroups.any { it.idInDatabase == resolvedParentGroupId && it.isShared }

        return HostsScreenViewModel.ScreenState(
            items = items,
            searchQuery = "",
            selectedGroupId = resolvedParentGroupId,
            selectedGroupNeedsSync = selectedGroupNeedsSync,
            isSelectedGroupShared = isSelectedGroupShared,
            allHosts = allHosts,
            allGroups = allGroups,
            tags = tags,
            tagHosts = tagHosts,
        )
    }

    /**
     * Filters state.items, the rows already built, not allHosts and allGroups, so the result can
     * only be a subset of what the state currently shows.
     */
    suspend fun updateSearchQuery(
        state: HostsScreenViewModel.ScreenState,
        query: String
    ): HostsScreenViewModel.ScreenState {
        val resultItems = searchItems(state.items, query, state.tags, state.tagHosts)
        return state.copy(items = resultItems, searchQuery = query)
    }

    private fun updateGroupHostCounts(
        groups: List<GroupDBModel>,
        hosts: List<Host>
    ) {
        // Recurses once per group, so the cost grows with groups times hosts. For example, with 20
        // groups and 500 hosts, each level scans all 500 hosts.
        groups.forEach { group ->
            group.countAllNestedHosts = countNestedHosts(group, hosts, groups)
        }
    }

    private fun countNestedHosts(
        group: GroupDBModel,
        hosts: List<Host>,
        groups: List<GroupDBModel>
    ): Int {
        // Counts direct hosts, then adds every child group's subtree. For example, group 1 holds 2
        // hosts and its child group 2 holds 3, so group 1 gets 5 and group 2 gets 3.
        var total = hosts.count { it.group?.idInDatabase == group.idInDatabase }
        groups.filter { it.parentGroupId == group.idInDatabase }
            .forEach { total += countNestedHosts(it, hosts, groups) }
        return total
    }

    private fun resolveGroupId(
        parentGroupId: Long?,
        allGroups: List<GroupDBModel>,
        inactiveMemberVaults: List<VaultDbModel>
    ): Long? {
        // A single limited-access vault under restricted team access always opens at the root.
        val isInactiveMember =
            inactiveMemberVaults.size == 1 && VaultMemberRoles.hasLimitedAccess(inactiveMemberVaults.first())
        // The team access status is queried only when the vault list has exactly one
        // limited-access entry.
        if (isInactiveMember && TeamAccessChecker.isRestricted(getTeamAccessStatusUseCase.execute())) {
            return null
        }
        // Keeps the requested id only if it still matches a loaded group; otherwise the screen
        // opens at the root.
        return if (parentGroupId == null) null
        else if (allGroups.any { it.idInDatabase == parentGroupId })
            parentGroupId
        else null
    }

    @Suppress("LongParameterList")
    private suspend fun searchItems(
        items: List<ContainerItem>,
        query: String,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>
    ): List<ContainerItem> {
        val resultItems = mutableListOf<ContainerItem>()
        // The query is lowercased once here, while titles, hosts, aliases and tag text are
        // lowercased later with Locale.ROOT. Every comparison is a plain substring test.
        val searchTerm = query.lowercase(Locale.ENGLISH)
        if (searchTerm.isEmpty()) {
            resultItems.addAll(
                filterWithHeaders(items, emptyList(), emptyList(), emptyList())
            )
        } else {
            // Splits on runs of whitespace, so "web  prod" gives ["web", "prod"], and every word
            // has to match for a row to stay.
            val searchWords = searchTerm.split(Regex("""\s+"""))
            resultItems.addAll(filterWithHeaders(items, searchWords, tags, tagHosts))
        }
        return resultItems
    }

    @Suppress("LongParameterList")
    private fun filterGroups(
        allGroups: List<GroupDBModel>,
        parentGroupId: Long?,
        isGroupSort: Boolean,
        isDefaultHosts: Boolean,
        excludeGroupId: Long?,
        filterId: Long?,
    ): List<GroupDBModel> {
        // The raw filterId is also compared directly, so either the given id or its resolved form
        // can match a group's encryptedWith.
        val resolvedFilterId = VaultRepository.resolveVaultId(filterId)
        // Keeps only the direct children of the selected group, or the top-level groups when
        // nothing is selected; deeper groups are reached by opening their parent.
        val currentGroups = allGroups.filter { group ->
            if (parentGroupId == null)
                group.parentGroupId == null
            else parentGroupId == group.parentGroupId
        }

        return currentGroups.filter { group ->
            if (isGroupSort || isDefaultHosts) {
                // The excluded group is dropped only in the picker and default-hosts modes; the
                // normal list never hides it.
                if (excludeGroupId != null && excludeGroupId == group.idInDatabase) {
                    return@filter false
                }

                // Long.MIN_VALUE disables the vault filter. A null filterId still goes through the
                // comparison, so it matches groups whose encryptedWith is null, plus whatever
                // matchesEncryptedWith accepts for the resolved id.
                if (filterId == null || Long.MIN_VALUE != filterId) {
                    group.encryptedWith == filterId ||
                            VaultItemFilter.matchesEncryptedWith(group.encryptedWith, resolvedFilterId)
                } else {
                    true
                }
            } else {
                true
            }
        }.let { filtered ->
            if (isGroupSort) groupPickerInteractor.filter(filtered) else filtered
        }
    }

    @Suppress("LongParameterList")
    private fun filterHosts(
        allHosts: MutableList<Host>,
        groupIds: List<Long>,
        excludedHosts: List<Host>,
        isDefaultHosts: Boolean,
        filterId: Long?,
    ): List<Host> {
        // Receives a copy from buildScreenState through toMutableList, so removing excluded hosts
        // from allHosts does not touch the snapshot.
        val hostList = ArrayList<Host>(allHosts.size)
        val resolvedFilterId = VaultRepository.resolveVaultId(filterId)

        // drop the excluded hosts
        if (excludedHosts.isNotEmpty()) {
            for (excludedHost in excludedHosts) {
                // Removes every host equal to the excluded one, so duplicates under equals are
                // dropped too.
                allHosts.retainAll { host -> host != excludedHost }
            }
        }
        // When groupIds is not empty, hosts without a group are skipped, and a host is added once
        // for each id in groupIds that matches its group.
        if (groupIds.isEmpty()) hostList.addAll(allHosts)
        else {
            // exclude hosts that are not in the selected group
            // or not in the inner groups of the selected group
            allHosts.forEach { host ->
                val hostGroup = host.group ?: return@forEach
                for (groupId in groupIds) {
                    if (groupId == hostGroup.idInDatabase) hostList.add(host)
                }
            }
        }

        // Vault filtering applies only in default-hosts mode, with the same Long.MIN_VALUE rule as
        // filterGroups, written in reverse.
        return hostList.filter { host ->
            if (isDefaultHosts) {
                if (filterId != null && Long.MIN_VALUE == filterId)
                    true
                else {
                    host.encryptedWith == filterId ||
                            VaultItemFilter.matchesEncryptedWith(host.encryptedWith, resolvedFilterId)
                }
            } else {
                true
            }
        }
    }

    /**
     * Returns an empty list for the root, which makes filterHosts keep every host.
     */
    private fun getDescendantGroupIds(allGroups: List<GroupDBModel>, parentId: Long?): List<Long> {
        val ids: MutableList<Long> = ArrayList()
        if (parentId != null) {
            val descendants = collectDescendantGroupIds(allGroups, parentId)
            ids.addAll(descendants)
        }
        return ids
    }

    /**
     * Walks the tree breadth-first, and the starting id is part of the result. For example, with
     * parent 5, group 7 under 5 and group 9 under 7, the result is [5, 7, 9].
     */
    private fun collectDescendantGroupIds(allGroups: List<GroupDBModel>, parentId: Long): List<Long> {
        val resultIds: MutableList<Long> = ArrayList()
        val queueIds: MutableList<Long?> = ArrayList()
        queueIds.add(parentId)
        while (queueIds.isNotEmpty()) {
            val id = queueIds.firstOrNull() ?: continue
            resultIds.add(id)
            queueIds.removeAt(0)
            allGroups.forEach { group ->
                if (id == group.parentGroupId) queueIds.add(group.idInDatabase)
            }
        }
        return resultIds
    }

    private fun buildItemsList(
        hosts: List<Host>,
        groups: List<GroupDBModel>,
        parentGroupId: Long?,
        useGroupPicker: Boolean,
        isRestricted: Boolean,
        isDalvoRioMode: Boolean,
    ): List<ContainerItem> {
        val items = mutableListOf<ContainerItem>()

        // Build groups section
        val groupsHeader = HeaderListItem(
            TermiusApplication.getAppContext().getString(R.string.section_header_groups)
        )
        // The binding row is put at index 0 of this list, so it shows up under the groups header
        // even when there are no real groups.
        val groupContainers = groups.mapTo(ArrayList<ContainerItem>()) { GroupContainer(it) }
        maybeAddFirstRunItem(hosts, groupContainers, parentGroupId, useGroupPicker, isRestricted)

        if (groupContainers.isNotEmpty()) {
            items.add(groupsHeader)
            items.addAll(groupContainers)
        }

        // Build hosts section
        var hostsHeader: HeaderListItem? = HeaderListItem(
            TermiusApplication.getAppContext().getString(R.string.section_header_hosts)
        )
        // Read once per build, so connection indicators reflect the moment of the call and do not
        // update by themselves.
        val activeTerminalConnection = sessionManager.activeTerminalConnection

        for (host in hosts) {
            if (hostsHeader != null) {
                items.add(hostsHeader)
                hostsHeader = null
            }

            val activeConnections = activeTerminalConnection
                .filter { it.hostId == host.id }

            // A connection counts as disconnected when a holder exists but its session is missing
            // or not connected. A connection with no holder counts neither as connected nor as
            // disconnected.
            val hasDisconnected = activeConnections.any { connection ->
                val holder = sessionManager.getTerminalConnectionHolder(connection.id.toInt())
                holder != null && holder.session?.isConnected != true
            }
            val hasConnected = activeConnections.any { connection ->
                sessionManager.getTerminalConnectionHolder(connection.id.toInt())
                    ?.session?.isConnected == true
            }

            // The count covers every matching connection, including those with no holder.
            items.add(HostItem(host, activeConnections.size, hasDisconnected, hasConnected))
        }

        addTopItem(items, parentGroupId, useGroupPicker, isRestricted, isDalvoRioMode)
        return items
    }

    private fun maybeAddFirstRunItem(
        hosts: List<Host>,
        items: ArrayList<ContainerItem>,
        parentGroupId: Long?,
        useGroupPicker: Boolean,
        isRestricted: Boolean,
    ) {
        // Shown only at the root of the main list, outside the picker and restricted modes, when
        // the storage flag allows it and exactly one host is listed.
        if (parentGroupId == null && !useGroupPicker
            && !isRestricted
            && termiusStorage.shouldShowFirstRunItem()
            && hosts.size == 1
        ) {
            val hasBindingItem = items.any { it is BindingItem }
            if (!hasBindingItem) {
                items.add(0, BindingItem())
                // Records the first display so storage can tell a new user from one who has
                // already seen the row.
                if (!termiusStorage.isFirstRunItemShown()) {
                    termiusStorage.markFirstRunItemShown()
                }
            }
        }
    }

    private fun addTopItem(
        items: MutableList<ContainerItem>,
        parentGroupId: Long?,
        useGroupPicker: Boolean,
        isRestricted: Boolean,
        isDalvoRioMode: Boolean,
    ) {
        // Inserted ahead of everything, including the groups header, and only when the list
        // already has rows.
        if (items.isNotEmpty() && parentGroupId == null && !useGroupPicker
            && !isRestricted
            && isDalvoRioMode
        ) {
            items.add(0, EmptyItem)
        }
    }

    private suspend fun filterWithHeaders(
        allItems: List<ContainerItem>,
        searchWords: List<String>,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>
    ): List<ContainerItem> {
        val filteredItems = mutableListOf<ContainerItem>()

        // With no search words the rows are copied unchanged, keeping the localized headers and
        // any binding or top rows.
        if (searchWords.isEmpty()) {
            filteredItems.addAll(allItems)
            return filteredItems
        }

        var addedHostsHeader = false
        var addedGroupsHeader = false

        // Headers are rebuilt with fixed English text, and each one goes in just before its first
        // matching row, so the order follows whichever row type comes first in allItems.
        for (item in allItems) {
            when (item) {
                is HostItem -> {
                    if (hostMatchesQuery(item, tags, tagHosts, searchWords.toTypedArray())) {
                        if (!filteredItems.contains(item)) {
                            if (!addedHostsHeader) {
                                filteredItems.add(HeaderListItem("Hosts"))
                                addedHostsHeader = true
                            }
                            filteredItems.add(item)
                        }
                    }
                }
                is GroupContainer -> {
                    if (groupMatchesQuery(item, searchWords.toTypedArray())) {
                        if (!filteredItems.contains(item)) {
                            if (!addedGroupsHeader) {
                                filteredItems.add(HeaderListItem("Groups"))
                                addedGroupsHeader = true
                            }
                            filteredItems.add(item)
                        }
                    }
                }
                // Headers and other items are skipped during search
                else -> Unit
            }
        }

        return filteredItems
    }

    /**
     * All words must appear in the lowercased title, so "db prod" matches "Prod DB" but not
     * "Prod".
     */
    private fun groupMatchesQuery(
        item: GroupContainer,
        searchWords: Array<String>
    ): Boolean {
        for (word in searchWords) {
            if (!item.group.title.lowercase(Locale.ROOT).contains(word)) {
                return false
            }
        }
        return true
    }

    private fun hostMatchesQuery(
        item: HostItem,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>,
        searchWords: Array<String>
    ): Boolean {
        val host = item.connection
        // The tag text is built with the search words passed in, and its string form is searched
        // along with the address and alias.
        val hostTags = tagsHelper.buildSearchText(host, tagHosts, tags, *searchWords)
            .toString()
        val hostAlias = host.alias

        for (word in searchWords) {
            // A word may match any of the three fields, but every word must match somewhere. A
            // null alias counts as no match.
            if (!hostTags.lowercase(Locale.ROOT).contains(word) &&
                !host.host.lowercase(Locale.ROOT).contains(word) &&
                (hostAlias == null || !hostAlias.lowercase(Locale.ROOT).contains(word))
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Snapshot passed from loadDbItems to buildScreenState; by default every list is empty.
     */
    data class HostScreenDBItems(
        val allHosts: List<Host> = emptyList(),
        val allGroups: List<GroupDBModel> = emptyList(),
        val tags: List<TagDBModel> = emptyList(),
        val tagHosts: List<TagHostDBModel> = emptyList()
    )

}

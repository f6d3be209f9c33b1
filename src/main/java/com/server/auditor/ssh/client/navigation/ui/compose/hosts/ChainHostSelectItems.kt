package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import app.hostslist.HostsScreenDataSource
import app.lorrerex.VaultRepository
import app.vault.members.VaultMemberRoles
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel

/**
 * The chain host picker's calls on the hosts data source: the list of one group built from the
 * loaded rows (the vaults given by id, of which those the user is an inactive member of hide
 * their items), and that list searched, as the picker's list state.
 */
@Suppress("LongParameterList")
internal suspend fun HostsScreenDataSource.getItemsScreenByWillingGroup(
    items: HostsScreenDataSource.HostScreenDBItems,
    groupId: Long?,
    useGroupPicker: Boolean,
    excludedHosts: List<Host>,
    isGroupSort: Boolean,
    isDefaultHosts: Boolean,
    isRestricted: Boolean,
    excludeGroupId: Long?,
    filterId: Long?,
    vaultIds: List<Long>,
): HostsScreenViewModel.ScreenState {
    val inactiveMemberVaults = VaultRepository.getInstance().getAllVaults()
        .filter { it.localId in vaultIds && VaultMemberRoles.isInactive(it) }
    return buildScreenState(
        items, groupId, useGroupPicker, excludedHosts, isGroupSort, isDefaultHosts, isRestricted,
        excludeGroupId, filterId, inactiveMemberVaults
    )
}

internal suspend fun HostsScreenDataSource.filterItems(
    state: HostsScreenViewModel.ScreenState,
    query: String,
): HostsScreenViewModel.HostsState = updateSearchQuery(state, query).let {
    HostsScreenViewModel.HostsState(it.items, it.selectedGroupId, it.searchQuery)
}

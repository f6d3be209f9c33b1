package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupItem

/** What the group list fragment of the group picker reports. */
sealed class ViewEvent : HostsFragmentAction() {
    /** The groups of the level now shown were loaded; path is the id of that level's group. */
    data class GroupItemsLoaded(val items: List<GroupItem>, val path: Long?) : ViewEvent()

    data class GroupSelected(val groupId: Long?) : ViewEvent()

    data object ShowTargets : ViewEvent()

    data class SendHostIds(val hostIds: List<Long>) : ViewEvent()
}

package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupItem

/**
 * What a host picker list (HostSelectionFragment) tells the run-on-hosts screen through the hosts
 * view model: the breadcrumbs of the group now shown, the targets picked so far (or none), and
 * the ids of the hosts picked once the targets are confirmed.
 */
sealed class GroupSelectViewEvent : HostsFragmentAction() {
    data class UpdateGroupItems(val items: List<GroupItem>, val selectedGroupId: Long?) : GroupSelectViewEvent()

    data class ShowTargets(val targets: SelectionMode.Targets) : GroupSelectViewEvent()

    data object HideTargets : GroupSelectViewEvent()

    data class SendHostIds(val hostIds: List<Long>) : GroupSelectViewEvent()
}

package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.navigation.ui.compose.CommonTopBarState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/** What the hosts list fragment asks of the hosts screen around it. */
abstract class HostsFragmentAction {
    /** The breadcrumbs of the group now shown, and its id. */
    data class UpdateGroupItems(val items: List<GroupItem>, val selectedGroupId: Long?) : HostsFragmentAction()

    /** Open route in the detail pane. */
    data class Navigate(val route: HostsNavGraphRoute) : HostsFragmentAction()

    data class UpdateActionMode(val actionMode: CommonTopBarState) : HostsFragmentAction()

    data object Idle : HostsFragmentAction()
}

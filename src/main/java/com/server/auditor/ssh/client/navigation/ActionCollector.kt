/*
 * Routes each compose action from the chain host-select view model to the HostSelection fragment
 * that owns it. Collecting a flow calls emit once per value, and emit passes the value to
 * handleAction.
 */
package com.server.auditor.ssh.client.navigation

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostSelectScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(private val selection: HostSelection) : FlowCollector<ChainHostSelectScreenViewModel.ComposeAction> {

    override suspend fun emit(value: ChainHostSelectScreenViewModel.ComposeAction) {
        handleAction(value)
    }

    private fun handleAction(action: ChainHostSelectScreenViewModel.ComposeAction) {
        // Because the when is used as an expression with no else branch, the compiler requires it
        // to cover every ComposeAction case, so a new action type fails to compile until it gets a
        // branch here.
        return when (action) {
            is ChainHostSelectScreenViewModel.ComposeAction.SetBreadcrumbGroup -> {
                selection.applyGroupFilter(action.groupId)
            }

            is ChainHostSelectScreenViewModel.ComposeAction.UpdateSearch -> {
                selection.setSearchMode(action.isActive)
            }

            ChainHostSelectScreenViewModel.ComposeAction.SortingChanged -> {
                selection.refreshCurrentGroup()
            }
        }
    }
}

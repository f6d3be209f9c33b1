/*
 * Connects the chain-host editor screen to a navigation destination by wiring its callbacks to the
 * NavHostController. Back requests and finished results both end in popOrDismiss. That method pops
 * to the previous entry when one exists and otherwise closes the detail pane through
 * dismissDetailPane. Before that, a result is written into the previous entry's saved state under
 * "edit_chain_host_result", so the screen below can read it after the pop.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

class ChainHostEditRouteContent(
    private val navigationSuiteType: NavigationSuiteType,
    private val route: HostsNavGraphRoute.ChainHostEditRoute,
    private val host: ChainingHost,
    private val selectedHostId: Long?,
    private val navController: NavHostController,
    private val dismissDetailPane: () -> Unit,
) {

    @Composable
    fun Content(selection: NavigationSuiteType) {
        // The panel flag comes from the constructor's suite type, not from the selection argument.
        val isCompactMode = navigationSuiteType == NavigationSuiteType.c

        ComposeChainHostEditorScreen(
            modifier = Modifier.fillMaxWidth(),
            encryptedWith = route.encryptedWith,
            chainingType = route.chainingType,
            editedHostId = route.editedHostId,
            finalHostForChain = route.finalHostForChain,
            host = host,
            hostId = selectedHostId,
            inPanel = isCompactMode,
            onNavigateBack = {
                popOrDismiss(navController, dismissDetailPane)
            },
            onNavigationRequest = {
                navController.navigate(it)
            },
            onResult = {
                saveResultAndDismiss(navController, dismissDetailPane, it)
            }
        )
    }

    private fun popOrDismiss(
        navController: NavHostController,
        dismissDetailPane: () -> Unit,
    ) {
        // popBackStack returns a non-null Boolean, so the elvis branch runs only when there is no
        // previous back stack entry.
        navController.previousBackStackEntry?.run {
            navController.popBackStack()
        } ?: dismissDetailPane()
    }

    private fun saveResultAndDismiss(
        navController: NavHostController,
        dismissDetailPane: () -> Unit,
        result: ChainingHostResult,
    ) {
        // This write has to come before the pop, because afterwards previousBackStackEntry points
        // one level further down. With no previous entry the result is stored nowhere and the pane
        // is simply dismissed.
        navController.previousBackStackEntry?.
        savedStateHandle?.set(
            "edit_chain_host_result",
            result)

        popOrDismiss(navController, dismissDetailPane)
    }
}

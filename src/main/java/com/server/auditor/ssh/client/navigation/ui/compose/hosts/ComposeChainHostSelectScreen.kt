package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.AppComponents
import app.ui.NavigationSuiteContent
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/**
 * The host picker of the chain editor (ChainHostSelectRoute): the saved hosts, by name. The host
 * tapped goes back to the chain editor under the route's resultKey, other than the host already
 * at that place of the chain (chainedHostId).
 */
@Composable
fun ComposeChainHostSelectScreen(
    chainedHostId: Long?,
    onNavigateBack: () -> Unit,
    onHostSelected: (Long) -> Unit,
) {
    val hosts = remember {
        AppComponents.getInstance().getHostDBAdapter().getItemListWhichNotDeleted()
            .filter { it.idInDatabase != chainedHostId }
            .sortedBy { it.title?.ifEmpty { null } ?: it.address }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ComposeChainHostSelectSingletons.instance.titleLambda.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        ComposeChainHostSelectSingletons.instance.backIconLambda.invoke(currentComposer, 0)
                    }
                },
            )
        }
    ) { innerPaddings ->
        Column(modifier = Modifier.padding(innerPaddings)) {
            hosts.forEach { host ->
                Text(
                    text = host.title?.ifEmpty { null } ?: host.address,
                    modifier = Modifier.clickable { onHostSelected(host.idInDatabase) },
                )
            }
        }
    }
}

fun NavGraphBuilder.registerChainHostSelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    composable<HostsNavGraphRoute.ChainHostSelectRoute>(
        enterTransition = { FadeTransitions.enter() },
        exitTransition = { FadeTransitions.exit() },
        popEnterTransition = { FadeTransitions.enter() },
        popExitTransition = { FadeTransitions.exit() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ChainHostSelectRoute>()
        val navigateBack = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
            Unit
        }
        NavigationSuiteContent(navigationSuiteType) {
            ComposeChainHostSelectScreen(
                chainedHostId = route.chainedHostId,
                onNavigateBack = navigateBack,
                onHostSelected = { hostId ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(route.resultKey, hostId)
                    navigateBack()
                },
            )
        }
    }
}

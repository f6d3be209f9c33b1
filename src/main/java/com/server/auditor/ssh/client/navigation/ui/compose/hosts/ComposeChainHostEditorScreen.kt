/*
 * Hosts the ChainHostEditor fragment inside a Material 3 scaffold and registers the screen as the
 * ChainHostEditRoute destination. The destination decodes its route, reads a host id left in its
 * saved state and resolves the route's chaining host ids into a ChainingHost. It hands all of this
 * to ChainHostEditRouteContent. The screen turns those values into fragment arguments, forwards a
 * selected host id to the view model, and maps the model's fragment events to close, select-host
 * and result callbacks. The top bar's back icon calls onNavigateBack directly, while its action
 * icon sends a Close action to the model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.NavigationLong
import com.server.auditor.ssh.client.navigation.chainhosts.ChainHostEditor
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.savedStateValue
import app.args.ChainHostEditorArguments
import app.common.CollectFragmentActions
import app.di.AppComponents
import app.theme.ExtendedThemeAccessor
import app.ui.NavigationSuiteContent

@Composable
fun ComposeChainHostEditorScreen(
    modifier: Modifier,
    inPanel: Boolean,
    encryptedWith: Long?,
    chainingType: String = "host",
    editedHostId: Long?,
    finalHostForChain: String,
    host: ChainingHost?,
    hostId: Long?,
    onNavigateBack: () -> Unit,
    onNavigationRequest: (Any) -> Unit,
    onResult: (ChainingHostResult) -> Unit,
    model: ChainHostEditorScreenViewModel = viewModel(),
) {
    // This call and the inPanel assignment below both run on every recomposition, so the model
    // sees the latest panel flag.
    ChainHostEditorScreenViewModel.register(model)
    model.inPanel = inPanel

    // Each fragment event becomes one callback. Close goes back, SelectChainHost opens
    // ChainHostSelectRoute with the event's result key and chained host id, and ResultReady hands
    // its value to onResult.
    model.fragmentActions.CollectFragmentActions { uiEvent ->
        when(uiEvent) {
            ChainHostEditorScreenViewModel.UiEvent.Close ->
                onNavigateBack()
            is ChainHostEditorScreenViewModel.UiEvent.SelectChainHost ->
                onNavigationRequest(HostsNavGraphRoute.ChainHostSelectRoute(
                    resultKey = uiEvent.key(),
                    chainedHostId = uiEvent.chainedHostId()
                ))
            is ChainHostEditorScreenViewModel.UiEvent.ResultReady ->
                onResult(uiEvent.value())
        }
    }

    // Used by the top bar action, which routes closing through the model rather than calling
    // onNavigateBack.
    val onClose: () -> Unit = {
        model.sendComposeAction(
            ChainHostEditorScreenViewModel.ComposeAction.Close
        )
    }

    // Keyed on hostId, so the action is sent again only when the id changes; a null id sends
    // nothing.
    LaunchedEffect(hostId) {
        hostId?.let {
            model.sendComposeAction(
                ChainHostEditorScreenViewModel.ComposeAction.SetHostId(hostId)
            )
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { ComposeChainHostEditorComposables.INSTANCE.editChainTitleLambda.invoke(androidx.compose.runtime.currentComposer, 0) },
                navigationIcon = {
                    ChainHostNavigationIconContent(onNavigateBack)
                        .NavigationIcon()
                },
                actions = {
                    TopAppBarContent(onClose)
                        .TopAppBar(this)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = when {
                        // Panel mode uses panelBackground; any other mode uses the normal
                        // background.
                        inPanel -> ExtendedThemeAccessor.colors.panelBackground
                        else -> ExtendedThemeAccessor.colors.background
                    }
                )
            )
        }
    ) { innerPaddings ->
        val arguments = ChainHostEditorArguments
            .Builder(NavigationLong(encryptedWith))
            .apply {
                // The edited host id is passed only for the "host" chaining type. With
                // chainingType "host" and editedHostId 5, setEditedHostId(5) runs; with any other
                // type, or a null id, it stays unset.
                editedHostId?.takeIf { chainingType == "host" }
                    ?.let(::setEditedHostId)
                setFinalHostForChain(finalHostForChain)
                // A null host leaves the chaining host unset in the arguments.
                host?.let(::setChainingHost)
                setChainingType(chainingType)
            }.build()

        // The fragment receives the built arguments as a Bundle. rememberFragmentState holds the
        // fragment's saved state, and FragmentInitializer does no setup on update.
        AndroidFragment<ChainHostEditor>(
            modifier = Modifier.padding(innerPaddings),
            fragmentState = rememberFragmentState(),
            arguments = arguments.toBundle(),
            onUpdate = FragmentInitializer
        )
    }
}

fun NavGraphBuilder.registerEditChainHostRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // Enter, exit and both pop transitions all use the same fades.
    composable<HostsNavGraphRoute.ChainHostEditRoute>(
        enterTransition = { FadeTransitions.enter() },
        exitTransition = { FadeTransitions.exit() },
        popEnterTransition = { FadeTransitions.enter() },
        popExitTransition = { FadeTransitions.exit() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ChainHostEditRoute>()
        // Reads a Long stored under "selected_host_id" in this entry's saved state. It reaches the
        // screen as hostId and ends up in the SetHostId action.
        val selectedHostId = navBackStackEntry.savedStateValue<Long>("selected_host_id")

        // Resolve the stored chain host ids into host models
        val host = ChainingHost(
            route.sshConfigId,
            route.chainingHostIds?.map { chainingHostId ->
                AppComponents.instance().hostRepository.getHost(chainingHostId)
            }
        )

        // The value that NavigationSuiteContent supplies is passed on as Content's selection
        // argument.
        NavigationSuiteContent(navigationSuiteType) {
            ChainHostEditRouteContent(
                navigationSuiteType,
                route,
                host,
                selectedHostId,
                navController,
                dismissDetailPane,
            ).Content(it)
        }
    }
}

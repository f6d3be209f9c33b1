/*
 * Shows the chain editor's host picker and registers its navigation route. The screen takes a
 * ChainHostSelectScreenViewModel and reads its search, breadcrumb and sort flows as state to draw
 * the top bar. The HostSelection fragment supplies the list. Taps in the bar go to the model as
 * updates or ComposeActions, and the model's OnSelectHostId event comes back through
 * onHostSelected. The route wraps the screen in fade transitions and turns that host id into a
 * result on the previous back stack entry before leaving.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.AppComponents
import app.ui.NavigationSuiteContent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.NavigationLong
import com.server.auditor.ssh.client.navigation.HostSelection
import com.server.auditor.ssh.client.navigation.HostSelectionArgs
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import effects.FragmentActionsEffect
import sorting.SortingActionIconWithSelector
import ui.compose.components.AppSearchField

/**
 * The host picker of the chain editor (ChainHostSelectRoute): the HostSelection list of groups and
 * SSH hosts under a bar with the group breadcrumbs, search and sort. The host tapped goes back to
 * the chain editor under the route's resultKey; the host already at that place of the chain
 * (chainedHostId) is left out.
 */
@Composable
fun ComposeChainHostSelectScreen(
    chainedHostId: Long?,
    onNavigateBack: () -> Unit,
    onHostSelected: (Long) -> Unit,
) {
    // Scoped to the ViewModelStoreOwner in composition, here the route's back stack entry, so the
    // model outlives recomposition; it is also put in the class's static slot on every
    // composition.
    val model: ChainHostSelectScreenViewModel = viewModel()
    ChainHostSelectScreenViewModel.setComposeViewModel(model)
    // Keyed on chainedHostId, so the database lookup runs once per id rather than on each
    // recomposition; a null id, or an id with no connection, leaves the ignore list empty.
    remember(chainedHostId) {
        val chained = chainedHostId?.let { AppComponents.getInstance().getHostsDBAdapter().getConnectionById(it) }
        model.setIgnoreHosts(ArrayList<Host>().apply { chained?.let { add(it) } })
    }
    // OnSelectHostId is the one event handled; its hostId is passed straight to onHostSelected.
    FragmentActionsEffect(model.fragmentActions) { event ->
        when (event) {
            is ChainHostSelectScreenViewModel.HostSelectEvent.OnSelectHostId -> onHostSelected(event.hostId)
        }
    }
    // These flows are collected only while the lifecycle is at least STARTED; each new value
    // recomposes the bar.
    val isSearchMode by model.isSearchMode().collectAsStateWithLifecycle()
    val searchQuery by model.getSearchQueryFieldValue().collectAsStateWithLifecycle()
    val groupItems by model.getGroupItems().collectAsStateWithLifecycle()
    val showBreadcrumbs by model.getShowGroupBreadcrumbsSelector().collectAsStateWithLifecycle()
    val sortingMode by model.getHostsSortingMode().collectAsStateWithLifecycle()
    val showSortSelector by model.getShowSortTypeSelector().collectAsStateWithLifecycle()
    val singletons = ComposeChainHostSelectSingletons.instance
    // Label of the top-level breadcrumb, which is added with a null id after the parent groups.
    val allHosts = stringResource(R.string.section_header_hosts)

    Scaffold(
        topBar = {
            if (isSearchMode) {
                // Its back button clears the query before leaving search mode, so the normal bar
                // comes back with an empty query.
                TopAppBar(
                    title = {
                        AppSearchField(
                            query = searchQuery,
                            isVisible = true,
                            onQueryChange = { model.updateSearchQuery(it) },
                            onClear = { model.updateSearchQuery(TextFieldValue("")) },
                            onFocus = {},
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            model.updateSearchQuery(TextFieldValue(""))
                            model.updateSearchMode(false)
                        }) {
                            singletons.backIconAltLambda.invoke(currentComposer, 0)
                        }
                    },
                )
            } else {
                // groupItems starts with the current group and goes up through its parents. With
                // [Prod id 5, Servers id 2], the title is Prod, the breadcrumb sheet lists Servers
                // and then the top level, and back sends SetBreadcrumbGroup(2). With [Prod] alone,
                // back sends SetBreadcrumbGroup(null). With no items, back leaves the screen.
                TopAppBar(
                    title = {
                        if (groupItems.isEmpty()) {
                            singletons.titleLambda.invoke(currentComposer, 0)
                        } else {
                            GroupBreadcrumbs(
                                title = groupItems.first().title,
                                onTitleClick = { model.updateGroupBreadcrumbBottomSheetVisibility(true) },
                                isExpanded = showBreadcrumbs,
                                groupItems = groupItems.drop(1) + ChainHostItem(allHosts, null),
                                onDismiss = { model.updateGroupBreadcrumbBottomSheetVisibility(false) },
                                onSendComposeAction = { action ->
                                    (action as? HostsScreenViewModel.ComposeAction.BreadcrumbSelected)?.let {
                                        // Only BreadcrumbSelected actions are forwarded, as
                                        // SetBreadcrumbGroup with the chosen id; any other action
                                        // is dropped.
                                        model.sendComposeAction(ChainHostSelectScreenViewModel.ComposeAction.SetBreadcrumbGroup(it.id))
                                    }
                                },
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            val parent = groupItems.getOrNull(1)
                            if (groupItems.isEmpty()) onNavigateBack()
                            else model.sendComposeAction(ChainHostSelectScreenViewModel.ComposeAction.SetBreadcrumbGroup(parent?.id))
                        }) {
                            singletons.backIconLambda.invoke(currentComposer, 0)
                        }
                    },
                    actions = {
                        IconButton(onClick = { model.updateSearchMode(true) }) {
                            singletons.searchIconLambda.invoke(currentComposer, 0)
                        }
                        SortingActionIconWithSelector(
                            sortingMode,
                            { model.updateSortBottomSheetVisibility(true) },
                            showSortSelector,
                            {
                                // The new mode is stored before SortingChanged is sent, so
                                // whatever handles that action sees the new mode.
                                model.updateSelectGroupSortingMode(it)
                                model.sendComposeAction(ChainHostSelectScreenViewModel.ComposeAction.SortingChanged)
                            },
                            { model.updateSortBottomSheetVisibility(false) },
                        )
                    },
                )
            }
        }
    ) { innerPaddings ->
        AndroidFragment<HostSelection>(
            modifier = Modifier.padding(innerPaddings),
            arguments = HostSelectionArgs.HostSelectionArgsBuilder(longArrayOf(), NavigationLong(model.getEncryptedWithForPicker()))
                .build().toBundle(),
        )
    }
}

/**
 * Adds the picker's destination to a NavGraphBuilder; the result key and the chained host id come
 * from the typed route.
 */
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
        // Pops when an entry lies beneath this one, otherwise closes the detail pane the picker
        // was opened in. The trailing Unit makes the lambda a () -> Unit, since popBackStack
        // returns Boolean.
        val navigateBack = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
            Unit
        }
        NavigationSuiteContent(navigationSuiteType) {
            // The host id is written to the previous entry's savedStateHandle under resultKey
            // before popping, so the chain editor finds it on return; with no previous entry, the
            // id is not stored and the pane is closed.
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

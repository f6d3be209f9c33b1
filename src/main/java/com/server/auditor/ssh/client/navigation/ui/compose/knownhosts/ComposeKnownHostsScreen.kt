/*
 * Builds the known hosts screen as an adaptive list-detail layout: the list pane shows a top bar
 * over an embedded KnownHostsFragment, and the detail pane shows a nav host for known-host and
 * host detail routes. KnownHostsScreen reads state flows and event streams from two
 * activity-scoped view models and turns them into plain values and callbacks. It passes these down
 * through KnownHostsScreenContent to the list pane and the detail pane. Fragment actions move the
 * shared navigator to the detail pane, while pane visibility feeds back into the view model and
 * the navigation bar. The navigator and the pane expansion state are created once in
 * KnownHostsScreen and shared by the scaffold directive and the scaffold.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.layout.rememberPaneExpansionState
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.calculatePaneScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.hostDetailsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigateToDetailPane
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import components.ContextActionsState
import components.DynamicStartDestinationNavHost
import components.ListPaneTopBar
import events.ObserveAsEvents
import app.hosts.KnownHostsFragment
import kotlinx.coroutines.launch
import sorting.SortType
import vaults.VaultsSelectorState

/**
 * Both default view models are obtained from the hosting activity's ViewModelStore. They therefore
 * outlive this composable, and any other caller using the same activity as owner gets the same
 * instances.
 */
@Composable
fun KnownHostsScreen(
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit = {},
    listPaneWidth: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    knownHostsViewModel: KnownHostsScreenViewModel =
        viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    homeScreenViewModel: HomeScreenViewModel =
        viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
) {
    // This runs directly in the composable body, not inside an effect, so the binding is repeated
    // on every recomposition with whatever view model is passed in.
    KnownHostsScreenViewModel.bindInstance(knownHostsViewModel)
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo)
    // The same expansion state goes into the directive calculation and into the scaffold, so
    // dragging the pane divider and computing pane widths work from one state.
    val expansionState = rememberPaneExpansionState()
    // The directive is recalculated on each composition from the current window info, list width,
    // density and expansion state. Resizing the window or changing listPaneWidth can therefore
    // change how many panes are shown side by side.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirective(
            adaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            listPaneWidth = listPaneWidth,
            density = density,
            expansionState = expansionState,
        ),
    )
    // Navigator calls suspend, so event handlers and click callbacks launch them in this
    // composition-bound scope. The scope is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Events from the fragment come back through the view model. SelectHost and EditHost open the
    // detail pane, and UpdateActionMode is written back into the view model's action-mode state.
    knownHostsViewModel.fragmentActions.ObserveAsEvents { action ->
        when (action) {
            is KnownHostsScreenViewModel.FragmentAction.SelectHost -> {
                coroutineScope.launch {
                    navigator.navigateToDetailPane(action.destination)
                }
            }
            is KnownHostsScreenViewModel.FragmentAction.UpdateActionMode -> {
                knownHostsViewModel.updateActionMode(action.mode)
            }
            is KnownHostsScreenViewModel.FragmentAction.EditHost -> {
                coroutineScope.launch {
                    // The detail route is built from the host's address, so the host editor in
                    // hostDetailsDestinations opens for that host.
                    navigator.navigateToDetailPane(HostsNavGraphRoute.EditHostRoute(address = action.host))
                }
            }
        }
    }
    val isSearchMode by knownHostsViewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by knownHostsViewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // An invite request from the home screen is relayed as a compose action, so the known hosts
    // view model handles it the same way as its own actions.
    homeScreenViewModel.showInviteTeamMember.ObserveAsEvents {
        knownHostsViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.InviteTeamMember)
    }
    // This effect is keyed on the selector state, so it runs on first composition and again
    // whenever the state changes. The vault mode is updated before Refresh is sent, so the refresh
    // sees the new mode.
    LaunchedEffect(vaultsSelectorState) {
        knownHostsViewModel.onVaultsModeUpdated(vaultsSelectorState)
        knownHostsViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.Refresh)
    }
    val actionMode by knownHostsViewModel.actionMode.collectAsStateWithLifecycle()
    val sortingMode by knownHostsViewModel.knownHostsSortingMode.collectAsStateWithLifecycle()
    val showContextActions by knownHostsViewModel.showContextActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by knownHostsViewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    // In a list-detail scaffold the primary pane is the detail pane.
    val isDetailPaneShown = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary
    // This effect is keyed on pane visibility and also runs once at start. With only the list
    // visible, it sends DetailPaneClosed and shows the navigation bar. Opening the detail pane
    // hides the bar, and closing it reverses that.
    LaunchedEffect(isDetailPaneShown) {
        if (!isDetailPaneShown) {
            knownHostsViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.DetailPaneClosed)
            onUpdateNavBarMustBeHidden(false)
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }
    // The detail destinations receive this callback, so saving or deleting there reloads the list
    // in the fragment.
    val onDataChanged = {
        knownHostsViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.Refresh)
    }
    // Composition locals can only be read during composition, so both are captured here for use
    // inside the dismiss coroutine.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    KnownHostsScreenContent(
        onDataChanged = onDataChanged,
        navigator = navigator,
        navigationSuiteType = navigationSuiteType,
        showNavigateBack = showNavigateBack,
        onNavigateBack = onNavigateBack,
        topBarMode = actionMode,
        isDetailPaneShown = isDetailPaneShown,
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query ->
            knownHostsViewModel.updateSearchQuery(query)
        },
        onSearchClicked = {
            knownHostsViewModel.updateSearchMode(true)
        },
        onSearchClose = {
            knownHostsViewModel.updateSearchQuery(TextFieldValue(""))
            knownHostsViewModel.updateSearchMode(false)
        },
        onTitleClick = {
            homeScreenViewModel.onVaultsButtonClick()
        },
        onActionModeClick = { id ->
            knownHostsViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.ActionModeClick(id))
        },
        onActionModeClose = {
            knownHostsViewModel.dismissActionMode()
        },
        onShowMoreContextActionsClick = { items ->
            knownHostsViewModel.updateShowContextActions(true, items)
        },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = {
            knownHostsViewModel.updateShowContextActions(false)
        },
        onSortClicked = {
            knownHostsViewModel.updateSortTypeSelectorVisibility(true)
        },
        onDismissSortTypeSelector = {
            knownHostsViewModel.updateSortTypeSelectorVisibility(false)
        },
        showSortTypeSelector = showSortTypeSelector,
        onSortingChanged = { type ->
            knownHostsViewModel.updateKnownHostsSortingMode(type)
            knownHostsViewModel.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.Refresh)
        },
        currentSortType = sortingMode,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            coroutineScope.launch {
                // Focus is cleared and the keyboard hidden before popping, so a text field in the
                // closing detail pane does not leave the keyboard open over the list.
                focusManager.clearFocus(true)
                keyboardController?.hide()
                // PopLatest removes only the newest navigator entry. If two detail entries were
                // pushed, one dismiss returns to the previous detail rather than straight to the
                // list.
                navigator.navigateBack(BackNavigationBehavior.PopLatest)
            }
        },
        expansionState = expansionState,
    )
}

/**
 * This composable holds no state of its own and only routes values and callbacks into the two
 * panes. Previews or tests can call it with a navigator and plain values without either view
 * model.
 */
@Composable
fun KnownHostsScreenContent(
    onDataChanged: () -> Unit,
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit = {},
    topBarMode: SelectionMode,
    isDetailPaneShown: Boolean,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
) {
    // The scaffold decides from the navigator's directive and current destination whether the
    // panes are shown side by side or one at a time. System back uses the same PopLatest behaviour
    // as dismissDetailPane.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            AnimatedPane(
                modifier = Modifier,
                enterTransition = fadeIn(animationSpec = tween(400)),
                exitTransition = fadeOut(animationSpec = tween(400)),
            ) {
                // The 400 ms fade is applied both by AnimatedPane and through animateEnterExit on
                // the content itself, so the list fades in step with the pane when it appears or
                // disappears on narrow layouts.
                KnownHostsListPaneContent(
                    modifier = Modifier.animateEnterExit(
                        enter = fadeIn(animationSpec = tween(400)),
                        exit = fadeOut(animationSpec = tween(400)),
                    ),
                    navigationSuiteType = navigationSuiteType,
                    showNavigateBack = showNavigateBack,
                    onNavigateBack = onNavigateBack,
                    topBarMode = topBarMode,
                    isDetailPaneShown = isDetailPaneShown,
                    isSearchMode = isSearchMode,
                    searchQuery = searchQuery,
                    onSearchQueryChange = onSearchQueryChange,
                    onSearchClicked = onSearchClicked,
                    onSearchClose = onSearchClose,
                    onTitleClick = onTitleClick,
                    onActionModeClick = onActionModeClick,
                    onActionModeClose = onActionModeClose,
                    onShowMoreContextActionsClick = onShowMoreContextActionsClick,
                    showContextActions = showContextActions,
                    onDismissContextActionsMenu = onDismissContextActionsMenu,
                    onSortClicked = onSortClicked,
                    onDismissSortTypeSelector = onDismissSortTypeSelector,
                    showSortTypeSelector = showSortTypeSelector,
                    onSortingChanged = onSortingChanged,
                    currentSortType = currentSortType,
                    vaultsSelectorState = vaultsSelectorState,
                )
            }
        },
        detailPane = {
            KnownHostsDetailPane(
                onDataChanged,
                navigator.currentDestination?.contentKey,
                navigationSuiteType,
                dismissDetailPane,
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        paneExpansionState = expansionState,
    )
}

/**
 * The top bar is drawn in Compose, while the list itself is the embedded KnownHostsFragment. The
 * fragment is created with empty arguments and a remembered fragment state, so its state survives
 * recomposition of this pane.
 */
@Composable
fun KnownHostsListPaneContent(
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneShown: Boolean,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<Long>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    vaultsSelectorState: VaultsSelectorState,
) {
    val density = LocalDensity.current
    // Insets are read in pixels and converted to dp, so they can be combined with the dp padding
    // values below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // For a bottom navigation bar, 80 dp is also subtracted. For example, a 300 dp keyboard with
    // 48 dp of system navigation gives 300 - 48 - 80 = 172 dp of bottom padding. With the keyboard
    // closed the result is negative, and max clamps it to 0.
    val navigationBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // The 15 dp top padding is added only when the navigation suite is a drawer. Other suite types
    // start the pane at the top edge.
    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp,
            // Keeps the content above the keyboard without counting the navigation bar twice.
            bottom = max(0.dp, imeBottom - navigationBarsBottom - navigationBarHeight),
        ),
        topBar = {
            val title = stringResource(R.string.vaults_navigation_known_hosts)
            val searchPlaceholder = stringResource(R.string.search_known_hosts_items_placeholder)
            ListPaneTopBar(
                title,
                showNavigateBack,
                topBarMode,
                isDetailPaneShown,
                searchPlaceholder,
                isSearchMode,
                onSearchClicked,
                onSortClicked,
                searchQuery,
                onSearchQueryChange,
                onSearchClose,
                onActionModeClose,
                onNavigateBack,
                onTitleClick,
                onActionModeClick,
                currentSortType,
                vaultsSelectorState,
                onShowMoreContextActionsClick,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu,
            )
        },
    ) { innerPaddings ->
        AndroidFragment<KnownHostsFragment>(
            modifier = Modifier.padding(innerPaddings),
            fragmentState = rememberFragmentState(),
            arguments = Bundle.EMPTY,
            onUpdate = { },
        )
    }
}

/**
 * This is a pane-scope extension, so it can only be called from inside a three-pane scaffold's
 * pane slot, as detailPane does above.
 */
@Composable
fun ThreePaneScaffoldPaneScope.KnownHostsDetailPane(
    onDataChanged: () -> Unit,
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // The current navigator entry's contentKey is passed as the key for the nav host's start
    // destination. Whatever route the list sent, such as an EditHostRoute or a SelectHost
    // destination, is what the detail pane opens on, and a null key means no entry is selected.
    DynamicStartDestinationNavHost(contentKey) { navController ->
        knownHostDetailsDestinations(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        // Host detail routes are registered in the same graph as the known-host routes, so an
        // EditHost action from the list can be resolved here. Completion does nothing, while
        // closing goes through the same dismiss path that clears focus and pops the navigator.
        hostDetailsDestinations(
            navController,
            navigationSuiteType = navigationSuiteType,
            onComplete = {},
            onClose = dismissDetailPane,
        )
    }
}

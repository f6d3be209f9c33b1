/*
 * Builds the hosts screen as a list-detail pane scaffold. The list pane puts a fragment-based
 * recycler under a Compose top bar and FABs, and the detail pane runs its own nav host over editor
 * and detail destinations. HostsScreen collects state flows from three activity-scoped view models
 * and turns them into plain values and callbacks. These pass down through HostsScreenContent,
 * HostsListPane and HostListPaneContent. Fragment events go through handleFragmentAction, which
 * opens a detail route or first raises the discard dialog when the dirty-check holder reports
 * unsaved edits. The private helpers at the end read one State value or forward one call to a view
 * model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import analytics.Analytics
import analytics.AnalyticsEvents
import android.app.Activity
import android.content.Intent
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.CommonTopBarState
import com.server.auditor.ssh.client.navigation.ui.compose.ConnectFab
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.calculateHostsScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DetailsSelection
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import components.ContextActionsState
import components.DynamicStartDestinationNavHost
import destinations.registerCertificateDestination
import destinations.registerGenerateKeyDestination
import destinations.registerIdentityEditorDestination
import destinations.registerImportKeyDestination
import destinations.registerKeyDetailsDestination
import destinations.registerKeyEditorDestination
import destinations.registerKeyExportDestination
import destinations.registerKeyShareDestination
import destinations.registerKnownHostsDestination
import destinations.registerNewKeyDestination
import destinations.registerPasskeyDestination
import events.ObserveAsEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import snippets.DiscardUnsavedChangesDialog
import app.snippets.DiscardUnsavedChangesDialogState
import snippets.registerSnippetDetailsDestination
import snippets.registerSnippetEditorDestination
import snippets.registerSnippetHistoryDestination
import snippets.registerSnippetPackageDestination
import snippets.registerSnippetRunDestination
import sorting.SortType
import vaults.VaultsSelectorState

/**
 * Entry composable for the hosts tab. canNavigateBack and onNavigateBack drive the top bar's back
 * action. When non-null, editHostId and newHostAddress open the host editor in the detail pane on
 * entry and whenever they change. listPaneWidth sizes the list pane through the scaffold
 * directive. The three view models default to the activity's ViewModelStore, so they are shared
 * with anything else scoped to the same activity. The current activity must be a
 * ViewModelStoreOwner for these defaults to work.
 */
@Composable
fun HostsScreen(
    canNavigateBack: Boolean,
    editHostId: Long?,
    newHostAddress: String?,
    onNavigateBack: () -> Unit = { doNothing() },
    listPaneWidth: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    hostsScreenViewModel: HostsScreenViewModel =
        viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    homeScreenViewModel: HomeScreenViewModel =
        viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
    dirtyCheckViewModel: DirtyCheckViewModel =
        viewModel(viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner),
) {
    // Runs on every recomposition, so the view model passed in most recently is the one
    // registered.
    HostsScreenViewModel.setCurrent(hostsScreenViewModel)
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    val activity = LocalActivity.current
    // Derives the navigation suite type from the window's adaptive info. The same value sizes the
    // panes below and sets the top and bottom padding in HostListPaneContent.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo)
    // Remembered once and given both to the scaffold directive and to the scaffold itself, so the
    // computed layout and any divider drags share one state.
    val paneExpansionState = rememberPaneExpansionState()
    // The navigator keeps the list/detail back stack. Each navigateToDetail call stores a
    // HostsNavGraphRoute as the destination's content key, which HostsScreenContent later hands to
    // the detail nav host.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculateHostsScaffoldDirective(
            adaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            listPaneWidth = listPaneWidth,
            density = density,
            paneExpansionState = paneExpansionState
        )
    )
    // Collected without lifecycle awareness, unlike the flows below. It is kept as a State, not a
    // value, so handleFragmentAction reads the selection current when an event arrives rather than
    // the one from the last recomposition.
    val detailsSelectionState = dirtyCheckViewModel.dirtyCheckHolder.collectAsState<DetailsSelection?>()
    // Scope tied to this composable. Navigator calls suspend, so every callback that navigates
    // launches here, and those jobs are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Fragment events (group list updates, navigation requests, action mode changes and Idle) are
    // each handled once as they arrive, not kept as state.
    hostsScreenViewModel.fragmentActions.ObserveAsEvents { action ->
        handleFragmentAction(hostsScreenViewModel, coroutineScope, navigator, detailsSelectionState, action)
    }
    // Each invite event from the home view model becomes an InviteTeamMember compose action on the
    // hosts view model.
    homeScreenViewModel.showInviteTeamMember.ObserveAsEvents {
        sendInviteTeamMemberAction(hostsScreenViewModel, it)
    }

    // These flows stop collecting while the lifecycle is below STARTED and keep their last value
    // meanwhile.
    val searchModeState = hostsScreenViewModel.isSearchMode.collectAsStateWithLifecycle()
    val fabVisibleState = hostsScreenViewModel.isFabVisible.collectAsStateWithLifecycle()
    val searchQueryState = hostsScreenViewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState = homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // Keyed on the selector value, so the view model is told once on entry and again only when the
    // value changes, not on every recomposition.
    LaunchedEffect(readVaultsSelectorState(vaultsSelectorState)) {
        hostsScreenViewModel.onVaultsModeUpdated(readVaultsSelectorState(vaultsSelectorState))
    }

    val actionModeState = hostsScreenViewModel.actionMode.collectAsStateWithLifecycle()
    val groupItemsState = hostsScreenViewModel.groupItems.collectAsStateWithLifecycle()
    val hostsSortingModeState = hostsScreenViewModel.hostsSortingMode.collectAsStateWithLifecycle()
    // derivedStateOf recomputes whenever action mode changes but invalidates readers only when the
    // Boolean result flips.
    val connectActionAvailableState = remember { derivedStateOf { hasConnectAction(actionModeState) } }
    val contextActionsState = hostsScreenViewModel.showContextActions.collectAsStateWithLifecycle()
    val addEntityActionsState = hostsScreenViewModel.showAddEntityActions.collectAsStateWithLifecycle()
    val sortTypeSelectorState = hostsScreenViewModel.showSortTypeSelector.collectAsStateWithLifecycle()
    val groupBreadcrumbsSelectorState =
        hostsScreenViewModel.showGroupBreadcrumbsSelector.collectAsStateWithLifecycle()
    val addLocalHostButtonState = hostsScreenViewModel.needShowAddLocalHostButton.collectAsStateWithLifecycle()
    // Both derived values are read by handleNavigateBack when back is pressed, because the lambda
    // captures the State objects rather than their values.
    val parentGroupIdState = remember { derivedStateOf { firstGroupId(groupItemsState) } }
    val hasGroupItemsState = remember { derivedStateOf { hasGroupItems(groupItemsState) } }

    // In a list-detail scaffold the Primary role is the detail pane, so this is true while the
    // navigator's current destination is a detail route.
    val isDetailPaneVisible = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary

    // The nav bar is hidden exactly while the detail pane is shown. Closing the pane also resets
    // editing, so leaving the detail by any route clears it, and tells the list (DetailPaneClosed;
    // also sent once on entry, when no pane is shown).
    LaunchedEffect(isDetailPaneVisible) {
        if (!isDetailPaneVisible) {
            onUpdateNavBarMustBeHidden(false)
            hostsScreenViewModel.resetEditing()
            hostsScreenViewModel.sendComposeAction(HostsScreenViewModel.ComposeAction.DetailPaneClosed)
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }

    // Opens the editor for an existing host. A null id does nothing, and passing the same id again
    // does not reopen it, since the effect relaunches only when its key changes.
    LaunchedEffect(editHostId) {
        if (editHostId != null) {
            navigator.navigateToDetail(HostsNavGraphRoute.EditHostRoute(editHostId))
        }
    }

    // Same pattern for a new host whose address is prefilled. The route is built with only the
    // address argument, not an id.
    LaunchedEffect(newHostAddress) {
        if (newHostAddress != null) {
            navigator.navigateToDetail(HostsNavGraphRoute.EditHostRoute(address = newHostAddress))
        }
    }

    val discardChangesDialogState = hostsScreenViewModel.discardChangesDialog.collectAsStateWithLifecycle()
    // The dialog is composed only while the view model's state is Visible. Any other state drops
    // this branch and forgets pendingRoute with it.
    if (getDiscardChangesDialogState(discardChangesDialogState) is DiscardUnsavedChangesDialogState.Visible) {
        // Copies the route out of the Visible state when the dialog first appears.
        // discardChangesAndNavigate dismisses the dialog before its launched navigation reads the
        // route, so the route must outlive the Visible state.
        val pendingRoute = remember {
            mutableStateOf(
                (getDiscardChangesDialogState(discardChangesDialogState) as DiscardUnsavedChangesDialogState.Visible).route
            )
        }
        // The first lambda cancels and only hides the dialog, keeping the edits. The second
        // discards: it hides the dialog, resets editing, then opens the pending route.
        DiscardUnsavedChangesDialog(
            { dismissDiscardChanges(hostsScreenViewModel) },
            { discardChangesAndNavigate(hostsScreenViewModel, coroutineScope, navigator, pendingRoute) }
        )
    }

    // Read during composition because closeDetailPane runs later, in a coroutine, where
    // composition locals cannot be read.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // From here down only plain values and callbacks are passed; no view model is handed to
    // HostsScreenContent.
    HostsScreenContent(
        navigator = navigator,
        onEditingIdChanged = { updateEditingId(hostsScreenViewModel, it) },
        navigationSuiteType = navigationSuiteType,
        canNavigateBack = canNavigateBack,
        onDataChanged = { sendDefaultComposeAction(hostsScreenViewModel) },
        onNavigateBack = {
            handleNavigateBack(hostsScreenViewModel, onNavigateBack, hasGroupItemsState, parentGroupIdState)
        },
        topBarMode = readTopBarMode(actionModeState),
        isDetailPaneVisible = isDetailPaneVisible,
        isConnectActionAvailable = getBooleanValue(connectActionAvailableState),
        isFabVisible = getBooleanValue(fabVisibleState),
        onSendComposeAction = { sendComposeAction(hostsScreenViewModel, it) },
        isSearchMode = readSearchMode(searchModeState),
        searchQuery = readSearchQuery(searchQueryState),
        onSearchQueryChange = { applySearchQuery(hostsScreenViewModel, it) },
        onSearchClicked = { enableSearchMode(hostsScreenViewModel) },
        onSearchClose = { disableSearchMode(hostsScreenViewModel) },
        onTitleClick = { onVaultsButtonClick(homeScreenViewModel) },
        onActionModeClick = { sendIndexAction(hostsScreenViewModel, it) },
        onActionModeClose = { dismissActionMode(hostsScreenViewModel) },
        onShowMoreContextActionsClick = { updateContextActionsVisible(hostsScreenViewModel, it) },
        showContextActions = readContextActions(contextActionsState),
        onDismissContextActionsMenu = { hideContextActions(hostsScreenViewModel) },
        onShowAddEntityClick = { showAddEntitySheet(hostsScreenViewModel) },
        onDismissAddEntityClick = { hideAddEntitySheet(hostsScreenViewModel) },
        showAddEntityActions = getBooleanValue(addEntityActionsState),
        needShowAddLocalHostButton = getBooleanValue(addLocalHostButtonState),
        onQuickImportClick = { startQuickImport(activity) },
        onNavigateDetailPaneTo = { navigateToRoute(coroutineScope, navigator, it) },
        onSortClicked = { showSortBottomSheet(hostsScreenViewModel) },
        onDismissSortTypeSelector = { hideSortBottomSheet(hostsScreenViewModel) },
        showSortTypeSelector = getBooleanValue(sortTypeSelectorState),
        onSortingChanged = { updateSortingMode(hostsScreenViewModel, it) },
        currentSortType = readHostsSortingMode(hostsSortingModeState),
        onGroupTitleClick = { showGroupBreadcrumbSheet(hostsScreenViewModel) },
        onDismissGroupBreadcrumb = { hideGroupBreadcrumbSheet(hostsScreenViewModel) },
        showGroupBreadcrumbsSelector = getBooleanValue(groupBreadcrumbsSelectorState),
        groupItems = readGroupItems(groupItemsState),
        vaultsSelectorState = readVaultsSelectorState(vaultsSelectorState),
        onSelectedGroup = { selectGroup(hostsScreenViewModel, it) },
        dismissDetailPane = { closeDetailPane(coroutineScope, focusManager, keyboardController, navigator) },
        expansionState = paneExpansionState,
    )
}

/**
 * Lays out both panes around the shared navigator. The detail pane receives the navigator's
 * current content key, so the route last passed to navigateToDetail decides what the detail nav
 * host shows.
 */
@Composable
fun HostsScreenContent(
    navigator: ThreePaneScaffoldNavigator<Any>,
    onEditingIdChanged: (Long?) -> Unit,
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    canNavigateBack: Boolean,
    onDataChanged: () -> Unit,
    onNavigateBack: () -> Unit,
    topBarMode: CommonTopBarState,
    isDetailPaneVisible: Boolean,
    isConnectActionAvailable: Boolean,
    isFabVisible: Boolean,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<MenuItem2>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    groupItems: List<GroupItem>,
    vaultsSelectorState: VaultsSelectorState,
    onSelectedGroup: (Long?) -> Unit,
    dismissDetailPane: () -> Unit = { doNothing() },
    expansionState: PaneExpansionState,
) {
    // PopLatest makes back pop the navigator's most recent destination, whichever pane it belongs
    // to.
    val backBehavior = BackNavigationBehavior.PopLatest
    // The list pane call passes dozens of arguments by position. Several neighbours share a type
    // such as () -> Unit or Boolean, so reordering them would still compile but wire callbacks to
    // the wrong actions.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            HostsListPane(
                Modifier, navigationSuiteType, canNavigateBack, onNavigateBack, topBarMode, isDetailPaneVisible,
                isConnectActionAvailable, isFabVisible, onSendComposeAction, isSearchMode, searchQuery,
                onSearchQueryChange, onSearchClicked, onSearchClose, onTitleClick, onActionModeClick,
                onActionModeClose, onShowMoreContextActionsClick, showContextActions, onDismissContextActionsMenu,
                onShowAddEntityClick, onDismissAddEntityClick, showAddEntityActions, needShowAddLocalHostButton,
                onQuickImportClick, onNavigateDetailPaneTo, onSortClicked, onDismissSortTypeSelector,
                showSortTypeSelector, onSortingChanged, currentSortType, onGroupTitleClick,
                onDismissGroupBreadcrumb, showGroupBreadcrumbsSelector, groupItems, vaultsSelectorState
            )
        },
        detailPane = {
            HostsDetailPane(
                onEditingIdChanged,
                navigator.currentDestination?.contentKey,
                navigationSuiteType,
                onDataChanged,
                onSelectedGroup,
                dismissDetailPane
            )
        },
        modifier = modifier,
        defaultBackBehavior = backBehavior,
        paneExpansionState = expansionState,
    )
}

/**
 * Wraps the list content in an AnimatedPane, so it fades in and out over 400 ms when the scaffold
 * shows or hides the list pane. Its arguments are again forwarded by position, so their order must
 * match HostListPaneContent exactly.
 */
@Composable
fun ThreePaneScaffoldPaneScope.HostsListPane(
    modifier: Modifier,
    navigationSuiteType: NavigationSuiteType,
    canNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: CommonTopBarState,
    isDetailPaneVisible: Boolean,
    isConnectActionAvailable: Boolean,
    isFabVisible: Boolean,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<MenuItem2>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    groupItems: List<GroupItem>,
    vaultsSelectorState: VaultsSelectorState,
) {
    AnimatedPane(
        modifier = Modifier,
        enterTransition = fadeIn(tween(400)),
        exitTransition = fadeOut(tween(400)),
    ) {
        HostListPaneContent(
            Modifier, navigationSuiteType, canNavigateBack, onNavigateBack, topBarMode, isDetailPaneVisible,
            isConnectActionAvailable, isFabVisible, onSendComposeAction, isSearchMode, searchQuery,
            onSearchQueryChange, onSearchClicked, onSearchClose, onTitleClick, onActionModeClick,
            onActionModeClose, onShowMoreContextActionsClick, showContextActions, onDismissContextActionsMenu,
            onShowAddEntityClick, onDismissAddEntityClick, showAddEntityActions, needShowAddLocalHostButton,
            onQuickImportClick, onNavigateDetailPaneTo, onSortClicked, onDismissSortTypeSelector,
            showSortTypeSelector, onSortingChanged, currentSortType, onGroupTitleClick,
            onDismissGroupBreadcrumb, showGroupBreadcrumbsSelector, groupItems, vaultsSelectorState
        )
    }
}

/**
 * Builds the list pane as a Material Scaffold. The top bar holds search, sort, action mode,
 * breadcrumbs and the context menu. The FAB is either connect or add, and the body is the
 * HostsRecyclerFragment. The add-entity bottom sheet is composed inside the body when requested.
 */
@Composable
fun HostListPaneContent(
    modifier: Modifier = Modifier,
    navigationSuiteType: NavigationSuiteType,
    canNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: CommonTopBarState,
    isDetailPaneVisible: Boolean,
    isConnectActionAvailable: Boolean,
    isFabVisible: Boolean,
    onSendComposeAction: (HostsScreenViewModel.ComposeAction) -> Unit,
    isSearchMode: Boolean,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClicked: () -> Unit,
    onSearchClose: () -> Unit,
    onTitleClick: () -> Unit,
    onActionModeClick: (Int) -> Unit,
    onActionModeClose: () -> Unit,
    onShowMoreContextActionsClick: (List<MenuItem2>) -> Unit,
    showContextActions: ContextActionsState,
    onDismissContextActionsMenu: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    needShowAddLocalHostButton: Boolean,
    onQuickImportClick: () -> Unit,
    onNavigateDetailPaneTo: (HostsNavGraphRoute) -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    onGroupTitleClick: () -> Unit,
    onDismissGroupBreadcrumb: () -> Unit,
    showGroupBreadcrumbsSelector: Boolean,
    groupItems: List<GroupItem>,
    vaultsSelectorState: VaultsSelectorState,
) {
    val density = LocalDensity.current
    // Both insets are converted from pixels to dp so they can be subtracted from each other and
    // from the fixed bar height below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // Fixed height of the app's bottom bar, counted only when the suite type is NavigationBar.
    // With a rail or any other type nothing extra is subtracted.
    val navigationBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // Example: a 300dp keyboard, a 48dp system nav bar and the 80dp app bar give 172dp of bottom
    // padding. With the keyboard closed imeBottom is 0, and max clamps the negative result to 0.
    // The 15dp top padding applies only beside a navigation rail.
    Scaffold(
        // Lifts the content above the keyboard, minus the space the bottom bars already take
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationRail) 15.dp else 0.dp,
            bottom = max(0.dp, imeBottom - navigationBarsBottom - navigationBarHeight)
        ),
        topBar = {
            val searchPlaceholder = stringResource(R.string.search_hosts_and_groups_placeholder)
            HostsTopBar(
                navigationSuiteType = navigationSuiteType,
                canNavigateBack = canNavigateBack,
                topBarMode = topBarMode,
                groupItems = groupItems,
                isDetailPaneVisible = isDetailPaneVisible,
                searchPlaceholder = searchPlaceholder,
                isSearchMode = isSearchMode,
                onSearchClicked = onSearchClicked,
                onSortClicked = onSortClicked,
                searchQuery = searchQuery,
                onSearchQueryChange = onSearchQueryChange,
                onSearchClose = onSearchClose,
                onActionModeClose = onActionModeClose,
                onNavigateBack = onNavigateBack,
                onTitleClick = onTitleClick,
                onActionModeClick = onActionModeClick,
                currentSortType = currentSortType,
                onGroupTitleClick = onGroupTitleClick,
                vaultsSelectorState = vaultsSelectorState,
                onShowMoreContextActionsClick = onShowMoreContextActionsClick,
                showGroupBreadcrumbsSelector = showGroupBreadcrumbsSelector,
                onDismissGroupBreadcrumb = onDismissGroupBreadcrumb,
                onSendComposeAction = onSendComposeAction,
                showSortTypeSelector = showSortTypeSelector,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu,
                onBreadcrumbClick = {
                    onSendComposeAction(HostsScreenViewModel.ComposeAction.BreadcrumbSelected(it))
                },
            )
        },
        floatingActionButton = {
            if (!isDetailPaneVisible) {
                // Connect takes priority: while the action mode menu offers connect, the add FAB
                // stays hidden even if isFabVisible is true. Neither FAB shows while the detail
                // pane is visible.
                if (isConnectActionAvailable) {
                    ConnectFab { onSendComposeAction(HostsScreenViewModel.ComposeAction.Connect) }
                } else if (isFabVisible) {
                    AddEntityFab(onClick = onShowAddEntityClick)
                }
            }
        },
    ) { innerPaddings ->
        AndroidFragment<HostsRecyclerFragment>(
            modifier = Modifier.padding(innerPaddings),
            arguments = Bundle.EMPTY
        )
        // The sheet is composed only while showAddEntityActions is true and receives the
        // scaffold's inner paddings. Its routes go through onNavigateDetailPaneTo and its
        // dismissal through onDismissAddEntityClick.
        if (showAddEntityActions) {
            AddEntityBottomSheet(
                navigationSuiteType,
                onDismissAddEntityClick,
                onNavigateDetailPaneTo,
                needShowAddLocalHostButton,
                onQuickImportClick,
                groupItems,
                innerPaddings
            )
        }
    }
}

/**
 * Hosts the detail side in a nested nav host driven by contentKey, the route the navigator last
 * opened. The graph is registered inside the builder, so every route the list can open must be
 * registered in registerHostsNavGraph.
 */
@Composable
fun ThreePaneScaffoldPaneScope.HostsDetailPane(
    onEditingIdChanged: (Long?) -> Unit,
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onSelectedGroup: (Long?) -> Unit,
    dismissDetailPane: () -> Unit = { doNothing() },
) {
    DynamicStartDestinationNavHost(contentKey) { navController ->
        registerHostsNavGraph(
            navController,
            onEditingIdChanged,
            navigationSuiteType,
            onDataChanged,
            onSelectedGroup,
            dismissDetailPane
        )
    }
}

/**
 * Registers every destination the detail pane can show and passes navController on to each. The
 * defaults let a caller without an editing id, a group picker target or a pane to dismiss reuse
 * the same graph.
 */
fun NavGraphBuilder.registerHostsNavGraph(
    navController: NavHostController,
    onEditingIdChanged: (Long?) -> Unit = { doNothing() },
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onSelectedGroup: (Long?) -> Unit = { doNothing() },
    dismissDetailPane: () -> Unit = { doNothing() },
) {
    // Only the edit host, local host, group and rule destinations and the new and import key destinations get
    // the real onDataChanged. The rest below get a no-op.
    registerEditHostDestination(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    // The edit host line above, this one and the next two are the only destinations given
    // onEditingIdChanged. In HostsScreen that callback reaches
    // HostsScreenViewModel.updateEditingId.
    registerEditGroupDestination(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerEditLocalHostRoute(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerEditRuleDestination(navController, onEditingIdChanged, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerHostInfoDestination(navController, navigationSuiteType)
    // Only the group picker gets onSelectedGroup. In HostsScreen this calls onGroupSelected with
    // isGroup = true and the picked id, and a null id is passed through unchanged.
    registerGroupPickerDestination(navController, navigationSuiteType, onSelectedGroup, dismissDetailPane)
    registerTagsDestination(navController, navigationSuiteType)
    registerKeyDetailsDestination(navController, navigationSuiteType)
    // Key, identity and generate key editors get a no-op onDataChanged, so saving in them does not
    // send ComposeAction.Default to the list.
    registerKeyEditorDestination(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = { doNothing() },
        dismissDetailPane = dismissDetailPane
    )
    registerIdentityDestination(navController, navigationSuiteType, dismissDetailPane)
    registerProxyDestination(navController, navigationSuiteType, dismissDetailPane)
    registerHostChainDestination(navController, navigationSuiteType, dismissDetailPane)
    registerEnvironmentVariablesDestination(navController, navigationSuiteType, dismissDetailPane)
    registerStartupSnippetDestination(navController, navigationSuiteType, dismissDetailPane)
    registerHostSettingsDestination(navController, navigationSuiteType, dismissDetailPane)
    registerNsdSearchRoute(navController, navigationSuiteType, dismissDetailPane)
    registerIdentityEditorDestination(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = { doNothing() },
        dismissDetailPane = dismissDetailPane
    )
    registerNewKeyDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerImportKeyDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerGenerateKeyDestination(
        navController,
        navigationSuiteType = navigationSuiteType,
        onDataChanged = { doNothing() },
        dismissDetailPane = dismissDetailPane
    )
    registerKnownHostsDestination(navController, navigationSuiteType, { doNothing() }, dismissDetailPane)
    registerCertificateDestination(navController, navigationSuiteType, { doNothing() }, dismissDetailPane)
    registerPasskeyDestination(navController, navigationSuiteType, { doNothing() }, dismissDetailPane)
    registerKeyExportDestination(navController, navigationSuiteType, dismissDetailPane)
    registerKeyShareDestination(navController, navigationSuiteType, dismissDetailPane)
    registerSnippetEditorDestination(navController, navigationSuiteType, { doNothing() }, dismissDetailPane)
    registerSnippetDetailsDestination(
        navController,
        navigationSuiteType,
        { doNothing() },
        dismissDetailPane = dismissDetailPane
    )
    registerSnippetPackageDestination(
        navController,
        navigationSuiteType,
        { doNothing() },
        dismissDetailPane = dismissDetailPane
    )
    registerSnippetRunDestination(navController, navigationSuiteType, { doNothing() }, dismissDetailPane)
    registerSnippetHistoryDestination(navController, navigationSuiteType, { doNothing() }, dismissDetailPane)
}

private fun readSearchQuery(searchQuery: State<TextFieldValue>): TextFieldValue {
    return searchQuery.value
}

/**
 * Used by discardChangesAndNavigate inside its launched coroutine, so the route is read when the
 * coroutine runs.
 */
private fun <T> readMutableStateValue(value: MutableState<T>): T {
    return value.value
}

/**
 * Each keystroke's TextFieldValue, with its selection, goes to the view model unchanged.
 */
private fun applySearchQuery(hostsScreenViewModel: HostsScreenViewModel, query: TextFieldValue) {
    hostsScreenViewModel.updateSearchQuery(query)
}

private fun enableSearchMode(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateSearchMode(true)
}

/**
 * The query is cleared before search mode is turned off, so reopening search starts from an empty
 * field.
 */
private fun disableSearchMode(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateSearchQuery(TextFieldValue(""))
    hostsScreenViewModel.updateSearchMode(false)
}

/**
 * Reads the derived parent group id, which is null when fewer than two group items exist.
 */
private fun getLongValue(value: State<Long?>): Long? {
    return value.value
}

/**
 * Hides the dialog only. Editing state and the current detail are left as they are.
 */
private fun dismissDiscardChanges(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.dismissDiscardChangesDialog()
}

/**
 * Confirm path of the discard dialog. Dismissing and resetting run at once, and navigation is
 * launched afterwards. The route comes from the remembered pendingRoute because the first call
 * clears the Visible state that carried it.
 */
private fun discardChangesAndNavigate(
    hostsScreenViewModel: HostsScreenViewModel,
    coroutineScope: CoroutineScope,
    navigator: ThreePaneScaffoldNavigator<Any>,
    pendingRoute: MutableState<HostsNavGraphRoute>
) {
    hostsScreenViewModel.dismissDiscardChangesDialog()
    hostsScreenViewModel.resetEditing()
    coroutineScope.launch {
        navigator.navigateToDetail(readMutableStateValue(pendingRoute))
    }
}

/**
 * Shared by every Boolean State read in HostsScreen, including the derived connect flag.
 */
private fun getBooleanValue(value: State<Boolean>): Boolean {
    return value.value
}

/**
 * Forwards the title click to the home view model, which owns the vaults selector.
 */
private fun onVaultsButtonClick(homeScreenViewModel: HomeScreenViewModel) {
    homeScreenViewModel.onVaultsButtonClick()
}

/**
 * Passes the whole ContextActionsState down, so the top bar decides from it whether to show the
 * menu.
 */
private fun readContextActions(contextActions: State<ContextActionsState>): ContextActionsState {
    return contextActions.value
}

private fun readSearchMode(searchMode: State<Boolean>): Boolean {
    return searchMode.value
}

/**
 * Called twice in HostsScreen: once to test for Visible, then again to cast and take its route.
 */
private fun getDiscardChangesDialogState(
    state: State<DiscardUnsavedChangesDialogState>
): DiscardUnsavedChangesDialogState {
    return state.value
}

private fun sendComposeAction(
    viewModel: HostsScreenViewModel,
    action: HostsScreenViewModel.ComposeAction
) {
    viewModel.sendComposeAction(action)
}

private fun handleNavigateBack(
    hostsScreenViewModel: HostsScreenViewModel,
    onNavigateBack: () -> Unit,
    hasGroupItemsState: State<Boolean>,
    parentGroupIdState: State<Long?>
) {
    // Inside a group, going back opens the parent group instead of leaving the screen
    if (getBooleanValue(hasGroupItemsState)) {
        // A single item gives getLongValue null, so NavigateToGroup(null) is sent. With items [g0,
        // g1, g2] it carries g1's id.
        hostsScreenViewModel.sendComposeAction(
            HostsScreenViewModel.ComposeAction.NavigateToGroup(getLongValue(parentGroupIdState))
        )
    } else {
        onNavigateBack()
    }
}

/**
 * Dispatches one fragment event. Group and action mode updates go straight to the view model, and
 * Idle is ignored. Navigation launches on Main.immediate, so when already on the main thread the
 * dirty check runs at once instead of waiting for a later dispatch.
 */
private fun handleFragmentAction(
    hostsScreenViewModel: HostsScreenViewModel,
    coroutineScope: CoroutineScope,
    navigator: ThreePaneScaffoldNavigator<Any>,
    detailsSelection: State<DetailsSelection?>,
    action: HostsFragmentAction
) {
    when (action) {
        is HostsFragmentAction.UpdateGroupItems ->
            hostsScreenViewModel.updateGroupItems(action.items, action.selectedGroupId)
        is HostsFragmentAction.Navigate -> coroutineScope.launch(Dispatchers.Main.immediate) {
            // Comparing with true treats a null selection as clean, so with nothing selected the
            // route opens directly. Otherwise the route waits in the dialog state and opens only
            // if the user discards.
            if (readDetailsSelection(detailsSelection)?.isDirty == true) {
                hostsScreenViewModel.showDiscardChangesDialog(action.route)
            } else {
                navigator.navigateToDetail(action.route)
            }
        }
        is HostsFragmentAction.UpdateActionMode -> hostsScreenViewModel.updateActionMode(action.actionMode)
        is HostsFragmentAction.Idle -> Unit
    }
}

/**
 * Called by the four editor destinations as their edited id changes. Null clears it.
 */
private fun updateEditingId(hostsScreenViewModel: HostsScreenViewModel, id: Long?) {
    hostsScreenViewModel.updateEditingId(id)
}

/**
 * The Unit parameter only matches the event's payload type and is not used.
 */
private fun sendInviteTeamMemberAction(hostsScreenViewModel: HostsScreenViewModel, it: Unit) {
    hostsScreenViewModel.sendComposeAction(HostsScreenViewModel.ComposeAction.InviteTeamMember)
}

/**
 * False for an empty list, which makes handleNavigateBack call onNavigateBack instead of moving to
 * a parent group.
 */
private fun hasGroupItems(items: State<List<GroupItem>>): Boolean {
    return items.value.isNotEmpty()
}

private fun readGroupItems(groupItems: State<List<GroupItem>>): List<GroupItem> {
    return groupItems.value
}

/**
 * Also read by hasConnectAction, which goes through this helper for both the type check and the
 * cast.
 */
private fun readTopBarMode(topBarMode: State<CommonTopBarState>): CommonTopBarState {
    return topBarMode.value
}

/**
 * True only in action mode when a menu item is an OptionsItemData with id R.id.connect; every
 * other top bar state gives false. A menu of [connect, delete] gives true, and one of [delete]
 * gives false.
 */
private fun hasConnectAction(topBarMode: State<CommonTopBarState>): Boolean {
    if (readTopBarMode(topBarMode) is CommonTopBarState.ActionMode) {
        val menuItems = (readTopBarMode(topBarMode) as CommonTopBarState.ActionMode).menuItems
        return menuItems.any { it is MenuItem2.OptionsItemData && it.id == R.id.connect }
    }
    return false
}

/**
 * The current sort type is shown by the top bar's sort selector.
 */
private fun readHostsSortingMode(sortingMode: State<SortType>): SortType {
    return sortingMode.value
}

/**
 * Reads the holder's value at call time; handleFragmentAction calls it from inside its launched
 * coroutine.
 */
private fun readDetailsSelection(detailsSelection: State<DetailsSelection?>): DetailsSelection? {
    return detailsSelection.value
}

private fun showGroupBreadcrumbSheet(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateGroupBreadcrumbBottomSheetVisibility(true)
}

private fun hideGroupBreadcrumbSheet(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateGroupBreadcrumbBottomSheetVisibility(false)
}

/**
 * Reports the selection as a group with isGroup = true whatever the id. A null id is forwarded as
 * is.
 */
private fun selectGroup(hostsScreenViewModel: HostsScreenViewModel, it: Long?) {
    hostsScreenViewModel.onGroupSelected(isGroup = true, id = it)
}

/**
 * Show and hide share one view model setter; the sheet's visibility comes back through
 * showSortTypeSelector.
 */
private fun showSortBottomSheet(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateSortBottomSheetVisibility(true)
}

private fun hideSortBottomSheet(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateSortBottomSheetVisibility(false)
}

/**
 * Sent whenever a destination that has the real onDataChanged reports a change.
 */
private fun sendDefaultComposeAction(viewModel: HostsScreenViewModel) {
    viewModel.sendComposeAction(HostsScreenViewModel.ComposeAction.Default)
}

/**
 * The chosen sort type goes to the view model, whose hostsSortingMode flow feeds currentSortType
 * back to the top bar.
 */
private fun updateSortingMode(
    hostsScreenViewModel: HostsScreenViewModel,
    it: SortType
) {
    hostsScreenViewModel.updateHostsSortingMode(it)
}

private fun readVaultsSelectorState(vaultsSelectorState: State<VaultsSelectorState>): VaultsSelectorState {
    return vaultsSelectorState.value
}

/**
 * Ends action mode through the view model, which then republishes the top bar state.
 */
private fun dismissActionMode(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.dismissActionMode()
}

/**
 * Used for routes chosen in the add-entity sheet. navigateToDetail suspends, so it is launched in
 * the screen's scope.
 */
private fun navigateToRoute(
    coroutineScope: CoroutineScope,
    navController: ThreePaneScaffoldNavigator<Any>,
    route: HostsNavGraphRoute
) {
    coroutineScope.launch {
        navController.navigateToDetail(route)
    }
}

/**
 * Focus is cleared and the keyboard hidden before going back, so no field in the closing pane
 * keeps focus. A null keyboard controller skips only the hide step. Going back makes
 * isDetailPaneVisible false, which triggers the reset in HostsScreen's effect.
 */
private fun closeDetailPane(
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    navigator: ThreePaneScaffoldNavigator<Any>
) {
    coroutineScope.launch {
        focusManager.clearFocus()
        keyboardController?.hide()
        navigator.navigateBack()
    }
}

/**
 * Takes the id at index 1, not 0. [g0, g1, g2] yields g1's id, and [g0] or an empty list yields
 * null.
 */
private fun firstGroupId(groupsList: State<List<GroupItem>>): Long? {
    return groupsList.value.getOrNull(1)?.id
}

/**
 * An action mode click is sent as BreadcrumbSelected with the clicked index, the same action the
 * top bar's onBreadcrumbClick sends.
 */
private fun sendIndexAction(hostsScreenViewModel: HostsScreenViewModel, it: Int) {
    hostsScreenViewModel.sendComposeAction(HostsScreenViewModel.ComposeAction.BreadcrumbSelected(it))
}

/**
 * Shows the context menu with the given items. Hiding calls the same view model method with only
 * false.
 */
private fun updateContextActionsVisible(
    hostsScreenViewModel: HostsScreenViewModel,
    menuItemList: List<MenuItem2>
) {
    hostsScreenViewModel.updateShowContextActions(true, menuItemList)
}

private fun hideContextActions(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateShowContextActions(false)
}

/**
 * Show and hide share one view model setter; the sheet comes back through showAddEntityActions.
 */
private fun showAddEntitySheet(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateAddEntityBottomSheetVisibility(true)
}

private fun hideAddEntitySheet(hostsScreenViewModel: HostsScreenViewModel) {
    hostsScreenViewModel.updateAddEntityBottomSheetVisibility(false)
}

/**
 * Does nothing when there is no activity. Otherwise it tracks the hosts-import event and flushes
 * analytics, then starts NavigationRouterActivity with the quickImportFlow action.
 */
private fun startQuickImport(it: Activity?) {
    it?.let {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.ImportSource.IMPORT_HOSTS, false)
        Analytics.getInstance().flush()
        val flowIntent = Intent(it, NavigationRouterActivity::class.java)
        flowIntent.action = "quickImportFlow"
        it.startActivity(flowIntent)
    }
}

/**
 * Shared no-op, used as the default for optional callbacks and for destinations that ignore data
 * changes.
 */
private fun doNothing() {
    // Intentionally left blank
}

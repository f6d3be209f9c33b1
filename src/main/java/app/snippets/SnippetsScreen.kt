/*
 * Builds the adaptive list-detail snippets screen and connects it to SnippetsScreenViewModel and
 * HomeScreenViewModel. SnippetsScreen collects the model's flows into Compose state and hands
 * plain values and callbacks down through SnippetsScreenContent. The list pane shows
 * SnippetsFragment inside a Scaffold with a top bar and FAB, and the detail pane shows a nav host
 * keyed by the navigator's content key. Events from the fragment come back through fragmentActions
 * and handleDetailPaneEvent: they open the detail pane, or show the discard dialog first when
 * edits are unsaved. Each UI callback goes through a small private helper that calls one or two
 * model methods.
 */
package app.snippets

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.RunSnippetFab
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.calculateScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.EditingState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import app.common.ContextActionsState
import app.common.DynamicStartDestinationNavHost
import app.snippets2.SnippetsFragment
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog
import sorting.SnippetSortType
import app.utils.CollectAsEffect
import app.utils.UnsavedChangesDialogFeature
import vaults.VaultsSelectorState
import kotlinx.coroutines.CoroutineScope
import androidx.activity.compose.BackHandler
import kotlinx.coroutines.launch

/**
 * Stores the new sort mode first and only then sends SendPackage for the current package id. This
 * is the same action used after data changes and vault switches, so it runs after the model
 * already holds the new mode.
 */
private fun selectSortType(
    model: SnippetsScreenViewModel,
    type: SnippetSortType
) {
    model.updateSnippetsScreenSortingMode(type)
    model.sendComposeAction(
        SnippetsScreenViewModel.SnippetsScreenAction.SendPackage(
            model.currentPackageId
        )
    )
}

/**
 * Passed down as dismissDetailPane. Focus is cleared and the keyboard hidden before navigateBack,
 * so a field in the closing detail pane does not keep the IME up. keyboardController may be null,
 * and then only focus is cleared. All three steps run inside the remembered scope's coroutine, in
 * this order.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
private fun launchDetailPaneNavigation(
    scope: CoroutineScope,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    navigator: ThreePaneScaffoldNavigator<Any>
) {
    scope.launch {
        focusManager.clearFocus()
        keyboardController?.hide()
        navigator.navigateBack()
    }
}

/**
 * The nav host's start destination follows contentKey, which comes from
 * navigator.currentDestination?.contentKey and may be null. Each registered route gets the same
 * callbacks, so a change reported by any detail page reaches the model the same way.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun ThreePaneScaffoldPaneScope.SnippetsDetailPane(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit,
    onHasUnsavedChanges: (Boolean) -> Unit,
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    DynamicStartDestinationNavHost(contentKey) { navController ->
        registerNavGraphDestinations(
            navController,
            navigationSuiteType,
            onDataChanged,
            onEditingIdChanged,
            onHasUnsavedChanges,
            dismissDetailPane
        )
    }
}

/**
 * Registers seven routes. Only the edit-snippet and edit-package routes receive onEditingIdChanged
 * and onHasUnsavedChanges, so only those two can mark the screen as having unsaved edits. The
 * other five get only onDataChanged and dismissDetailPane.
 */
private fun NavGraphBuilder.registerNavGraphDestinations(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit,
    onHasUnsavedChanges: (Boolean) -> Unit,
    dismissDetailPane: () -> Unit
) {
    registerEditSnippetRoute(navController, navigationSuiteType, onDataChanged, onEditingIdChanged, onHasUnsavedChanges, dismissDetailPane)
    // The edit-package route reports its id as a value with toLong(), and this lambda adapts it to
    // Long?. The safe call turns a null id into null instead of throwing.
    registerEditPackageRoute(navController, navigationSuiteType, onDataChanged, { onEditingIdChanged(it?.toLong()) }, onHasUnsavedChanges, dismissDetailPane)
    registerSelectPackageRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerSelectHostsRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerSnippetVariablesRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerSnippetHistoryRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
    registerShareSnippetRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
}

/**
 * Wraps the list content in an AnimatedPane that fades in and out over 400 ms when the scaffold
 * shows or hides the list pane. Every other argument is passed through unchanged, in the same
 * order.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun ThreePaneScaffoldPaneScope.SnippetsListPane(
    modifier: Modifier = Modifier,
    fabVisibilityState: FabVisibilityState,
    onRunSnippetClick: () -> Unit,
    currentPackageName: String,
    navigationSuiteType: NavigationSuiteType,
    isVisible: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.SnippetsScreenAction) -> Unit,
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
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState
) {
    AnimatedPane(
        modifier = Modifier,
        enterTransition = fadeIn(tween(400)),
        exitTransition = fadeOut(tween(400))
    ) {
        SnippetsListPaneContent(
            Modifier,
            fabVisibilityState,
            onRunSnippetClick,
            currentPackageName,
            navigationSuiteType,
            isVisible,
            onNavigateBack,
            topBarMode,
            isDetailPaneActive,
            onSendComposeAction,
            isSearchMode,
            searchQuery,
            onSearchQueryChange,
            onSearchClicked,
            onSearchClose,
            onTitleClick,
            onActionModeClick,
            onActionModeClose,
            onShowMoreContextActionsClick,
            showContextActions,
            onDismissContextActionsMenu,
            onShowAddEntityClick,
            onDismissAddEntityClick,
            showAddEntityActions,
            onNewPackageClick,
            onNewSnippetClick,
            onSortClicked,
            onDismissSortTypeSelector,
            showSortTypeSelector,
            onSortingChanged,
            currentSortType,
            vaultsSelectorState
        )
    }
}

/**
 * Lays out the list side: padding that follows the keyboard, a Scaffold whose top bar and FAB are
 * chosen from the passed state, the snippets fragment as the body, and the add-entity selector
 * when it is requested.
 */
@Composable
internal fun SnippetsListPaneContent(
    modifier: Modifier = Modifier,
    fabVisibilityState: FabVisibilityState,
    onRunSnippetClick: () -> Unit,
    currentPackageName: String,
    navigationSuiteType: NavigationSuiteType,
    isVisible: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.SnippetsScreenAction) -> Unit,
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
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState
) {
    // Insets are read in pixels, so they are converted to dp with the current density before they
    // are mixed with dp constants below.
    val layoutDensity = LocalDensity.current
    val imeBottom = with(layoutDensity) { WindowInsets.ime.getBottom(layoutDensity).toDp() }
    val navigationBarsBottom = with(layoutDensity) { WindowInsets.navigationBars.getBottom(layoutDensity).toDp() }
    // The extra 80 dp is subtracted only when the navigation suite is a bottom NavigationBar.
    // Example: IME 300 dp, system bars 48 dp, NavigationBar gives a bottom padding of 300 - 48 -
    // 80 = 172 dp. With the keyboard closed the sum is negative, and max clamps it to 0 dp.
    val extra = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp
    // Lift the content above the keyboard without counting the system and app navigation bars twice
    val paddingModifier = modifier.padding(
        top = if (navigationSuiteType == NavigationSuiteType.NavigationDrawer) 15.dp else 0.dp,
        bottom = max(0.dp, imeBottom - navigationBarsBottom - extra)
    )
    // The top bar gets the search, selection, context-menu, sort and vault state as-is. This
    // Scaffold holds none of that state itself.
    Scaffold(
        modifier = paddingModifier,
        topBar = {
            SnippetsTopBar(
                currentPackageName = currentPackageName,
                isVisible = isVisible,
                onNavigateBack = onNavigateBack,
                topBarMode = topBarMode,
                isDetailPaneActive = isDetailPaneActive,
                onSendComposeAction = onSendComposeAction,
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
                vaultsSelectorState = vaultsSelectorState
            )
        },
        floatingActionButton = {
            when (fabVisibilityState) {
                // VISIBLE_ADD shows the add button and VISIBLE_RUN shows the run button. Any other
                // state leaves the FAB slot empty.
                FabVisibilityState.VISIBLE_ADD -> AddEntityFab(onClick = onShowAddEntityClick)
                FabVisibilityState.VISIBLE_RUN -> RunSnippetFab(onClick = onRunSnippetClick)
                else -> {}
            }
        }
    ) { innerPaddings ->
        AndroidFragment<SnippetsFragment>(modifier = modifier.padding(innerPaddings))
        // Composed after the fragment in the same content lambda, so the selector is drawn over
        // the list. It receives innerPaddings so it stays clear of the top bar.
        if (showAddEntityActions) {
            AddEntitySelector(
                navigationSuiteType,
                onDismissAddEntityClick,
                onNewPackageClick,
                onNewSnippetClick,
                innerPaddings
            )
        }
    }
}

/**
 * Entry point for the snippets tab. It owns the navigator, the pane expansion state and the
 * coroutine scope, and turns every user action into a model call.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun SnippetsScreen(
    isVisible: Boolean,
    onNavigateBack: () -> Unit = {},
    elevation: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    model: SnippetsScreenViewModel = viewModel(),
    homeScreenModel: HomeScreenViewModel = viewModel()
) {
    // Runs on every recomposition, before any of the model's flows are collected here.
    SnippetsScreenViewModel.attach(model)
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    // The suite type drives both the scaffold directive and the list padding, so both follow the
    // same window-size decision.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo)
    // The same PaneExpansionState goes into the scaffold directive and into
    // NavigableListDetailPaneScaffold, so the pane split is computed from one state.
    val expansionState = rememberPaneExpansionState()
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculateScaffoldDirective(
            adaptiveInfo = adaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            elevation = elevation,
            density = density,
            paneExpansionState = expansionState
        )
    )
    // Kept as State rather than read once, so handleDetailPaneEvent sees the latest
    // hasUnsavedChanges when an event arrives, not the value from when the collector started.
    val editingState = model.editingState.collectAsStateWithLifecycle()
    val unsavedChangesDialogFeature = UnsavedChangesDialogFeature()
    val scope = rememberCoroutineScope()
    // Fragment events may open the detail pane, change the action mode or change the current
    // package. Each is routed through handleDetailPaneEvent with the navigator and scope from this
    // composition.
    model.fragmentActions.CollectAsEffect { event ->
        handleDetailPaneEvent(unsavedChangesDialogFeature, scope, model, editingState, navigator, event)
    }
    val discardChangesDialog = model.discardChangesDialog.collectAsStateWithLifecycle()
    val currentPackageName = model.currentPackageName.collectAsStateWithLifecycle()
    val searchMode = model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue = model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelector = homeScreenModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // A request from the home model to invite a team member is forwarded to the snippets model as
    // an InviteTeamMember action.
    homeScreenModel.showInviteTeamMember.CollectAsEffect {
        onShowInviteTeamMember(model)
    }
    // Keyed on the selector value, so it runs once on first composition and again on each vault
    // change. The vault mode is updated before the current package is re-sent.
    LaunchedEffect(vaultsSelector.value) {
        model.onVaultsModeUpdated(vaultsSelector.value)
        model.sendComposeAction(
            SnippetsScreenViewModel.SnippetsScreenAction.SendPackage(model.currentPackageId)
        )
    }
    val actionMode = model.actionMode.collectAsStateWithLifecycle()
    val sortingMode = model.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val contextActions = model.showContextActions.collectAsStateWithLifecycle()
    val addEntityActions = model.showAddEntityActions.collectAsStateWithLifecycle()
    val sortTypeSelector = model.showSortTypeSelector.collectAsStateWithLifecycle()
    // In a list-detail scaffold the Primary role is the detail pane, so this is true only while
    // the detail pane is the current destination. It is false when there is no destination.
    val isDetailPaneActive = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary
    // Also runs on first composition, so an inactive detail pane resets editing at start. The
    // nav-bar flag is set before the model hears about the pane change.
    LaunchedEffect(isDetailPaneActive) {
        if (!isDetailPaneActive) {
            onUpdateNavBarMustBeHidden(false)
            model.resetEditing()
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
        model.updateIsDetailPaneActive(isDetailPaneActive)
    }
    val fabVisibility = model.fabVisibilityState.collectAsStateWithLifecycle()
    // Back inside an open package goes back to the root page.
    BackHandler(enabled = currentPackageName.value.isNotEmpty() && !isDetailPaneActive) {
        // While the detail pane is active this handler is disabled, so back goes to the scaffold's
        // own pane navigation instead.
        leavePackageOrNavigateBack(model, onNavigateBack, currentPackageName)
    }
    // The dialog is composed only while the state is Visible. Hiding it removes the remembered key
    // below from composition.
    if (discardChangesDialog.value is DiscardUnsavedChangesDialogState.Visible) {
        // remember has no keys, so the key is captured when the dialog first appears and kept
        // while it stays shown. The next time the dialog is shown, a fresh key is captured.
        val pendingContentKey = remember {
            mutableStateOf<Any?>(
                (discardChangesDialog.value as DiscardUnsavedChangesDialogState.Visible).contentKey
            )
        }
        // Dismissing only hides the dialog. Confirming drops the edits and opens the content that
        // was requested.
        DiscardUnsavedChangesDialog(
            { onDismissDiscardDialog(model) },
            { onDiscardChangesConfirmed(model, scope, navigator, pendingContentKey) }
        )
    }
    // Read here, in composition, because the dismissDetailPane lambda runs later outside
    // composition and cannot read CompositionLocals itself.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Every callback is a lambda over a private helper below, so the content composables never
    // touch the view models directly.
    SnippetsScreenContent(
        onDataChanged = { sendCurrentPackageAction(model) },
        onEditingIdChanged = { onEditingIdUpdated(model, it) },
        onHasUnsavedChanges = { onUnsavedChangesUpdated(model, it) },
        navigator = navigator,
        fabVisibilityState = fabVisibility.value,
        onRunSnippetClick = { onRunSnippetClicked(model) },
        currentPackageName = currentPackageName.value,
        navigationSuiteType = navigationSuiteType,
        isVisible = isVisible,
        onNavigateBack = { leavePackageOrNavigateBack(model, onNavigateBack, currentPackageName) },
        topBarMode = actionMode.value,
        isDetailPaneActive = isDetailPaneActive,
        onSendComposeAction = { dispatchComposeAction(model, it) },
        isSearchMode = searchMode.value,
        searchQuery = searchQueryFieldValue.value,
        onSearchQueryChange = { onSearchQueryChanged(model, it) },
        onSearchClicked = { enableSearchMode(model) },
        onSearchClose = { disableSearchMode(model) },
        onTitleClick = { onVaultsButtonPressed(homeScreenModel) },
        onActionModeClick = { sendSnippetIndexAction(model, it) },
        onActionModeClose = { onDismissActionMode(model) },
        onShowMoreContextActionsClick = { openContextActions(model, it) },
        showContextActions = contextActions.value,
        onDismissContextActionsMenu = { closeContextActions(model) },
        onShowAddEntityClick = { onAddEntityClicked(model, currentPackageName) },
        onDismissAddEntityClick = { hideAddEntitySelector(model) },
        showAddEntityActions = addEntityActions.value,
        onNewPackageClick = { sendEntityAction(model) },
        onNewSnippetClick = { sendAddEntityAction(model) },
        onSortClicked = { showSortTypeSelector(model) },
        onDismissSortTypeSelector = { hideSortTypeSelector(model) },
        showSortTypeSelector = sortTypeSelector.value,
        onSortingChanged = { selectSortType(model, it) },
        currentSortType = sortingMode.value,
        vaultsSelectorState = vaultsSelector.value,
        dismissDetailPane = { launchDetailPaneNavigation(scope, focusManager, keyboardController, navigator) },
        expansionState = expansionState
    )
}

/**
 * Places the list and detail panes in NavigableListDetailPaneScaffold. The detail pane is keyed by
 * the current destination's content key. PopLatest makes system back undo the most recent
 * navigator step, and the shared expansion state controls the pane split.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun SnippetsScreenContent(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit,
    onHasUnsavedChanges: (Boolean) -> Unit,
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    fabVisibilityState: FabVisibilityState,
    onRunSnippetClick: () -> Unit,
    currentPackageName: String,
    navigationSuiteType: NavigationSuiteType,
    isVisible: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
    onSendComposeAction: (SnippetsScreenViewModel.SnippetsScreenAction) -> Unit,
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
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState
) {
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            SnippetsListPane(
                Modifier,
                fabVisibilityState,
                onRunSnippetClick,
                currentPackageName,
                navigationSuiteType,
                isVisible,
                onNavigateBack,
                topBarMode,
                isDetailPaneActive,
                onSendComposeAction,
                isSearchMode,
                searchQuery,
                onSearchQueryChange,
                onSearchClicked,
                onSearchClose,
                onTitleClick,
                onActionModeClick,
                onActionModeClose,
                onShowMoreContextActionsClick,
                showContextActions,
                onDismissContextActionsMenu,
                onShowAddEntityClick,
                onDismissAddEntityClick,
                showAddEntityActions,
                onNewPackageClick,
                onNewSnippetClick,
                onSortClicked,
                onDismissSortTypeSelector,
                showSortTypeSelector,
                onSortingChanged,
                currentSortType,
                vaultsSelectorState
            )
        },
        detailPane = {
            SnippetsDetailPane(
                onDataChanged,
                onEditingIdChanged,
                onHasUnsavedChanges,
                navigator.currentDestination?.contentKey,
                navigationSuiteType,
                dismissDetailPane
            )
        },
        modifier = modifier,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        paneExpansionState = expansionState
    )
}

/**
 * Sends InviteTeamMember to the snippets model.
 */
private fun onShowInviteTeamMember(model: SnippetsScreenViewModel) {
    model.sendComposeAction(SnippetsScreenViewModel.SnippetsScreenAction.InviteTeamMember)
}

/**
 * Used as onDataChanged for every detail route. It re-sends the current package id after a detail
 * page changes data.
 */
private fun sendCurrentPackageAction(model: SnippetsScreenViewModel) {
    model.sendComposeAction(
        SnippetsScreenViewModel.SnippetsScreenAction.SendPackage(
            model.currentPackageId
        )
    )
}

/**
 * Back from the list: inside a package it sends SendPackage with -1L instead of the current id; at
 * the top level it calls the outer onNavigateBack.
 */
private fun leavePackageOrNavigateBack(
    model: SnippetsScreenViewModel,
    onNavigateBack: () -> Unit,
    currentPackageName: State<String>
) {
    // An empty package name counts as the top level. This matches the BackHandler condition, which
    // is only enabled for a non-empty name.
    if (currentPackageName.value.isNotEmpty()) {
        model.sendComposeAction(
            SnippetsScreenViewModel.SnippetsScreenAction.SendPackage(-1L)
        )
    } else {
        onNavigateBack()
    }
}

private fun onDismissDiscardDialog(model: SnippetsScreenViewModel) {
    model.dismissDiscardChangesDialog()
}

/**
 * Hides the dialog and resets editing before navigating, so the pane that opens does not start
 * from the old edit state. The key comes from the state remembered when the dialog appeared.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
private fun onDiscardChangesConfirmed(
    model: SnippetsScreenViewModel,
    scope: CoroutineScope,
    navigator: ThreePaneScaffoldNavigator<Any>,
    state: MutableState<Any?>
) {
    model.dismissDiscardChangesDialog()
    model.resetEditing()
    scope.launch {
        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, state.value)
    }
}

/**
 * Called by the edit routes to tell the model which item is being edited. null is passed through
 * unchanged.
 */
private fun onEditingIdUpdated(model: SnippetsScreenViewModel, value: Long?) {
    model.updateEditingId(value)
}

/**
 * Called by the edit routes whenever their unsaved-changes flag flips. handleDetailPaneEvent later
 * reads this flag through editingState.
 */
private fun onUnsavedChangesUpdated(model: SnippetsScreenViewModel, bool: Boolean) {
    model.updateHasUnsavedChanges(bool)
}

/**
 * Sends RunSnippet when the run FAB is tapped.
 */
private fun onRunSnippetClicked(model: SnippetsScreenViewModel) {
    model.sendComposeAction(SnippetsScreenViewModel.SnippetsScreenAction.RunSnippet)
}

/**
 * Lets the top bar send any SnippetsScreenAction without holding the model.
 */
private fun dispatchComposeAction(model: SnippetsScreenViewModel, action: SnippetsScreenViewModel.SnippetsScreenAction) {
    model.sendComposeAction(action)
}

/**
 * Stores each search-field edit, selection included, in the model.
 */
private fun onSearchQueryChanged(model: SnippetsScreenViewModel, text: TextFieldValue) {
    model.updateSearchQuery(text)
}

/**
 * Handles events sent by the snippets fragment. Any event type not listed is ignored.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
private fun handleDetailPaneEvent(
    unsavedChangesDialogFeature: UnsavedChangesDialogFeature,
    scope: CoroutineScope,
    model: SnippetsScreenViewModel,
    editingState: State<EditingState>,
    navigator: ThreePaneScaffoldNavigator<Any>,
    event: SnippetsScreenViewModel.SnippetsScreenEvent
) {
    when (event) {
        is SnippetsScreenViewModel.SnippetsScreenEvent.OpenDetail -> {
            // Both conditions must hold for the dialog to appear. With no unsaved changes, or with
            // the feature disabled, the requested content opens at once. Otherwise the requested
            // key goes to the model, and navigation waits for the user's choice.
            if (editingState.value.hasUnsavedChanges && unsavedChangesDialogFeature.isEnabled()) {
                model.updateShowDiscardChangesDialog(event.value)
            } else {
                scope.launch {
                    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, event.value)
                }
            }
        }
        is SnippetsScreenViewModel.SnippetsScreenEvent.ActionMode -> {
            // Forwards the fragment's selection mode to the model, which feeds the top bar's mode.
            model.updateActionMode(event.value)
        }
        is SnippetsScreenViewModel.SnippetsScreenEvent.CurrentPackage -> {
            // Forwards the fragment's current package to the model. The package name then drives
            // the back handling and the add button.
            model.updateCurrentPackage(event.value)
        }
        else -> Unit
    }
}

/**
 * Turns search mode on. The query is left as it is.
 */
private fun enableSearchMode(model: SnippetsScreenViewModel) {
    model.updateSearchMode(true)
}

/**
 * The query is cleared before search mode is turned off, so reopening search starts with an empty
 * field.
 */
private fun disableSearchMode(model: SnippetsScreenViewModel) {
    model.updateSearchQuery(TextFieldValue(""))
    model.updateSearchMode(false)
}

/**
 * The title tap is handled by the home model, which owns the vault selector.
 */
private fun onVaultsButtonPressed(model: HomeScreenViewModel) {
    model.onVaultsButtonClick()
}

/**
 * Sends the top bar's chosen action-mode index as an Index action.
 */
private fun sendSnippetIndexAction(model: SnippetsScreenViewModel, index: Int) {
    model.sendComposeAction(SnippetsScreenViewModel.SnippetsScreenAction.Index(index))
}

private fun onDismissActionMode(model: SnippetsScreenViewModel) {
    model.dismissActionMode()
}

/**
 * Opens the context menu for the given item ids.
 */
private fun openContextActions(model: SnippetsScreenViewModel, items: List<Long>) {
    model.updateShowContextActions(true, items)
}

/**
 * Closes the context menu. No item list is passed when closing.
 */
private fun closeContextActions(model: SnippetsScreenViewModel) {
    model.updateShowContextActions(false)
}

/**
 * At the top level, where the package name is empty, the FAB opens the selector for a new package
 * or a new snippet. Inside a package it sends NewSnippet directly.
 */
private fun onAddEntityClicked(model: SnippetsScreenViewModel, currentPackageName: State<String>) {
    if (currentPackageName.value.isEmpty()) {
        model.updateAddEntitySelectorVisibility(true)
    } else {
        model.sendComposeAction(SnippetsScreenViewModel.SnippetsScreenAction.NewSnippet)
    }
}

/**
 * Hides the add-entity selector.
 */
private fun hideAddEntitySelector(model: SnippetsScreenViewModel) {
    model.updateAddEntitySelectorVisibility(false)
}

/**
 * Sends NewPackage. It is wired to onNewPackageClick.
 */
private fun sendEntityAction(model: SnippetsScreenViewModel) {
    model.sendComposeAction(SnippetsScreenViewModel.SnippetsScreenAction.NewPackage)
}

/**
 * Sends NewSnippet. It is wired to onNewSnippetClick.
 */
private fun sendAddEntityAction(model: SnippetsScreenViewModel) {
    model.sendComposeAction(SnippetsScreenViewModel.SnippetsScreenAction.NewSnippet)
}

/**
 * Shows the sort type selector.
 */
private fun showSortTypeSelector(model: SnippetsScreenViewModel) {
    model.updateSortTypeSelectorVisibility(true)
}

/**
 * Hides the sort type selector.
 */
private fun hideSortTypeSelector(model: SnippetsScreenViewModel) {
    model.updateSortTypeSelectorVisibility(false)
}

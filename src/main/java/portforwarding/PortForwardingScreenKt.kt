/*
 * Builds the port forwarding screen as an adaptive list-detail layout: a scaffold with a top bar
 * and add button hosting the rule list fragment, and a detail pane holding a navigation graph of
 * rule editor screens. The entry composable collects the view models' state flows and turns user
 * actions into view model calls. It also shares one navigator with the layout. Fragment actions
 * from the model open the detail pane through that navigator, guarded by the dirty check and the
 * discard dialog. The navigator's current destination decides whether the detail pane is active
 * and which content key the editor graph receives.
 */
package portforwarding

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.CreateGroupFab
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import com.server.auditor.ssh.client.navigation.ui.compose.calculatePaneScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel.FragmentAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel.ScreenEvent
import components.ContextActionsState
import components.DynamicStartDestinationNavHost
import components.ListPaneTopBar
import events.ObserveAsEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talratra.PortForwardingFragment
import snippets.DiscardUnsavedChangesDialog
import app.snippets.DiscardUnsavedChangesDialogState
import sorting.SnippetSortType
import vaults.VaultsSelectorState

@Composable
fun ComposePortForwardingScreen(
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit = {},
    paneSpacing: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    model: PortForwardingScreenViewModel = viewModel(),
    homeScreenViewModel: HomeScreenViewModel = viewModel(),
    dirtyCheckViewModel: DirtyCheckViewModel = viewModel(),
) {
    // Runs on every recomposition, before any state is read, and hands the current model to the
    // view model class's static setter.
    PortForwardingScreenViewModel.setInstance(model)

    val adaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    // The navigation suite type is derived from the window size and drives both the pane directive
    // and the list pane's bottom and top padding.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo)
    // The same expansion state feeds the scaffold directive here and is passed down to the
    // scaffold as expansionState, so both work from one drag position.
    val paneExpansionState = rememberPaneExpansionState()
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirective(
            windowAdaptiveInfo = adaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            paneSpacing = paneSpacing,
            density = density,
            paneExpansionState = paneExpansionState,
        ),
    )
    // Read through the State delegate at the moment an event is handled, so the open-detail check
    // sees the latest holder rather than a value captured when the event lambda was created.
    val dirtyCheckHolder by dirtyCheckViewModel.dirtyCheckHolder.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Fragment actions are one-shot events, so each open request is handled once rather than
    // replayed on recomposition.
    ObserveAsEvents(model.fragmentActions) {
        when (it) {
            is FragmentAction.OpenDetailPane -> {
                // navigateTo suspends, so it needs a coroutine; Main.immediate runs it without a
                // redispatch when already on the main thread, so the dirty check and the
                // navigation happen within the handling of the same event.
                coroutineScope.launch(Dispatchers.Main.immediate) {
                    // Unsaved edits have to be confirmed before another item is opened.
                    if (dirtyCheckHolder.isDirty) {
                        // The target key goes into the dialog state so it can be opened later if
                        // the user confirms discarding.
                        model.showDiscardChangesDialog(it.contentKey)
                    } else {
                        // In a list-detail scaffold the Primary role is the detail pane, and the
                        // key stored here becomes currentDestination.contentKey, which the detail
                        // pane passes to its navigation host.
                        navigator.navigateTo(ThreePaneScaffoldRole.Primary, it.contentKey)
                    }
                }
            }

            is FragmentAction.UpdateActionMode -> model.updateActionMode(it.actionMode)
        }
    }

    // These flows are collected only while the lifecycle is at least started, so hidden screens do
    // not keep collecting.
    val discardChangesDialog by model.discardChangesDialog.collectAsStateWithLifecycle()
    val isSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // Invite requests raised on the home screen are forwarded into this screen's event stream.
    ObserveAsEvents(homeScreenViewModel.showInviteTeamMember) {
        model.sendComposeAction(ScreenEvent.InviteTeamMember)
    }

    // Keyed on the selector state, so it runs on first composition and again whenever that state
    // changes by equality; the model learns the new mode before the refresh is sent.
    LaunchedEffect(vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
        model.sendComposeAction(ScreenEvent.Refresh)
    }

    val actionMode by model.actionMode.collectAsStateWithLifecycle()
    val sortingMode by model.portForwardingSortingMode.collectAsStateWithLifecycle()
    val showContextActions by model.showContextActions.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()

    // A null destination, as before anything is opened, counts as the list being shown.
    val isDetailPaneActive = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary

    // Runs on first composition and on every flip of the flag. For example, opening a rule turns
    // it true and hides the navigation bar; going back turns it false, shows the bar again and
    // resets editing, and the first composition with no destination also takes the false branch.
    LaunchedEffect(isDetailPaneActive) {
        if (!isDetailPaneActive) {
            onUpdateNavBarMustBeHidden(false)
            model.resetEditing()
        } else {
            onUpdateNavBarMustBeHidden(true)
        }
    }

    // Handed only to the rule editor destination, so a save there refreshes the list.
    val onDataChanged: () -> Unit = {
        model.sendComposeAction(ScreenEvent.Refresh)
    }

    val isFabVisible by model.isFabVisible.collectAsStateWithLifecycle()

    // The dialog stays composed only while the state is Visible; dismissing it removes it, along
    // with its remembered key.
    if (discardChangesDialog is DiscardUnsavedChangesDialogState.Visible) {
        // Remembers which item to open once the unsaved changes are discarded.
        val pendingContentKey by remember {
            // The explicit cast is needed because a delegated property cannot be smart-cast.
            // remember has no key, so the content key from when the dialog first appeared is kept
            // for as long as it stays shown.
            mutableStateOf((discardChangesDialog as DiscardUnsavedChangesDialogState.Visible).contentKey)
        }
        // The first lambda cancels and keeps the current edit; the second confirms the discard.
        DiscardUnsavedChangesDialog(
            { model.dismissDiscardChangesDialog() },
            {
                // Order matters here: the dialog closes and the editing state is reset before
                // navigating, so the new item opens without the old edit attached.
                model.dismissDiscardChangesDialog()
                model.resetEditing()
                coroutineScope.launch {
                    navigator.navigateTo(ThreePaneScaffoldRole.Primary, pendingContentKey)
                }
            },
        )
    }

    // Captured during composition because the dismiss lambda below runs in a coroutine, outside
    // composition, where composition locals cannot be read.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Everything below is state and callbacks for a stateless layout, which keeps the content
    // previewable apart from the view models.
    PortForwardingScreenContent(
        onDataChanged = onDataChanged,
        onEditingIdChange = { id: Long? -> model.updateEditingId(id) },
        navigator = navigator,
        isFabVisible = isFabVisible,
        navigationSuiteType = navigationSuiteType,
        showNavigateBack = showNavigateBack,
        onNavigateBack = onNavigateBack,
        topBarMode = actionMode,
        isDetailPaneActive = isDetailPaneActive,
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> model.updateSearchQuery(query) },
        onSearchClicked = { model.updateSearchMode(true) },
        onSearchClose = {
            model.updateSearchQuery(TextFieldValue(""))
            model.updateSearchMode(false)
        },
        onTitleClick = { homeScreenViewModel.onVaultsButtonClick() },
        onActionModeClick = { id: Int -> model.sendComposeAction(ScreenEvent.ActionMenuItem(id)) },
        onActionModeClose = { model.dismissActionMode() },
        onShowMoreContextActionsClick = { model.updateShowContextActions(true, it) },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { model.updateShowContextActions(false) },
        onAddNewRuleClick = { model.sendComposeAction(ScreenEvent.AddNewRuleClick) },
        onSortClicked = { model.updateSortTypeSelectorVisibility(true) },
        onDismissSortTypeSelector = { model.updateSortTypeSelectorVisibility(false) },
        isSortTypeSelectorVisible = showSortTypeSelector,
        onSortingChanged = { type ->
            model.updatePortForwardingSortingMode(type)
            model.sendComposeAction(ScreenEvent.Refresh)
        },
        currentSortType = sortingMode,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            coroutineScope.launch {
                // Focus is cleared and the keyboard hidden before navigating back, so neither
                // lingers over the list once the detail pane closes; the controller may be null,
                // so hide is skipped then.
                focusManager.clearFocus()
                keyboardController?.hide()
                navigator.navigateBack()
            }
        },
        expansionState = paneExpansionState,
    )
}

/**
 * Hosts the rule editor flow. The content key chosen by the navigator selects what the host starts
 * with, and twelve destinations are registered in the graph.
 */
@Composable
fun ThreePaneScaffoldPaneScope.PortForwardingDetailPane(
    onDataChanged: () -> Unit,
    onEditingIdChange: (Long?) -> Unit = {},
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // A new content key from navigateTo reaches this host, so opening another rule or a new rule
    // goes through the same graph.
    DynamicStartDestinationNavHost(contentKey) { navController ->
        portForwardingRuleEditorScreen(
            navController,
            onEditingIdChange,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane
        )
        // Only the editor destination receives the editing id callback and the data-changed
        // callback; these sub-screens get just the nav controller, the suite type and the dismiss
        // callback, moving between each other through the controller.
        ruleTypeScreen(navController, navigationSuiteType, dismissDetailPane)
        hostSelectionScreen(navController, navigationSuiteType, dismissDetailPane)
        bindAddressScreen(navController, navigationSuiteType, dismissDetailPane)
        portFromScreen(navController, navigationSuiteType, dismissDetailPane)
        destinationAddressScreen(navController, navigationSuiteType, dismissDetailPane)
        destinationPortScreen(navController, navigationSuiteType, dismissDetailPane)
        labelScreen(navController, navigationSuiteType, dismissDetailPane)
        hostCreationScreen(navController, navigationSuiteType, dismissDetailPane)
        credentialsScreen(navController, navigationSuiteType, dismissDetailPane)
        identitySelectionScreen(navController, navigationSuiteType, dismissDetailPane)
        keySelectionScreen(navController, navigationSuiteType, dismissDetailPane)
    }
}

/**
 * Lays out the list pane: a scaffold with the shared list top bar, an add button and the rule list
 * fragment as its body.
 */
@Composable
fun PortForwardingListPaneContent(
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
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
    onAddNewRuleClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState,
) {
    val density = LocalDensity.current
    // Insets are read in pixels and converted to dp with the current density so they can be
    // combined with the dp constants below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // The 80dp value is counted only when a bottom navigation bar is in use, since the keyboard
    // already covers that area.
    val navigationBarHeight =
        if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp

    // Worked example of the bottom padding: with the keyboard at 300dp, system bars at 48dp and a
    // bottom navigation bar, it is 300 − 48 − 80 = 172dp; with the keyboard hidden the result is
    // negative and max clamps it to 0dp.
    Scaffold(
        // Keeps the list above the keyboard without counting the space the navigation bar already takes.
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationRail) 15.dp else 0.dp,
            bottom = max(0.dp, imeBottom - navigationBarsBottom - navigationBarHeight),
        ),
        topBar = {
            ListPaneTopBar(
                stringResource(R.string.vaults_navigation_port_forwarding_short),
                showNavigateBack,
                topBarMode,
                isDetailPaneActive,
                stringResource(R.string.search_pf_rules_items_placeholder),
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
                isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                onSortingChanged = onSortingChanged,
                onDismissSortTypeSelector = onDismissSortTypeSelector,
                showContextActions = showContextActions,
                onDismissContextActionsMenu = onDismissContextActionsMenu,
            )
        },
        floatingActionButton = {
            if (!isDetailPaneActive && isFabVisible) {
                // The add button appears only while the list is the active pane and the model
                // reports it as visible, so it never shows over the editor.
                CreateGroupFab(onClick = onAddNewRuleClick)
            }
        },
    ) { innerPaddings ->
        AndroidFragment<PortForwardingFragment>(modifier = modifier.padding(innerPaddings))
    }
}

/**
 * Joins the list and detail panes in one navigable scaffold driven by the shared navigator,
 * passing the list pane state straight through to the list content.
 */
@Composable
fun PortForwardingScreenContent(
    onDataChanged: () -> Unit,
    onEditingIdChange: (Long?) -> Unit = {},
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: SelectionMode,
    isDetailPaneActive: Boolean,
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
    onAddNewRuleClick: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    isSortTypeSelectorVisible: Boolean,
    onSortingChanged: (SnippetSortType) -> Unit,
    currentSortType: SnippetSortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
) {
    // PopLatest makes system back pop the most recent navigator destination, so back from the
    // editor returns to the list. The 400ms fades apply to the list pane only.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            AnimatedPane(
                modifier = Modifier,
                enterTransition = fadeIn(tween(400)),
                exitTransition = fadeOut(tween(400)),
            ) {
                // Receives the same state and callbacks unchanged; the detail flag comes from the
                // navigator above, not from this pane's own visibility.
                PortForwardingListPaneContent(
                    isFabVisible = isFabVisible,
                    navigationSuiteType = navigationSuiteType,
                    showNavigateBack = showNavigateBack,
                    onNavigateBack = onNavigateBack,
                    topBarMode = topBarMode,
                    isDetailPaneActive = isDetailPaneActive,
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
                    onAddNewRuleClick = onAddNewRuleClick,
                    onSortClicked = onSortClicked,
                    onDismissSortTypeSelector = onDismissSortTypeSelector,
                    isSortTypeSelectorVisible = isSortTypeSelectorVisible,
                    onSortingChanged = onSortingChanged,
                    currentSortType = currentSortType,
                    vaultsSelectorState = vaultsSelectorState,
                )
            }
        },
        detailPane = {
            PortForwardingDetailPane(
                onDataChanged,
                onEditingIdChange,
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

/*
 * Builds the keychain screen as an adaptive list and detail layout, with a list pane that hosts
 * KeychainFragment under a search top bar, a floating button and add sheets, and a detail pane
 * whose nav host shows the editor picked by the navigator's content key. KeychainScreen collects
 * state from three activity-scoped view models and turns every user callback into a view model
 * call, while KeychainScreenContent, KeychainListPane, KeychainListPaneContent and
 * KeychainDetailPane only pass values and callbacks down. The fragment asks for details through
 * the view model's fragmentActions, and the screen then either navigates or, if an edit is dirty,
 * shows a discard dialog whose confirm resets editing and navigates. Opening or closing the detail
 * pane hides or shows the app's navigation bar.
 */
package keychain

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.activity.compose.LocalActivity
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppState
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.AddEntityFloatingActionButton
import com.server.auditor.ssh.client.navigation.ui.compose.SendKeyFloatingActionButton
import com.server.auditor.ssh.client.navigation.ui.compose.TopBarMode
import com.server.auditor.ssh.client.navigation.ui.compose.createPaneScaffoldDirective
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialogState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import common.ContextActionsState
import common.DynamicStartDestinationNavHost
import common.SearchTopAppBar
import destinations.certificatePromoDestination
import events.ObserveAsEvents
import app.keychain.KeychainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sorting.SortType
import vaults.VaultsSelectorState

/**
 * Stateful entry point. Each view model defaults to the current activity as its store owner, so
 * any composable that asks the same owner gets these same instances. The cast fails if there is no
 * current activity or it is not a ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun KeychainScreen(
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit = {},
    panePreferredWidth: Float,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
    keychainScreenViewModel: KeychainScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner,
    ),
    homeScreenViewModel: HomeScreenViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner,
    ),
    dirtyCheckViewModel: DirtyCheckViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner,
    ),
) {
    // Runs on every recomposition. Because viewModel() returns the same instance for the same
    // owner, later calls publish the same object again.
    KeychainScreenViewModel.setInstance(keychainScreenViewModel)

    // Window size information drives both the navigation suite type and the pane directive below.
    // It is read again whenever the window changes, for example on resize or rotation.
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    val density = LocalDensity.current
    // Picks bar, rail or another suite type from the window's adaptive info. Layout choices
    // further down compare against NavigationBar and NavigationRail.
    val navigationSuiteType = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(windowAdaptiveInfo)

    // Keyed on the suite type, so the view model is told again only when that type changes, plus
    // once on first composition.
    LaunchedEffect(navigationSuiteType) {
        keychainScreenViewModel.setNavigationTypeRail(
            navigationSuiteType == NavigationSuiteType.NavigationRail,
        )
    }

    // Remembered once and passed to both the directive and the scaffold, so a pane width the user
    // drags to persists across recompositions.
    val expansionState = rememberPaneExpansionState()
    // The navigator holds destinations whose content keys are typed Any, so any route object can
    // serve as a key. The directive is rebuilt from the current window info, suite type, preferred
    // width and density on each recomposition.
    val navigator = rememberListDetailPaneScaffoldNavigator(
        scaffoldDirective = createPaneScaffoldDirective(
            windowAdaptiveInfo = windowAdaptiveInfo,
            navigationSuiteType = navigationSuiteType,
            panePreferredWidth = panePreferredWidth,
            density = density,
            paneExpansionState = expansionState,
        ),
    )
    // Uses plain collectAsState, so the dirty flag keeps updating even while the lifecycle is
    // stopped, unlike the lifecycle-aware collectors below.
    val dirtyCheckState by dirtyCheckViewModel.dirtyCheckHolder.collectAsState()
    // Scoped to this composition. Navigations launched from it are cancelled if KeychainScreen
    // leaves composition before they finish.
    val coroutineScope = rememberCoroutineScope()

    // Handles one-shot actions sent from the hosted fragment. Only OpenDetails and
    // UpdateActionMode have effects here; ClearSelection and ScrollToTop are ignored.
    keychainScreenViewModel.fragmentActions.ObserveAsEvents { action ->
        when (action) {
            is KeychainScreenViewModel.FragmentAction.OpenDetails -> {
                // Main.immediate runs the block at once when already on the main thread instead of
                // queueing it, so the dirty check and the navigation happen without an extra
                // dispatch.
                coroutineScope.launch(Dispatchers.Main.immediate) {
                    // The delegated property reads the state's current value when the coroutine
                    // runs, not a value captured when the lambda was built.
                    if (dirtyCheckState.isDirty) {
                        // A dirty editor blocks navigation. The view model gets the requested key,
                        // and the confirm branch of the dialog below navigates to the Visible
                        // state's destination.
                        keychainScreenViewModel.showDiscardChangesDialog(action.contentKey)
                    } else {
                        // Pushes a Detail destination whose content key KeychainDetailPane later
                        // reads from navigator.currentDestination.
                        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, action.contentKey)
                    }
                }
            }

            is KeychainScreenViewModel.FragmentAction.UpdateActionMode -> {
                // Forwards the fragment's action mode to the view model, which exposes it again as
                // actionMode for the top bar.
                keychainScreenViewModel.updateActionMode(action.actionMode)
            }

            is KeychainScreenViewModel.FragmentAction.ClearSelection,
            is KeychainScreenViewModel.FragmentAction.ScrollToTop -> Unit
        }
    }

    // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // keeps the last value otherwise.
    val discardChangesDialog by keychainScreenViewModel.discardChangesDialog.collectAsStateWithLifecycle()
    val isSearchMode by keychainScreenViewModel.isSearchMode.collectAsStateWithLifecycle()
    val searchQuery by keychainScreenViewModel.searchQueryFieldValue.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeScreenViewModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // Turns the home view model's invite event into a keychain compose action, so the keychain
    // view model handles the invite flow.
    homeScreenViewModel.showInviteTeamMember.ObserveAsEvents {
        keychainScreenViewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.InviteTeamMember)
    }

    // Runs on first composition and again each time the selector state differs by equality. The
    // mode is updated before the Refresh action is sent.
    LaunchedEffect(vaultsSelectorState) {
        keychainScreenViewModel.onVaultsModeUpdated(vaultsSelectorState)
        keychainScreenViewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.Refresh)
    }

    // Flags that decide which menus, sheets and sort selector are shown. Each has a matching show
    // or dismiss callback passed to KeychainScreenContent.
    val actionMode by keychainScreenViewModel.actionMode.collectAsStateWithLifecycle()
    val keychainSortingMode by keychainScreenViewModel.keychainSortingMode.collectAsStateWithLifecycle()
    val showContextActions by keychainScreenViewModel.showContextActions.collectAsStateWithLifecycle()
    val showAddEntityActions by keychainScreenViewModel.showAddEntityActions.collectAsStateWithLifecycle()
    val showAddSshKeyActions by keychainScreenViewModel.showAddSshKeyActions.collectAsStateWithLifecycle()
    val showAddSshCertificateActions by keychainScreenViewModel.showAddSshCertificateActions
        .collectAsStateWithLifecycle()
    val showSortTypeSelector by keychainScreenViewModel.showSortTypeSelector.collectAsStateWithLifecycle()

    // The detail pane takes the primary role once it is opened
    val isDetailPaneOpened = navigator.currentDestination?.pane == ThreePaneScaffoldRole.Primary

    // Re-reads the pro flag from the global AppState on each recomposition. A change that happens
    // without a recomposition is not seen until the next one.
    val isProMode by rememberUpdatedState(AppState.getInstance().isProMode())

    // Keyed on the open state, so it runs once on first composition and then on every open or
    // close. When the screen starts with no detail, it still shows the nav bar and resets editing
    // once.
    LaunchedEffect(isDetailPaneOpened) {
        // Closing the detail pane, whether by back, dismissDetailPane or a layout change, clears
        // the editing state held in the view model.
        if (!isDetailPaneOpened) {
            onUpdateNavBarMustBeHidden(false)
            keychainScreenViewModel.resetEditing()
        } else {
            // An open detail pane hides the app navigation bar, which leaves the editor more room.
            onUpdateNavBarMustBeHidden(true)
        }
    }

    // Given to every detail editor that takes it, so a save there refreshes the list through the
    // view model.
    val onDataChanged = {
        keychainScreenViewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.Refresh)
    }

    // The FAB flags choose between showing no button, the add button or the send-key button in
    // KeychainListPaneContent.
    val isFabVisible by keychainScreenViewModel.isFabVisible.collectAsStateWithLifecycle()
    val isFabSend by keychainScreenViewModel.isFabSend.collectAsStateWithLifecycle()
    val isBiometricAvailable by keychainScreenViewModel.isBiometricAvailable.collectAsStateWithLifecycle()
    val isGoogleServicesAvailable by keychainScreenViewModel.isGoogleServicesAvailable
        .collectAsStateWithLifecycle()

    // The dialog is composed only while the view model reports Visible. Dismissing it removes this
    // block from composition.
    if (discardChangesDialog is DiscardUnsavedChangesDialogState.Visible) {
        // Because this remember sits inside the if block, it is forgotten when the dialog closes.
        // The next time the dialog opens, it captures that time's destination.
        val pendingDestination by remember {
            mutableStateOf((discardChangesDialog as DiscardUnsavedChangesDialogState.Visible).destination)
        }
        // The first lambda only dismisses. The second discards the unsaved changes and opens the
        // pending destination.
        DiscardUnsavedChangesDialog(
            { keychainScreenViewModel.dismissDiscardChangesDialog() },
            {
                // The dialog is dismissed and editing is reset before the navigation is launched.
                // The effect at isDetailPaneOpened may also reset editing if the pane closes in
                // between.
                keychainScreenViewModel.dismissDiscardChangesDialog()
                keychainScreenViewModel.resetEditing()
                // The default dispatcher of the composition scope is used here, unlike the
                // immediate dispatch for OpenDetails above.
                coroutineScope.launch {
                    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, pendingDestination)
                }
            },
        )
    }

    // Captured during composition so the dismissDetailPane coroutine can use them later. The
    // keyboard controller may be null, hence the safe call.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Connects hoisted state to view model calls. Closing search first clears the query to an
    // empty field and then leaves search mode, and a sort change stores the new type and then
    // sends Refresh.
    KeychainScreenContent(
        onDataChanged = onDataChanged,
        onEditingIdChanged = { id -> keychainScreenViewModel.updateEditingId(id) },
        navigator = navigator,
        isFabVisible = isFabVisible,
        isFabSend = isFabSend,
        onSendKeyClick = {
            keychainScreenViewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.SendKeyClick)
        },
        isProMode = isProMode,
        isBiometricAvailable = isBiometricAvailable,
        isGoogleServicesAvailable = isGoogleServicesAvailable,
        navigationSuiteType = navigationSuiteType,
        showNavigateBack = showNavigateBack,
        onNavigateBack = onNavigateBack,
        topBarMode = actionMode,
        isDetailPaneOpened = isDetailPaneOpened,
        isSearchMode = isSearchMode,
        searchQuery = searchQuery,
        onSearchQueryChange = { query -> keychainScreenViewModel.updateSearchQuery(query) },
        onSearchClicked = { keychainScreenViewModel.updateSearchMode(true) },
        onSearchClose = {
            keychainScreenViewModel.updateSearchQuery(TextFieldValue(""))
            keychainScreenViewModel.updateSearchMode(false)
        },
        onTitleClick = { homeScreenViewModel.onVaultsButtonClick() },
        onActionModeClick = { index ->
            keychainScreenViewModel.sendComposeAction(
                KeychainScreenViewModel.ComposeAction.ActionModeClick(index),
            )
        },
        onActionModeClose = { keychainScreenViewModel.dismissActionMode() },
        onShowMoreContextActionsClick = { keys ->
            keychainScreenViewModel.updateShowContextActions(true, keys)
        },
        showContextActions = showContextActions,
        onDismissContextActionsMenu = { keychainScreenViewModel.updateShowContextActions(false) },
        onNewIdentityClick = {
            AnalyticsTracker.getInstance()
                .trackAddEntityClick(AnalyticsEvents.EntityType.IDENTITY, AnalyticsEvents.Screen.KEYCHAIN)
            coroutineScope.launch {
                // A new identity: the editor's route, with no id, is the detail pane's content key.
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, KeychainNavGraphRoute.EditIdentityRoute())
            }
        },
        onNewBiometricKeyClick = { keychainScreenViewModel.onNewBiometricKeyClick() },
        onNewFidoKeyClick = { keychainScreenViewModel.onNewFidoKeyClick() },
        onShowAddEntityClick = {
            keychainScreenViewModel.updateAddEntitySelectorVisibility(true)
            keychainScreenViewModel.sendNewKeyButtonPressedEvent()
        },
        onDismissAddEntityClick = { keychainScreenViewModel.updateAddEntitySelectorVisibility(false) },
        showAddEntityActions = showAddEntityActions,
        showAddSshKeyActions = showAddSshKeyActions,
        showAddSshCertificateActions = showAddSshCertificateActions,
        onNewSshKeyClick = {
            AnalyticsTracker.getInstance()
                .trackAddEntityClick(AnalyticsEvents.EntityType.SSH_KEY, AnalyticsEvents.Screen.KEYCHAIN)
            keychainScreenViewModel.updateAddNewSshKeySelectorVisibility(true)
        },
        onPasteSshKeyClick = { keychainScreenViewModel.onPasteSshKeyClick() },
        onPasteSshCertificateClick = { keychainScreenViewModel.onPasteSshCertificateClick() },
        onGenerateSshKeyClick = { keychainScreenViewModel.onGenerateSshKeyClick() },
        onImportSshKeyClick = { keychainScreenViewModel.onImportSshKeyClick() },
        onImportSshCertificateClick = { keychainScreenViewModel.onImportSshCertificateClick() },
        onNewCertificateClick = {
            AnalyticsTracker.getInstance()
                .trackAddEntityClick(AnalyticsEvents.EntityType.SSH_CERTIFICATE, AnalyticsEvents.Screen.KEYCHAIN)
            keychainScreenViewModel.updateAddNewSshCertificateSelectorVisibility(true)
        },
        onNewCertificatePromoClick = { keychainScreenViewModel.requestCertificatePromo() },
        onDismissAddSshKeyActions = { keychainScreenViewModel.updateAddNewSshKeySelectorVisibility(false) },
        onDismissAddSshCertificateActions = {
            keychainScreenViewModel.updateAddNewSshCertificateSelectorVisibility(false)
        },
        onSortClicked = { keychainScreenViewModel.updateSortTypeSelectorVisibility(true) },
        onDismissSortTypeSelector = { keychainScreenViewModel.updateSortTypeSelectorVisibility(false) },
        showSortTypeSelector = showSortTypeSelector,
        onSortingChanged = { type ->
            keychainScreenViewModel.updateKeychainSortingMode(type)
            keychainScreenViewModel.sendComposeAction(KeychainScreenViewModel.ComposeAction.Refresh)
        },
        currentSortType = keychainSortingMode,
        vaultsSelectorState = vaultsSelectorState,
        dismissDetailPane = {
            coroutineScope.launch {
                // Focus is cleared and the keyboard hidden before the pane closes, so the soft
                // keyboard opened by an editor field does not remain over the list.
                focusManager.clearFocus()
                keyboardController?.hide()
                // Pops the latest destination. When that closes the detail pane,
                // isDetailPaneOpened turns false and the effect above shows the nav bar and resets
                // editing.
                navigator.navigateBack()
            }
        },
        expansionState = expansionState,
    )
}

/**
 * Stateless layout that holds no state of its own. Every value and callback comes from the caller,
 * and the navigator and expansion state are shared with KeychainScreen so both read the same
 * destination history.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun KeychainScreenContent(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    navigator: ThreePaneScaffoldNavigator<Any>,
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    isFabSend: Boolean,
    onSendKeyClick: () -> Unit,
    isProMode: Boolean,
    isBiometricAvailable: Boolean,
    isGoogleServicesAvailable: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: TopBarMode,
    isDetailPaneOpened: Boolean,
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
    onNewIdentityClick: () -> Unit,
    onNewBiometricKeyClick: () -> Unit,
    onNewFidoKeyClick: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    showAddSshKeyActions: Boolean,
    showAddSshCertificateActions: Boolean,
    onNewSshKeyClick: () -> Unit,
    onPasteSshKeyClick: () -> Unit,
    onPasteSshCertificateClick: () -> Unit,
    onGenerateSshKeyClick: () -> Unit,
    onImportSshKeyClick: () -> Unit,
    onImportSshCertificateClick: () -> Unit,
    onNewCertificateClick: () -> Unit,
    onNewCertificatePromoClick: () -> Unit,
    onDismissAddSshKeyActions: () -> Unit,
    onDismissAddSshCertificateActions: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    vaultsSelectorState: VaultsSelectorState,
    dismissDetailPane: () -> Unit,
    expansionState: PaneExpansionState,
) {
    // PopLatest makes system back remove the most recent navigator destination, which may close
    // the detail pane or return to an earlier detail key.
    NavigableListDetailPaneScaffold(
        navigator = navigator,
        defaultBackBehavior = BackNavigationBehavior.PopLatest,
        listPane = {
            KeychainListPane(
                Modifier,
                isFabVisible,
                isFabSend,
                onSendKeyClick,
                isProMode,
                isBiometricAvailable,
                isGoogleServicesAvailable,
                navigationSuiteType,
                showNavigateBack,
                onNavigateBack,
                topBarMode,
                isDetailPaneOpened,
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
                onNewIdentityClick,
                onNewBiometricKeyClick,
                onNewFidoKeyClick,
                onShowAddEntityClick,
                onDismissAddEntityClick,
                showAddEntityActions,
                showAddSshKeyActions,
                showAddSshCertificateActions,
                onNewSshKeyClick,
                onPasteSshKeyClick,
                onPasteSshCertificateClick,
                onGenerateSshKeyClick,
                onImportSshKeyClick,
                onImportSshCertificateClick,
                onNewCertificateClick,
                onNewCertificatePromoClick,
                onDismissAddSshKeyActions,
                onDismissAddSshCertificateActions,
                onSortClicked,
                onDismissSortTypeSelector,
                showSortTypeSelector,
                onSortingChanged,
                currentSortType,
                vaultsSelectorState,
            )
        },
        detailPane = {
            KeychainDetailPane(
                onDataChanged = onDataChanged,
                onEditingIdChanged = onEditingIdChanged,
                contentKey = navigator.currentDestination?.contentKey,
                navigationSuiteType = navigationSuiteType,
                dismissDetailPane = dismissDetailPane,
            )
        },
        modifier = modifier,
        paneExpansionState = expansionState,
    )
}

/**
 * Declared on the pane scope because AnimatedPane and animateEnterExit are only available there.
 * It passes its arguments on, in the same order, to KeychainListPaneContent.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ThreePaneScaffoldPaneScope.KeychainListPane(
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    isFabSend: Boolean,
    onSendKeyClick: () -> Unit,
    isProMode: Boolean,
    isBiometricAvailable: Boolean,
    isGoogleServicesAvailable: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: TopBarMode,
    isDetailPaneOpened: Boolean,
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
    onNewIdentityClick: () -> Unit,
    onNewBiometricKeyClick: () -> Unit,
    onNewFidoKeyClick: () -> Unit,
    onShowAddEntityClick: () -> Unit,
    onDismissAddEntityClick: () -> Unit,
    showAddEntityActions: Boolean,
    showAddSshKeyActions: Boolean,
    showAddSshCertificateActions: Boolean,
    onNewSshKeyClick: () -> Unit,
    onPasteSshKeyClick: () -> Unit,
    onPasteSshCertificateClick: () -> Unit,
    onGenerateSshKeyClick: () -> Unit,
    onImportSshKeyClick: () -> Unit,
    onImportSshCertificateClick: () -> Unit,
    onNewCertificateClick: () -> Unit,
    onNewCertificatePromoClick: () -> Unit,
    onDismissAddSshKeyActions: () -> Unit,
    onDismissAddSshCertificateActions: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    vaultsSelectorState: VaultsSelectorState,
) {
    // The pane itself fades in and out over 400 ms when the scaffold shows or hides it.
    AnimatedPane(
        modifier = Modifier,
        enterTransition = fadeIn(tween(400)),
        exitTransition = fadeOut(tween(400)),
    ) {
        // The content gets the same 400 ms fade through animateEnterExit, tied to the enclosing
        // pane's visibility.
        KeychainListPaneContent(
            modifier = Modifier.animateEnterExit(
                enter = fadeIn(tween(400)),
                exit = fadeOut(tween(400)),
            ),
            isFabVisible = isFabVisible,
            isFabSend = isFabSend,
            onSendKeyClick = onSendKeyClick,
            isProMode = isProMode,
            isBiometricAvailable = isBiometricAvailable,
            isGoogleServicesAvailable = isGoogleServicesAvailable,
            navigationSuiteType = navigationSuiteType,
            showNavigateBack = showNavigateBack,
            onNavigateBack = onNavigateBack,
            topBarMode = topBarMode,
            isDetailPaneOpened = isDetailPaneOpened,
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
            onShowAddEntityClick = onShowAddEntityClick,
            onDismissAddEntityClick = onDismissAddEntityClick,
            showAddEntityActions = showAddEntityActions,
            showAddSshKeyActions = showAddSshKeyActions,
            showAddSshCertificateActions = showAddSshCertificateActions,
            onNewIdentityClick = onNewIdentityClick,
            onNewBiometricKeyClick = onNewBiometricKeyClick,
            onNewFidoKeyClick = onNewFidoKeyClick,
            onNewSshKeyClick = onNewSshKeyClick,
            onPasteSshKeyClick = onPasteSshKeyClick,
            onPasteSshCertificateClick = onPasteSshCertificateClick,
            onGenerateSshKeyClick = onGenerateSshKeyClick,
            onImportSshKeyClick = onImportSshKeyClick,
            onImportSshCertificateClick = onImportSshCertificateClick,
            onNewCertificateClick = onNewCertificateClick,
            onNewCertificatePromoClick = onNewCertificatePromoClick,
            onDismissAddSshKeyActions = onDismissAddSshKeyActions,
            onDismissAddSshCertificateActions = onDismissAddSshCertificateActions,
            onSortClicked = onSortClicked,
            onDismissSortTypeSelector = onDismissSortTypeSelector,
            showSortTypeSelector = showSortTypeSelector,
            onSortingChanged = onSortingChanged,
            currentSortType = currentSortType,
            vaultsSelectorState = vaultsSelectorState,
        )
    }
}

/**
 * Needs no pane scope. It lays out the top bar, the floating button, the hosted fragment and up to
 * three bottom sheets, each shown by its own flag.
 */
@Composable
fun KeychainListPaneContent(
    modifier: Modifier = Modifier,
    isFabVisible: Boolean,
    isFabSend: Boolean,
    onSendKeyClick: () -> Unit,
    isProMode: Boolean,
    isBiometricAvailable: Boolean,
    isGoogleServicesAvailable: Boolean,
    navigationSuiteType: NavigationSuiteType,
    showNavigateBack: Boolean,
    onNavigateBack: () -> Unit,
    topBarMode: TopBarMode,
    isDetailPaneOpened: Boolean,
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
    showAddSshKeyActions: Boolean,
    showAddSshCertificateActions: Boolean,
    onNewIdentityClick: () -> Unit,
    onNewBiometricKeyClick: () -> Unit,
    onNewFidoKeyClick: () -> Unit,
    onNewSshKeyClick: () -> Unit,
    onPasteSshKeyClick: () -> Unit,
    onPasteSshCertificateClick: () -> Unit,
    onGenerateSshKeyClick: () -> Unit,
    onImportSshKeyClick: () -> Unit,
    onImportSshCertificateClick: () -> Unit,
    onNewCertificateClick: () -> Unit,
    onNewCertificatePromoClick: () -> Unit,
    onDismissAddSshKeyActions: () -> Unit,
    onDismissAddSshCertificateActions: () -> Unit,
    onSortClicked: () -> Unit,
    onDismissSortTypeSelector: () -> Unit,
    showSortTypeSelector: Boolean,
    onSortingChanged: (SortType) -> Unit,
    currentSortType: SortType,
    vaultsSelectorState: VaultsSelectorState,
) {
    val density = LocalDensity.current
    // Both inset heights are converted from pixels to dp with the current density, so they can be
    // subtracted from the fixed dp bar height below.
    val imeBottom = with(density) { WindowInsets.ime.getBottom(this).toDp() }
    val navigationBarsBottom = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // The height is 80 dp only when a bottom navigation bar is used. For example, with a 300 dp
    // keyboard, a 48 dp system bar and the bottom bar, the padding is 300 - 48 - 80 = 172 dp. With
    // the keyboard hidden the result is negative and max clamps it to 0.
    val bottomBarHeight = if (navigationSuiteType == NavigationSuiteType.NavigationBar) 80.dp else 0.dp

    // The 15 dp top padding applies only with a navigation rail.
    Scaffold(
        modifier = modifier.padding(
            top = if (navigationSuiteType == NavigationSuiteType.NavigationRail) 15.dp else 0.dp,
            // Keeps the content above the keyboard, minus the space already taken by the system
            // navigation bar and the bottom navigation bar
            bottom = max(0.dp, imeBottom - navigationBarsBottom - bottomBarHeight),
        ),
        topBar = {
            val title = stringResource(R.string.vaults_navigation_keychain)
            val searchPlaceholder = stringResource(R.string.search_keychain_items_placeholder)
            SearchTopAppBar(
                title,
                showNavigateBack,
                topBarMode,
                isDetailPaneOpened,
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
        floatingActionButton = {
            if (!isDetailPaneOpened && isFabVisible) {
                // The button is hidden while the detail pane is open. When visible, isFabSend
                // swaps the add button for the send-key button.
                if (!isFabSend) {
                    AddEntityFloatingActionButton(onClick = onShowAddEntityClick)
                } else {
                    SendKeyFloatingActionButton(onClick = onSendKeyClick)
                }
            }
        },
    ) { innerPaddings ->
        AndroidFragment<KeychainFragment>(modifier = Modifier.padding(innerPaddings))

        // The three sheets are checked independently, so more than one flag being true composes
        // more than one sheet. This sheet also receives the scaffold's inner paddings.
        if (showAddEntityActions) {
            AddEntityActionsSheet(
                false,
                isBiometricAvailable,
                isGoogleServicesAvailable,
                isProMode,
                navigationSuiteType,
                onDismissAddEntityClick,
                onNewIdentityClick,
                onNewBiometricKeyClick,
                onNewFidoKeyClick,
                onNewSshKeyClick,
                onPasteSshKeyClick,
                onPasteSshCertificateClick,
                onGenerateSshKeyClick,
                onImportSshKeyClick,
                onImportSshCertificateClick,
                onNewCertificateClick,
                onNewCertificatePromoClick,
                innerPaddings,
            )
        }

        // Offers paste, generate and import for SSH keys. Its flag is set by onNewSshKeyClick and
        // cleared by onDismissAddSshKeyActions.
        if (showAddSshKeyActions) {
            AddSshKeyActionsSheet(
                onDismissAddSshKeyActions,
                onPasteSshKeyClick = onPasteSshKeyClick,
                onGenerateSshKeyClick = onGenerateSshKeyClick,
                onImportSshKeyClick = onImportSshKeyClick,
            )
        }

        // Offers paste and import for certificates. Its flag is set by onNewCertificateClick.
        if (showAddSshCertificateActions) {
            AddSshCertificateActionsSheet(
                onDismissAddSshCertificateActions,
                onPasteSshCertificateClick = onPasteSshCertificateClick,
                onImportSshCertificateClick = onImportSshCertificateClick,
            )
        }
    }
}

/**
 * Hosts the detail editors. contentKey is null when the navigator has no current destination.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ThreePaneScaffoldPaneScope.KeychainDetailPane(
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    contentKey: Any?,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // Receives the current content key, which changes with each navigateTo on the navigator, and
    // registers every destination below on one nav controller.
    DynamicStartDestinationNavHost(contentKey) { navController ->
        identityEditorDestination(
            navController,
            onEditingIdChanged,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane,
        )
        sshKeyEditorDestination(
            navController,
            onEditingIdChanged,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane,
        )
        certificateEditorDestination(
            navController,
            onEditingIdChanged,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane,
        )
        // From here on, destinations do not get onEditingIdChanged. Only the identity, SSH key,
        // certificate and host key editors report an editing id.
        biometricKeyDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        fidoKeyDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        pasteSshKeyDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        generateSshKeyDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        // The import destination is given no onDataChanged, so any list refresh it triggers does
        // not go through this callback.
        importSshKeyDestination(navController, navigationSuiteType, dismissDetailPane)
        pasteSshCertificateDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        importSshCertificateDestination(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
        hostKeyEditorDestination(
            navController,
            onEditingIdChanged,
            navigationSuiteType,
            onDataChanged,
            dismissDetailPane,
        )
        // The promo destination takes neither a data-changed nor an editing-id callback, only
        // navigation, layout type and dismissal.
        certificatePromoDestination(navController, navigationSuiteType, dismissDetailPane)
    }
}

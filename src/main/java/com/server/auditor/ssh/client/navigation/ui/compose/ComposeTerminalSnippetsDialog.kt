/*
 * Builds a full-screen dialog in which the user picks a terminal snippet or a past command, then
 * hands the chosen command text back to the caller. ComposeTerminalSnippetDialog hosts a
 * navigation graph with three destinations: the snippet list, the command history and snippet
 * variable setup. Each screen collects one-off actions from its own view model through
 * ObserveAsEvents. An execute action calls onSnippetExecute and then onDismissRequest, so the
 * dialog closes after a command is run. The vault selector state is read from HomeScreenViewModel
 * at dialog level and passed down into the snippets screen, which forwards every change to its own
 * view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel
import events.ObserveAsEvents
import theme.AppTheme
import vaults.VaultsSelectorState

/**
 * Shows the history list passed in by the caller, with a top bar whose title, navigation icon and
 * actions all follow the latest screen state pushed by the model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeCommandsHistoryScreen(
    historyCommands: List<String>,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    onNavigateBack: () -> Unit,
    model: TerminalHistoryScreenViewModel = viewModel(),
    ) {

    // Runs on every recomposition, as do the two lines below.
    TerminalHistoryScreenViewModel.register(model)
    // The model's list is cleared and refilled from historyCommands, so it mirrors the current
    // argument instead of piling up duplicates across recompositions.
    model.commands.clear()
    model.commands.addAll(historyCommands)

    // Starts as Default and changes only when the model emits UpdateScreenState; remember keeps it
    // across recompositions so the top bar stays in step.
    var latestAction by remember {
        mutableStateOf<TerminalHistoryScreenViewModel.ScreenState>(
            TerminalHistoryScreenViewModel.ScreenState.Default,
        )
    }

    ObserveAsEvents(model.fragmentActions) {
        when (it) {
            is TerminalHistoryScreenViewModel.FragmentAction.ExecuteCommand -> {
                // The command is handed over before the dialog is dismissed, the same order the
                // snippets screen uses.
                onSnippetExecute(it.command)
                onDismissRequest()
            }
            is TerminalHistoryScreenViewModel.FragmentAction.UpdateScreenState -> {
                latestAction = it.screenState
            }
        }
    }

    // Save goes through the model as a menu-item click carrying R.id.save, so it takes the same
    // path as the model's other menu actions.
    val onSaveClick = {
        model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.MenuItemClicked(R.id.save))
    }

    Scaffold(
        modifier =
            modifier,
        topBar = {
            TopAppBar(
                title = { CommandsHistoryTopBarTitle(screenState = latestAction) },
                navigationIcon = {
                    CommandsHistoryNavigationIcon(
                        screenState = latestAction,
                        model = model,
                        onNavigateBack = onNavigateBack,
                    )
                },
                actions = {
                    CommandsHistoryTopBarActions(
                        screenState = latestAction,
                        model = model,
                        onSaveClick = onSaveClick,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
            )
        },
        content = { paddingValues -> CommandsHistoryContent(paddingValues) },
    )
}

@Composable
fun ComposeTerminalSnippetDialog(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    historyCommands: List<String>,
    model: HomeScreenViewModel = viewModel(),
) {

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val vaultsSelectorState by model.vaultsSelectorStateFlow.collectAsStateWithLifecycle()

    // One title value is shared by the snippets screen and the variable setup screen.
    val title =
        t0.g_2.a.a(p0.b_2.b(currentComposer, 0))

    // Start destination key for the nav host; it begins at the snippet list.
    var currentScreen by remember {
        mutableStateOf<Any>(
            TerminalSnippetsNavGraph.Snippets,
            )
    }
    // While hidden, the Dialog and nav host leave composition, so their remembered back stack is
    // dropped and reopening starts again from currentScreen.
    if (isVisible) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
                ),
            ) {
                TerminalDynamicStartDestinationNavHost(
                    key = currentScreen,
                    ) { navController ->
                    composable<TerminalSnippetsNavGraph.CommandHistory> {
                        // Back pops this entry and returns to whatever screen opened the history.
                        ComposeCommandsHistoryScreen(
                            historyCommands = historyCommands,
                            onDismissRequest = onDismissRequest,
                            onSnippetExecute = onSnippetExecute,
                            onNavigateBack = { navController.popBackStack() },
                            )
                    }
                    // Navigation callbacks given to the snippet list push the variable setup or
                    // history destinations onto this controller.
                    composable<TerminalSnippetsNavGraph.Snippets> {
                        ComposeTerminalSnippetsScreen(
                            title = title,
                            onDismissRequest = onDismissRequest,
                            onSnippetExecute = onSnippetExecute,
                            onSetupSnippetVariables = { snippetId ->
                                navController.navigate(TerminalSnippetsNavGraph.SnippetVariableSetup(snippetId = snippetId))
                            },
                            onOpenCommandHistory = { navController.navigate(TerminalSnippetsNavGraph.CommandHistory) },
                            vaultsSelectorState = vaultsSelectorState,
                            onVaultsSelectorClick = { model.onVaultsButtonClick() },
                            )
                    }
                    // The snippet id is read back from the typed route object that the snippets
                    // screen navigated with.
                    composable<TerminalSnippetsNavGraph.SnippetVariableSetup> { backStackEntry ->
                        SnippetVariableSetupRoute.DialogRoute(
                            snippetIdArg = backStackEntry.toRoute<TerminalSnippetsNavGraph.SnippetVariableSetup>().snippetId,
                            screenTitle = title,
                            navigateBack = {
                                navController.popBackStack()
                            },
                            onSnippetExecute = onSnippetExecute,
                            onDismiss = onDismissRequest,
                            )
                    }
                }
            }
    }
}

/**
 * Hosts a NavHost whose start destination is key, and on a later key change navigates to the new
 * key with the back stack cleared.
 */
@Composable
fun TerminalDynamicStartDestinationNavHost(
    key: Any?,
    builder: NavGraphBuilder.(NavHostController) -> Unit,
) {
    // Remembers the last key that was applied; null means no key has been applied yet.
    var navControllerHolder by remember {
        mutableStateOf<Any?>(null)
    }
    key?.also {
        val navController = rememberNavController()

        // Example: first run with Snippets finds the holder null, skips navigation and stores
        // Snippets; if key later becomes CommandHistory, holder differs, so it navigates there
        // with popUpTo(0) and stores CommandHistory.
        LaunchedEffect(key1 = key) {
            // A changed start destination replaces the whole back stack.
            if (navControllerHolder != null && navControllerHolder != key) {
                navController.navigate(route = key) { popUpTo(0) }
            }
            navControllerHolder = key
        }

        NavHost(
            navController = navController,
            startDestination = key,
            modifier = Modifier,
            ) {
            // The caller's builder receives this controller so its destinations can navigate and
            // pop.
            builder(navController)
        }
    } ?: run {
        // With no key no host is shown, and the reset makes the next non-null key count as a first
        // run without navigation.
        navControllerHolder = null
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ComposeTerminalSnippetsScreen(
    modifier: Modifier = Modifier,
    title: String,
    onDismissRequest: () -> Unit,
    onSnippetExecute: (String) -> Unit,
    onSetupSnippetVariables: (Long) -> Unit,
    onOpenCommandHistory: () -> Unit,
    vaultsSelectorState: VaultsSelectorState,
    onVaultsSelectorClick: () -> Unit,
    model: SnippetsScreenViewModel = viewModel(),
    ) {

    // Registration runs on every recomposition of this screen.
    SnippetsScreenViewModel.register(model)

    ObserveAsEvents(model.fragmentActions) {
        when (it) {
            is SnippetsScreenViewModel.FragmentAction.UpdatePackage -> {
                // Package changes emitted by the model are fed straight back into it.
                model.updateCurrentPackage(it.packageId)
            }
            is SnippetsScreenViewModel.FragmentAction.Navigate -> {
                // Only variable setup destinations are acted on; any other Navigate destination is
                // ignored here.
                if (it.destination is TerminalSnippetsNavGraph.SnippetVariableSetup) {
                    onSetupSnippetVariables((it.destination as TerminalSnippetsNavGraph.SnippetVariableSetup).snippetId)
                }
            }
            is SnippetsScreenViewModel.FragmentAction.StateChanged,
            is SnippetsScreenViewModel.FragmentAction.ListRefreshed -> Unit
            is SnippetsScreenViewModel.FragmentAction.ExecuteSnippet -> {
                // The snippet command is handed over before the dialog is dismissed.
                onSnippetExecute(it.command)
                onDismissRequest()
            }
        }
    }

    // These flows drive the top bar; each change recomposes only what reads it.
    val currentPackage by model.currentPackageName.collectAsStateWithLifecycle()
    val isSearch by model.isSearchMode.collectAsStateWithLifecycle()
    val query by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val sortingMode by model.snippetsScreenSortingMode.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()

    // Runs on first composition and again whenever the vault selection changes.
    LaunchedEffect(key1 = vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
        // Reloads the current package with its existing id so the list reflects the newly selected
        // vault.
        model.updateCurrentPackage(model.currentPackageId)
    }

    Scaffold(
        modifier =
            modifier,
        topBar = {
            TopAppBar(
                title = {
                    SnippetsTopBarTitle(
                        vaultsSelectorState = vaultsSelectorState,
                        onVaultsSelectorClick = onVaultsSelectorClick,
                        currentPackage = currentPackage,
                    )
                },
                navigationIcon = {
                    SnippetsNavigationIcon(
                        currentPackage = currentPackage,
                        model = model,
                        onDismissRequest = onDismissRequest,
                    )
                },
                actions = {
                    SnippetsTopBarActions(
                        model = model,
                        onOpenCommandHistory = onOpenCommandHistory,
                        isSearch = isSearch,
                        query = query,
                        sortingMode = sortingMode,
                        showSortTypeSelector = showSortTypeSelector,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
            )
        },
        content = { paddingValues ->
            SnippetsListContent(paddingValues)
        },
    )
}

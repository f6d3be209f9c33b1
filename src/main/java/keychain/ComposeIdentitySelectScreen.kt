/*
 * Shows a screen for picking an identity, filling the list area with a KeychainSelectorFragment
 * and topping it with a bar that switches between a titled mode and a search mode. UI state comes
 * from KeychainScreenViewModel flows, and user actions go back to it through its update methods.
 * When the model reports IdentitySelected, the screen passes the id and purpose to its caller and
 * then goes back. registerIdentitySelectRoute mounts the screen as a navigation destination and
 * returns the chosen id and purpose through the previous back stack entry's savedStateHandle.
 */
package keychain

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.CreateEntityFab
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.ScaleTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import ui.compose.components.AppSearchField as SearchTextField
import ui.compose.components.TabletPanelWrapper
import effects.FragmentActionsEffect
import app.keychain.KeychainSelectorFragment
import sorting.SortingActionIconWithSelector
import sorting.SnippetSortType
import app.theme.ExtendedThemeAccessor

/**
 * Stateless about selection: the chosen id goes out through onSelectedIdentity, and closing goes
 * out through onBack.
 */
@Composable
fun ComposeIdentitySelectScreen(
    modifier: Modifier = Modifier,
    isInPanel: Boolean,
    navigationSuiteType: NavigationSuiteType,
    currentEncryptedWith: Long?,
    purpose: SelectPurpose,
    onBack: () -> Unit = {},
    onNavigate: (Any) -> Unit = {},
    onSelectedIdentity: (Long, SelectPurpose) -> Unit,
    model: KeychainScreenViewModel = viewModel()
) {
    KeychainScreenViewModel.attach(model)
    val fragmentActions = model.fragmentActions
    // Only IdentitySelected is acted on here, and any other fragment action is ignored.
    FragmentActionsEffect(fragmentActions) { action ->
        when (action) {
            is KeychainScreenViewModel.FragmentAction.IdentitySelected -> {
                // The result is reported before onBack runs. The route's handler writes it into
                // previousBackStackEntry, which after a pop would point at a different entry.
                onSelectedIdentity(action.identityId, purpose)
                onBack()
            }
            else -> Unit
        }
    }
    // These four values drive the top bar: the search toggle, the query text, the current sort
    // order and whether the sort picker is open.
    val isActiveSearchMode by model.isSearchMode.collectAsStateWithLifecycle()
    val searchQueryFieldValue by model.searchQueryFieldValue.collectAsStateWithLifecycle()
    val selectIdentitySortingMode by model.selectIdentitySortingMode.collectAsStateWithLifecycle()
    val showSortTypeSelector by model.showSortTypeSelector.collectAsStateWithLifecycle()

    // The floating button opens EditIdentityRoute with the same currentEncryptedWith and isKeyType
    // set to true.
    Scaffold(
        modifier = modifier,
        topBar = {
            IdentitySelectBaseTopAppBar(
                onBack = onBack,
                isInPanel = isInPanel,
                searchMode = isActiveSearchMode,
                onSearchClick = { model.updateSearchMode(true) },
                onSortClick = { model.updateSortTypeSelectorVisibility(true) },
                sortingMode = selectIdentitySortingMode,
                searchQuery = searchQueryFieldValue,
                onSearchQueryChange = { model.updateSearchQuery(it) },
                onSearchClose = { model.updateSearchMode(false) },
                onSearchBack = onBack,
                showSortSelector = showSortTypeSelector,
                onSortingModeChange = {
                    model.updateSelectIdentitySortingMode(it)
                    model.sendComposeAction(
                        KeychainScreenViewModel.ComposeAction.SortingModeChanged
                    )
                },
                onSortDismiss = { model.updateSortTypeSelectorVisibility(false) },
            )
        },
        floatingActionButton = {
            CreateEntityFab(
                onClick = {
                    onNavigate(
                        KeychainNavGraphRoute.EditIdentityRoute(
                            encryptedWith = currentEncryptedWith,
                            isKeyType = true
                        )
                    )
                },
                description = R.string.create_new_identity
            )
        },
    ) { innerPaddings ->
        val args = Bundle()
        // isInPanel is always put in the arguments. current_encrypted_with is put in only when the
        // value is non-null, so with null the bundle holds just the isInPanel key.
        args.putBoolean("isInPanel", isInPanel)
        currentEncryptedWith?.let { args.putLong("current_encrypted_with", it) }
        // The list itself is the fragment's UI, placed inside the scaffold's content padding.
        AndroidFragment<KeychainSelectorFragment>(
            modifier = modifier.padding(innerPaddings),
            arguments = args
        )
    }
}

/**
 * Draws one of two bars chosen by searchMode. The search-mode bar puts the search field in the
 * actions slot rather than in the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IdentitySelectBaseTopAppBar(
    onBack: () -> Unit,
    isInPanel: Boolean,
    searchMode: Boolean = false,
    onSearchClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    sortingMode: SnippetSortType,
    searchQuery: TextFieldValue,
    onSearchQueryChange: (TextFieldValue) -> Unit,
    onSearchClose: () -> Unit,
    onSearchBack: () -> Unit = {},
    showSortSelector: Boolean,
    onSortingModeChange: (SnippetSortType) -> Unit,
    onSortDismiss: () -> Unit,
) {
    // Normal mode has a title, a back arrow, a search button that turns on search mode, and the
    // sort selector.
    if (!searchMode) {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = R.string.select_identity),
                    overflow = TextOverflow.Ellipsis,
                    style = ExtendedThemeAccessor.typography.title
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBack() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = { onSearchClick() }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }

                SortingActionIconWithSelector(
                    sortingMode,
                    onSortClick,
                    showSortSelector,
                    onSortingModeChange,
                    onSortDismiss
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isInPanel) {
                    // A panel background is used inside a tablet panel, and the plain background
                    // otherwise. The search bar below makes the same choice.
                    ExtendedThemeAccessor.colors.panelBackground
                } else {
                    ExtendedThemeAccessor.colors.background
                }
            )
        )
    } else {
        TopAppBar(
            title = {
                if (!searchMode) {
                    Text(
                        text = "select identity",
                        overflow = TextOverflow.Ellipsis,
                        style = ExtendedThemeAccessor.typography.title
                    )
                }
            },
            modifier = Modifier,
            navigationIcon = {
                if (!searchMode) {
                    IconButton(onClick = onSearchBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
            actions = {
                if (!searchMode) {
                    IconButton(onClick = onSearchClick) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                    SortingActionIconWithSelector(
                        sortingMode,
                        onSortClick,
                        showSortSelector,
                        onSortingModeChange,
                        onSortDismiss
                    )
                } else {
                    val focusManager = LocalFocusManager.current
                    // isFocused mirrors the field's focus through onFocusChanged.
                    var isFocused by remember { mutableStateOf(false) }
                    // Runs again each time isFocused changes. On gaining focus it calls
                    // onSearchClick, which the screen wires to updateSearchMode(true).
                    LaunchedEffect(isFocused) {
                        if (isFocused) onSearchClick()
                    }
                    val focusRequester = remember { FocusRequester() }
                    // Remembered so that the one-time focus request made on layout is not repeated
                    // on later layout passes. Without it, each layout pass would pull focus back
                    // to the field.
                    var shouldRequestFocus by remember { mutableStateOf(true) }
                    val fieldModifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .padding(start = 4.dp)
                        .onFocusChanged { isFocused = it.isFocused }
                        // Focus the field once, when it is first placed.
                        .onGloballyPositioned {
                            if (shouldRequestFocus) {
                                focusRequester.requestFocus()
                                shouldRequestFocus = false
                            }
                        }
                    val placeholder = stringResource(id = R.string.search_hosts_and_groups_placeholder)
                    SearchTextField(
                        searchQuery,
                        true,
                        onSearchQueryChange,
                        {
                            // Closing leaves search mode, drops keyboard focus and sends an empty
                            // TextFieldValue, so the query is blank the next time search opens.
                            onSearchClose()
                            focusManager.clearFocus()
                            onSearchQueryChange(TextFieldValue())
                        },
                        { focusRequester.requestFocus() },
                        fieldModifier,
                        placeholder = placeholder,
                        singleLine = true,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isInPanel) {
                    ExtendedThemeAccessor.colors.panelBackground
                } else {
                    ExtendedThemeAccessor.colors.background
                },
                scrolledContainerColor = MaterialTheme.colorScheme.surface
            )
        )
    }
}

/**
 * Mounts IdentitySelectRoute on the graph. The route provides the purpose and targetEncryptedWith,
 * and results go back to whichever entry lies beneath it.
 */
fun NavGraphBuilder.registerIdentitySelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
) {
    // Entering and popping off scale, while being covered or uncovered fades.
    composable<HostsNavGraphRoute.IdentitySelectRoute>(
        enterTransition = { ScaleTransitions.enter() },
        exitTransition = { FadeTransitions.exit() },
        popEnterTransition = { FadeTransitions.enter() },
        popExitTransition = { ScaleTransitions.exit() },
    ) {
        val route = it.toRoute<HostsNavGraphRoute.IdentitySelectRoute>()
        // Holds an id stored in this entry's own saved state, or null when none was set.
        val selectedIdentityId = it.getSavedStateValue<Long>("selected_identity_id")
        // An identity picked on a nested screen is handed to the caller and the selector closes.
        LaunchedEffect(selectedIdentityId) {
            // A forwarded id is copied to the previous entry together with this route's purpose.
            // For example, if 42 is stored here, the previous entry receives selected_identity_id
            // = 42 plus route.purpose, and the selector then closes.
            if (selectedIdentityId != null) {
                navController
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.apply {
                        set("selected_identity_id", selectedIdentityId)
                        set("selected_identity_purpose", route.purpose)
                    }
                // The pop happens only when an entry exists to return to. The back handler below
                // uses the same check.
                if (navController.previousBackStackEntry != null) navController.popBackStack()
            }
        }
        // isInPanel is true only for NavigationRail, which selects the panel background colours in
        // the top bar.
        TabletPanelWrapper(navigationSuiteType) {
            ComposeIdentitySelectScreen(
                modifier = Modifier.fillMaxSize(),
                isInPanel = navigationSuiteType == NavigationSuiteType.NavigationRail,
                navigationSuiteType = navigationSuiteType,
                currentEncryptedWith = route.targetEncryptedWith,
                purpose = route.purpose,
                onBack = {
                    if (navController.previousBackStackEntry != null) navController.popBackStack()
                },
                onNavigate = { target -> navController.navigate(target) },
                onSelectedIdentity = { selectedId, purpose ->
                    navController
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.apply {
                            set("selected_identity_id", selectedId)
                            set("selected_identity_purpose", purpose)
                        }
                },
            )
        }
    }
}

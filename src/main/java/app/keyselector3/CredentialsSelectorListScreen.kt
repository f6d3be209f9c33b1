/*
 * Shows a picker that lists SSH keys, offers actions to create, paste or import keys and
 * certificates, and returns the chosen key id to the previous back-stack entry.
 * registerSshKeySelectRoute registers the destination, reads its route arguments and any
 * "selected_ssh_key_id" navigation result, and hosts CredentialsSelectorListScreen. That screen
 * turns the view model's flows into State values, passes snapshots to the stateless ScreenContent,
 * and sends clicks back into the view model. The view model replies through one-off
 * fragmentActions, which handleFragmentActions turns into a result write, navigation, a
 * file-picker launch or an onboarding screen. ScreenContent fills one LazyColumn in a fixed order:
 * vault info, loading or empty row, actions list, then the key section.
 */
package app.keyselector3

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.ScaleTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel
import app.keyselector.KeySelectorActionsList
import app.keyselector.SelectBaseTopAppBar
import app.keyselector.KeyItemToPick
import app.keyselector2.CredentialsSelectorViewModelFactory
import app.keyselector2.ImportCertificateUseCase
import app.keyselector2.ImportSshKeyUseCase
import app.theme.ExtendedThemeAccessor
import events.ObserveAsEvents as CollectAsyncEvents
import app.util.emptyString
import app.ui.screens.VaultInfoForPickerScreens
import ui.compose.components.TabletPanelWrapper
import app.keys.SshKeyItem
import sorting.SnippetSortType
import java.util.Locale

/**
 * Adds the SSH key selection destination to the graph. Both result paths write the picked id and
 * purpose into the previous entry's savedStateHandle, and both close the pane through
 * dismissDetailPane.
 */
fun NavGraphBuilder.registerSshKeySelectRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit,
) {
    // Fades in on first entry and scales out when another destination is pushed on top. It scales
    // back in on return and fades out when popped.
    composable<KeychainNavGraphRoute.SshKeySelectRoute>(
        enterTransition = {
            FadeTransitions.enterTransition()
        },
        exitTransition = {
            ScaleTransitions.exitTransition()
        },
        popEnterTransition = {
            ScaleTransitions.enterTransition()
        },
        popExitTransition = {
            FadeTransitions.exitTransition()
        },
    ) { navBackEntry ->
        val args = navBackEntry.toRoute<KeychainNavGraphRoute.SshKeySelectRoute>()
        // Null until a value has been stored for this entry under "selected_ssh_key_id", for
        // example by a destination that this screen opened through OnNavigateToRoute.
        val navResult: Long? = navBackEntry.getNavigationResult("selected_ssh_key_id")

        // Keyed on the id, so the effect runs again only when the delivered value changes. If the
        // same id arrives twice in a row, it is not forwarded a second time.
        LaunchedEffect(navResult) {
            if (navResult != null) {
                // The result is stored under the same keys that onSelectedSshKey uses below (the id
                // and the purpose the editors read), whichever path delivered the id.
                navController.previousBackStackEntry?.savedStateHandle?.set("selected_ssh_key_id", navResult)
                // The purpose here comes from the route arguments. handleFragmentActions passes
                // the same args.purpose to onSelectedSshKey, so both paths store the same value.
                navController.previousBackStackEntry?.savedStateHandle?.set("selected_ssh_key_purpose", args.purpose)
                dismissDetailPane()
            }
        }

        TabletPanelWrapper(navigationSuiteType) {
            // onSelectedSshKey only writes the result. Closing the pane happens afterwards, when
            // handleFragmentActions calls onNavigateBack (dismissDetailPane).
            CredentialsSelectorListScreen(
                selectedSshKeyId = args.selectedSshKeyId,
                isSharedVault = args.isSharedVault,
                navController = navController,
                purpose = args.purpose,
                onNavigateBack = dismissDetailPane,
                onSelectedSshKey = { sshKeyId, purpose ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_ssh_key_id", sshKeyId)
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_ssh_key_purpose", purpose)
                },
            )
        }
    }
}

/**
 * Wires the view model to the UI. The default model comes from viewModel(), which invokes the
 * factory only when no instance exists yet for the current owner, so selectedSshKeyId and the
 * import use cases are read only on first creation.
 */
@Composable
fun CredentialsSelectorListScreen(
    selectedSshKeyId: Long?,
    isSharedVault: Boolean,
    navController: NavHostController,
    purpose: SelectPurpose,
    onNavigateBack: () -> Unit,
    onSelectedSshKey: (sshKeyId: Long, purpose: SelectPurpose) -> Unit,
    model: CredentialsSelectorViewModel = viewModel(
        factory = CredentialsSelectorViewModelFactory(
            selectedSshKeyId,
            ImportSshKeyUseCase(LocalContext.current),
            ImportCertificateUseCase(LocalContext.current)
        )
    )
) {
    // May be null, for example when the composition is not hosted by an Activity; in that case the
    // certificate feature action does nothing.
    val activity = LocalActivity.current
    // Registered during composition so the launcher survives recomposition. The file picker's
    // result comes back here and is forwarded to the model only when the result is RESULT_OK and
    // carries data.
    val importSshKeyLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            importResultData ->
            onSshKeyImportResult(model, importResultData)
        }
    // Works the same as the key launcher, but the result is sent to the certificate import handler
    // on the model.
    val importCertificateLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            importResultData ->
            onCertificateImportResult(model, importResultData)
        }
    // Each action emitted by fragmentActions goes to handleFragmentActions, together with the
    // callbacks and launchers from this composition.
    CollectAsyncEvents(
        model.fragmentActions
    ) { action ->
        handleFragmentActions(
            onSelectedSshKey = onSelectedSshKey,
            purpose = purpose,
            onNavigateBack = onNavigateBack,
            navController = navController,
            importSshKeyLauncher = importSshKeyLauncher,
            importCertificateLauncher = importCertificateLauncher,
            activity = activity,
            action,
        )
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating when the screen is in the background.
    val userHasTeam: State<Boolean> = model.isUserHasTeam.collectAsStateWithLifecycle()
    val isBiometricKeyGenerationAvailable: State<Boolean> =
        model.isBiometricKeyGenerationAvailable.collectAsStateWithLifecycle()
    val vaultName: State<String?> = model.vaultName.collectAsStateWithLifecycle()
    val itemsSearchState: State<CredentialsSelectorViewModel.SearchState> =
        model.searchState.collectAsStateWithLifecycle()
    val selectSshKeySortingMode: State<SnippetSortType> = model.selectSshKeySortingMode.collectAsStateWithLifecycle()
    val shouldShowSortTypeSelector: State<Boolean> = model.showSortTypeSelector.collectAsStateWithLifecycle()
    // Only the items list of SshKeysData is used by this screen.
    val filteredSshKeys: State<CredentialsSelectorViewModel.SshKeysData> =
        model.filteredSshKeyItems.collectAsStateWithLifecycle()

    val userHasActiveSubscription: State<Boolean> = model.isUserHasActiveSubscription.collectAsStateWithLifecycle()
    // uiState decides both the loading or empty row and whether the actions list is shown at all.
    val uiState: State<CredentialsSelectorViewModel.KeyPickerUiState> = model.uiState.collectAsStateWithLifecycle()

    val focusManager = LocalFocusManager.current

    // One close-search lambda is shared by the back handler, every action click and the search and
    // sort toggles, so all of them reset search in the same way.
    val onCloseSearch: () -> Unit = {
        closeSearch(focusManager, model)
    }

    // While a query is being typed, the first back press closes the search. A back press with
    // search closed leaves the screen.
    BackHandler {
        navigateBackOrCloseSearch(onCloseSearch, onNavigateBack, itemsSearchState.value)
    }

    // Refreshes the subscription status on every resume, so a purchase made on another screen
    // shows up on return.
    OnResumeHandling(
        lifecycleOwner = LocalLifecycleOwner.current,
        model = model,
    )

    // Reading .value here makes this composable recompose when any collected flow changes.
    // ScreenContent itself receives only plain values and callbacks.
    ScreenContent(
        state = uiState.value,
        isBiometricKeyGenerationAvailable = isBiometricKeyGenerationAvailable.value,
        sshKeys = filteredSshKeys.value.items,
        userHasActiveSubscription = userHasActiveSubscription.value,
        userHasTeam = userHasTeam.value,
        vaultName = vaultName.value,
        sortingType = selectSshKeySortingMode.value,
        showSortTypeSelector = shouldShowSortTypeSelector.value,
        searchState = itemsSearchState.value,
        isSharedVault = isSharedVault,
        selectedSshKeyId = selectedSshKeyId,
        onNavigateBack = {
            onNavigateBack()
        },
        onSshKeyClick = { sshKeyId ->
            model.onSshKeyClicked(sshKeyId)
        },
        onUiClick = {
            handleUiClickAction(
                onCloseSearch,
                model,
                selectedSshKeyId,
                it
            )
        },
        onSortingTypeChanged = {
            model.updateSortingType(it)
        },
        onSortTypeSelectorVisibilityChanged = {
            model.updateSortTypeSelectorVisibility(it)
        },
        onSearchStateChanged = {
            model.updateSearchState(it)
        },
        onCloseSearch = onCloseSearch,
        onSendNewKey = {
            model.onSendNewKeyButtonPressedEvent()
        },
    )
}

/**
 * Turns one view-model action into a side effect. A picked key writes the result and closes the
 * pane, a route is navigated to, an import request opens the system file picker with the matching
 * launcher, and a certificate feature request starts OnboardingActivity.
 */
private fun handleFragmentActions(
    onSelectedSshKey: (sshKeyId: Long, purpose: SelectPurpose) -> Unit,
    purpose: SelectPurpose,
    onNavigateBack: () -> Unit,
    navController: NavHostController,
    importSshKeyLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    importCertificateLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    activity: Activity?,
    action: CredentialsSelectorViewModel.CredentialsFragmentActions
) {
    when (action) {
        is CredentialsSelectorViewModel.CredentialsFragmentActions.OnSshKeyPickerResult -> {
            // The result is written before the pane is dismissed, so the values are already in the
            // previous entry's savedStateHandle when it becomes visible again.
            onSelectedSshKey(action.sshKeyId, purpose)
            onNavigateBack()
        }
        is CredentialsSelectorViewModel.CredentialsFragmentActions.OnNavigateToRoute<*> -> {
            // The route has a star-projected type, so whatever route object the view model sends
            // is passed straight to navigate.
            navController.navigate(action.route)
        }
        is CredentialsSelectorViewModel.CredentialsFragmentActions.OnOpenKeyImportScreen -> {
            // The key launcher and the certificate launcher differ only in which import handler
            // receives the picked file.
            launchContentPicker(importSshKeyLauncher)
        }

        is CredentialsSelectorViewModel.CredentialsFragmentActions.OnOpenCertificateImportScreen -> {
            launchContentPicker(importCertificateLauncher)
        }

        is CredentialsSelectorViewModel.CredentialsFragmentActions.OnOpenCertificateFeatureScreen -> {
            // Runs only when an Activity is available. The integer argument is passed exactly as
            // written.
            activity?.let { OnboardingActivity.start(it, 124) }
        }
    }
}

/**
 * Shows a centered search icon with a "no results" caption, in secondary text color, used for the
 * Empty state.
 */
@Composable
@JvmName("showNoResultsFoundItem")
internal fun NoResultsFoundItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
                bottom = 10.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Two equal weighted spacers on either side center the icon and text, whatever the row
        // width.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = ExtendedThemeAccessor.colors.textSecondary
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.search_no_results_found),
            color = ExtendedThemeAccessor.colors.textSecondary,
            style = ExtendedThemeAccessor.typography.caption
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Attaches a lifecycle observer for as long as this composable stays in the composition. Because
 * the effect is keyed on lifecycleOwner, a new owner gets the observer moved over: the old one is
 * removed and the new one is added.
 */
@Composable
private fun OnResumeHandling(
    lifecycleOwner: LifecycleOwner,
    model: CredentialsSelectorViewModel,
) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            onLifecycleEvent(model, event)
        }

        // A LifecycleRegistry brings a new observer up to the current state. If the owner is
        // already resumed, ON_RESUME is delivered at once, so the refresh also runs on first
        // composition.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer keeps the lifecycle from holding the model after this screen
        // leaves the composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

private fun onLifecycleEvent(
    model: CredentialsSelectorViewModel,
    event: Lifecycle.Event
) {
    // Only ON_RESUME causes an action. All other events are ignored.
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            model.updateDataAboutActiveSubscription()
        }

        else -> {
            // no-op
        }
    }
}

/**
 * Stateless layout for the picker. It has a top bar with search and sort controls and a body list
 * built from the values passed in, and it reports every user action through the callbacks.
 */
@Composable
@JvmName("showScreenContent")
internal fun ScreenContent(
    state: CredentialsSelectorViewModel.KeyPickerUiState,
    isBiometricKeyGenerationAvailable: Boolean,
    sortingType: SnippetSortType,
    isSharedVault: Boolean,
    onNavigateBack: () -> Unit,
    onSshKeyClick: (Long) -> Unit,
    sshKeys: List<SshKeyItem>,
    userHasActiveSubscription: Boolean,
    userHasTeam: Boolean,
    vaultName: String?,
    showSortTypeSelector: Boolean,
    selectedSshKeyId: Long?,
    searchState: CredentialsSelectorViewModel.SearchState,
    onUiClick: (CredentialsSelectorViewModel.UIClicksActions) -> Unit,
    onSortingTypeChanged: (SnippetSortType) -> Unit,
    onSortTypeSelectorVisibilityChanged: (Boolean) -> Unit,
    onSearchStateChanged: (CredentialsSelectorViewModel.SearchState) -> Unit,
    onCloseSearch: () -> Unit,
    onSendNewKey: () -> Unit,
) {
    // Padding for the navigation bar and the IME keeps the list bottom above system bars and the
    // on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .windowInsetsPadding(WindowInsets.ime),
        topBar = {
            SelectBaseTopAppBar(
                onNavigateBack = onNavigateBack,
                isSharedVault = isSharedVault,
                onSearchClick = {
                    onSearchStateChanged(CredentialsSelectorViewModel.SearchState.QueryState(TextFieldValue()))
                },
                onSortClick = {
                    onSortTypeSelectorVisibilityChanged(true)
                },
                sortingType = sortingType,
                searchState = searchState,
                onSearchStateChanged = {
                    onSearchStateChanged(it)
                },
                onCloseSearch = onCloseSearch,
                showSortTypeSelector = showSortTypeSelector,
                onSortingTypeChanged = {
                    onSortingTypeChanged(it)
                },
                onDismissSortTypeSelector = {
                    onSortTypeSelectorVisibilityChanged(false)
                },
            )
        },
    ) { innerPaddings ->
        var isSearchOpen by remember { mutableStateOf(false) }
        // isSearchOpen (declared just above) and isSortOpen are local UI flags kept with remember,
        // not rememberSaveable. They reset to false after a configuration change, and the view
        // model never sees them.
        var isSortOpen by remember { mutableStateOf(false) }

        val onSearchOpenChanged: (Boolean) -> Unit = { isSearchOpen = it }
        val onSortOpenChanged: (Boolean) -> Unit = { isSortOpen = it }

        // A shared vault uses the surface color for the page and surfaceVariant for the key
        // section. A personal vault uses background and surface, so the section always contrasts
        // with the page.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPaddings)
                .background(
                    if (isSharedVault) {
                        ExtendedThemeAccessor.colors.surface
                    } else {
                        ExtendedThemeAccessor.colors.background
                    }
                )
        ) {
            // Lazy items are added in this order, and each helper may add nothing: vault info,
            // state row, actions list, key section.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 15.dp)
            ) {
                addVaultPickerItem(userHasTeam, vaultName)
                addKeyPickerStateSection(state)
                // Toggling the actions list's search always closes the top-bar search first, then
                // records the new flag. Opening either the search or the sort panel also calls
                // onSendNewKey, and closing either one does not.
                addActionsList(
                    state = state,
                    isSharedVault = isSharedVault,
                    isBiometricKeyGenerationAvailable = isBiometricKeyGenerationAvailable,
                    selectedSshKeyId = selectedSshKeyId,
                    isSearchOpen = isSearchOpen,
                    isSortOpen = isSortOpen,
                    userHasActiveSubscription = userHasActiveSubscription,
                    onUiClick = onUiClick,
                    onSearchOpenToggled = { isOpen ->
                        onCloseSearch()
                        onSearchOpenChanged(isOpen)
                        if (isOpen) {
                            onSendNewKey()
                        }
                    },
                    onSortOpenToggled = { isOpen ->
                        onSortOpenChanged(isOpen)
                        if (isOpen) {
                            onSendNewKey()
                        }
                    },
                )
                // The key section is added last, so it always appears below the actions list.
                addKeysList(isSharedVault, sshKeys, selectedSshKeyId, onSshKeyClick)
            }
        }
    }
}

/**
 * Section heading for the key list. Its background matches the rows below so heading and rows form
 * one panel.
 */
@Composable
private fun SshKeysTitle(isSharedVault: Boolean, selectedSshKeyId: Long?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isSharedVault) {
                    ExtendedThemeAccessor.colors.surfaceVariant
                } else {
                    ExtendedThemeAccessor.colors.surface
                }
            )
            .padding(
                start = 15.dp,
                end = 15.dp,
            ),
    ) {
        // The heading text depends on whether the vault is personal or shared.
        Text(
            text = if (!isSharedVault) {
                stringResource(R.string.keys_section_title_when_personal_vault)
            } else {
                stringResource(R.string.keys_section_title_when_shared_vault)
            },
            color = ExtendedThemeAccessor.colors.textPrimary,
            style = ExtendedThemeAccessor.typography.sectionTitle,
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * A 20dp strip with 15dp rounded top corners in the section color. It caps the top of the key
 * panel above the title.
 */
@Composable
private fun TopRoundPartOfCredentialsSection(isSharedVault: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(
                if (isSharedVault) {
                    ExtendedThemeAccessor.colors.surfaceVariant
                } else {
                    ExtendedThemeAccessor.colors.surface
                },
                shape = RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                )
            )
    )
}

/**
 * A 15dp strip with 20dp rounded bottom corners that closes the key panel after the last row.
 */
@Composable
private fun BottomRoundPartOfSection(isSharedVault: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(15.dp)
            .background(
                if (isSharedVault) {
                    ExtendedThemeAccessor.colors.surfaceVariant
                } else {
                    ExtendedThemeAccessor.colors.surface
                },
                shape = RoundedCornerShape(
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp,
                )
            )
    )
}

/**
 * Adds the actions list as one lazy item, except when the state is Empty.
 */
private fun LazyListScope.addActionsList(
    state: CredentialsSelectorViewModel.KeyPickerUiState,
    isSharedVault: Boolean,
    isBiometricKeyGenerationAvailable: Boolean,
    selectedSshKeyId: Long?,
    isSearchOpen: Boolean,
    isSortOpen: Boolean,
    userHasActiveSubscription: Boolean,
    onUiClick: (CredentialsSelectorViewModel.UIClicksActions) -> Unit,
    onSearchOpenToggled: (Boolean) -> Unit,
    onSortOpenToggled: (Boolean) -> Unit,
) {
    // The actions are still shown during Loading and in every state other than Empty.
    if (state != CredentialsSelectorViewModel.KeyPickerUiState.Empty) {
        item {
            KeySelectorActionsList(
                isSharedVault = isSharedVault,
                isBiometricKeyGenerationAvailable = isBiometricKeyGenerationAvailable,
                onSearchOpenToggled = onSearchOpenToggled,
                onSortOpenToggled = onSortOpenToggled,
                selectedSshKeyId = selectedSshKeyId,
                onUiClick = onUiClick,
                isSearchOpen = isSearchOpen,
                isSortOpen = isSortOpen,
                userHasActiveSubscription = userHasActiveSubscription,
            )
        }
    }
}

/**
 * Builds the key panel: a header item (top cap plus title), one item per key, then a bottom cap.
 * With an empty list nothing is added, not even the header. For example, 3 keys give 5 lazy items.
 */
private fun LazyListScope.addKeysList(
    isSharedVault: Boolean,
    sshKeys: List<SshKeyItem>,
    selectedSshKeyId: Long?,
    onSshKeyClick: (Long) -> Unit
) {
    if (sshKeys.isNotEmpty()) {
        item {
            TopRoundPartOfCredentialsSection(isSharedVault)
            SshKeysTitle(isSharedVault, selectedSshKeyId)
        }
        // Items are identified by position because no key lambda is given. A reordered or filtered
        // list therefore reuses item slots by index.
        items(sshKeys.size) { index ->
            val sshKey = sshKeys[index]
            // Every row except the last gets 10dp bottom padding. For 3 keys, indices 0 and 1 get
            // 10dp and index 2 gets 0dp, so the last row sits directly on the bottom cap.
            val isLastItem = index == sshKeys.size - 1
            Row(
                modifier = Modifier
                    .background(
                        if (isSharedVault) {
                            ExtendedThemeAccessor.colors.surfaceVariant
                        } else {
                            ExtendedThemeAccessor.colors.surface
                        }
                    )
                    .padding(bottom = if (isLastItem) 0.dp else 10.dp)
            ) {
                Spacer(modifier = Modifier.width(10.dp))
                // The id is converted to Long for both display and click. hasCertificate is true
                // exactly when the key's certificate is non-null.
                KeyItemToPick(
                    isSharedVault = isSharedVault,
                    sshKeyId = sshKey.id.toLong(),
                    title = sshKey.title,
                    type = sshKey.keyType,
                    onClick = {
                        onSshKeyClick(sshKey.id.toLong())
                    },
                    hasCertificate = sshKey.certificate != null,
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
        }

        item {
            BottomRoundPartOfSection(isSharedVault)
        }
    }
}

/**
 * Loading adds a spinner item and Empty adds the no-results row. Every other state adds nothing
 * here and leaves the content to the actions and key sections.
 */
private fun LazyListScope.addKeyPickerStateSection(
    state: CredentialsSelectorViewModel.KeyPickerUiState,
) {
    when (state) {
        CredentialsSelectorViewModel.KeyPickerUiState.Loading -> {
            item {
                CircularProgressIndicator()
            }
        }

        CredentialsSelectorViewModel.KeyPickerUiState.Empty -> {
            item {
                NoResultsFoundItem()
            }
        }

        else -> {
            // no-op
        }
    }
}

/**
 * The vault name is shown only when the user has a team and a vault name is known. It is placed
 * after a 5dp spacer.
 */
private fun LazyListScope.addVaultPickerItem(
    userHasTeam: Boolean,
    vaultName: String?
) {
    if (userHasTeam && vaultName != null) {
        item {
            Spacer(modifier = Modifier.height(5.dp))
            VaultInfoForPickerScreens(vaultName)
        }
    }
}

/**
 * Builds two fixed SshKeyItem values titled "Test" and "Production Key"; their other model fields
 * are filled with emptyString().
 */
@JvmName("previewSshKeyItems")
internal fun createSampleSshKeyItems(): List<SshKeyItem> {
    return listOf(
        SshKeyItem(
            SshKeyDBModel("Test", emptyString(), emptyString(), emptyString())
        ),
        SshKeyItem(
            SshKeyDBModel("Production Key", emptyString(), emptyString(), emptyString())
        ),
    )
}

/**
 * Every action click closes search first, clearing focus and resetting the query, and then hands
 * the action to the view model.
 */
private fun handleUiClickAction(
    onCloseSearch: () -> Unit,
    model: CredentialsSelectorViewModel,
    selectedSshKeyId: Long?,
    action: CredentialsSelectorViewModel.UIClicksActions
) {
    onCloseSearch()
    dispatchUiClickAction(action, model, selectedSshKeyId)
}

/**
 * Used as an expression over UIClicksActions with no else branch, so the when must list every
 * subtype. A new click action will not compile until it is handled here.
 */
private fun dispatchUiClickAction(
    actions: CredentialsSelectorViewModel.UIClicksActions,
    model: CredentialsSelectorViewModel,
    selectedSshKeyId: Long?
) = when (actions) {
    is CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked -> {
        model.onNewBiometricKeyClick()
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked -> {
        model.onNewFidoKeyClick()
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnGenerateNewSshKeyClicked -> {
        // Only key generation receives the currently selected key id. Every other action calls its
        // model method with no arguments.
        model.onGenerateNewSshKeyClicked(selectedSshKeyId)
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnPasteSshKeyClicked -> {
        model.onPasteSshKeyClicked()
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnImportSshKeyClicked -> {
        model.onImportSshKeyClicked()
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnPasteCertificateClicked -> {
        model.onPasteCertificateClicked()
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnImportCertificateClicked -> {
        model.onImportCertificateClicked()
    }

    is CredentialsSelectorViewModel.UIClicksActions.OnUpgradeToProForCertificateRequested -> {
        model.onCertificateFeatureScreenRequested()
    }
}

/**
 * A cancelled picker or a result without a data Intent is ignored, so the model is called only
 * with a real returned Intent.
 */
private fun onSshKeyImportResult(
    model: CredentialsSelectorViewModel,
    importResultData: ActivityResult
) {
    if (importResultData.resultCode == Activity.RESULT_OK) {
        importResultData.data?.let {
            model.handleSshKeyImportResult(it)
        }
    }
}

/**
 * Same filtering as the SSH key import, but the Intent is passed to the certificate import
 * handler.
 */
private fun onCertificateImportResult(
    model: CredentialsSelectorViewModel,
    importResultData: ActivityResult
) {
    if (importResultData.resultCode == Activity.RESULT_OK) {
        importResultData.data?.let {
            model.handleCertificateImportResult(it)
        }
    }
}

/**
 * Opens the system picker for any file type. CATEGORY_OPENABLE limits the choices to content that
 * can be opened as a stream. The choice comes back through the launcher passed in, which picks the
 * key or certificate handler.
 */
private fun launchContentPicker(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val pickFile = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "*/*".lowercase(Locale.getDefault())
        addCategory(Intent.CATEGORY_OPENABLE)
    }
    val chooser = Intent.createChooser(pickFile, emptyString())
    launcher.launch(chooser)
}

/**
 * Back is handled in two stages: while a query is active, back closes search only; otherwise it
 * leaves the screen.
 */
private fun navigateBackOrCloseSearch(
    onCloseSearch: () -> Unit,
    onNavigateBack: () -> Unit,
    searchState: CredentialsSelectorViewModel.SearchState
) {
    if (searchState is CredentialsSelectorViewModel.SearchState.QueryState) {
        onCloseSearch()
    } else {
        onNavigateBack()
    }
}

/**
 * Clears focus first so the text field loses focus and the keyboard can go away. It then resets
 * the search to InitialState, which the back handler treats as not searching.
 */
private fun closeSearch(
    focusManager: FocusManager,
    model: CredentialsSelectorViewModel
) {
    focusManager.clearFocus()
    model.updateSearchState(CredentialsSelectorViewModel.SearchState.InitialState)
}

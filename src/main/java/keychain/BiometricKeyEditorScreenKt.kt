/*
 * Hosts the biometric SSH key editor as a Compose screen that wraps a fragment, and registers it
 * as a navigation destination. registerEditBiometricKeyRoute decodes the route and collects the
 * results other screens left on its back stack entry. It passes both to
 * ComposeBiometricKeyEditorScreen through KeyEditorRouteContent. That screen forwards top bar
 * clicks and incoming results to the view model as actions, and turns the model's events back into
 * navigation callbacks. The save, more and menu flags come from the model's state flows, so the
 * bar redraws when they change, while the key data reaches the fragment only through its arguments
 * bundle.
 */
package keychain

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.common.ObserveAsEvents
import app.theme.ExtendedThemeAccessor
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreen
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getNavigationResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import navargs.BiometricKeyEditorScreenArgs
import ui.compose.components.TabletPanelWrapper

/**
 * The top bar holds no state: every control only calls back. isMoreEnabled and isSaveEnabled
 * decide which actions appear, and the overflow menu is drawn inside the more button's content, so
 * it can only show while that button exists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BiometricKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onMoreClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromPicker: Boolean,
    isMoreEnabled: Boolean,
    showMoreMenu: Boolean,
    onDismissMenu: () -> Unit,
    onExportToHostClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onSharePublicKeyClick: () -> Unit,
    onAddCertificateClick: () -> Unit,
    onCopyCertificateClick: () -> Unit,
    onDeleteCertificateClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isInPanel: Boolean
) {
    // Picks the container color from the extended theme: panelBackground when shown in a panel,
    // background otherwise.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (isInPanel) {
            ExtendedThemeAccessor.extendedColors.panelBackground
        } else {
            ExtendedThemeAccessor.extendedColors.background
        }
    )
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                TopAppBarBackIconContent(isFromPicker = isFromPicker, isInPanel = isInPanel)
            }
        },
        actions = {
            if (isMoreEnabled) {
                // Clicking only sets the model's menu flag to true; the menu itself appears when
                // showMoreMenu comes back true and TopAppBarSaveAction draws it.
                IconButton(onClick = { onMoreClick() }) {
                    TopAppBarSaveAction(
                        showMoreMenu = showMoreMenu,
                        isFromPicker = isFromPicker,
                        onDismissMenu = onDismissMenu,
                        onExportToHostClick = onExportToHostClick,
                        onCopyPublicKeyClick = onCopyPublicKeyClick,
                        onSharePublicKeyClick = onSharePublicKeyClick,
                        onAddCertificateClick = onAddCertificateClick,
                        onCopyCertificateClick = onCopyCertificateClick,
                        onDeleteCertificateClick = onDeleteCertificateClick,
                        onDeleteClick = onDeleteClick
                    )
                }
            }
            if (isSaveEnabled) {
                IconButton(onClick = { onSaveClick() }) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }
        },
        colors = colors
    )
}

/**
 * A null id stands for a key with no database id: it becomes 0 in the fragment data and null as
 * the reported editing id.
 */
@Composable
fun ComposeBiometricKeyEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    label: String,
    funnelId: String,
    publicKey: String,
    dateTime: String,
    certificate: String,
    isFromPicker: Boolean,
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onSshKeyCreatedForSelector: (Long) -> Unit,
    onNavigateToPasteCertificate: (String) -> Unit,
    onNavigateToHostSelector: (Long?, Long) -> Unit,
    pasteResult: CertificatePasteScreen.PasteCertificateResultData?,
    pasteCancelled: Boolean?,
    selectedHostIds: Long?,
    model: BiometricKeyEditorScreenViewModel = viewModel()
) {
    // This runs on every recomposition, so the static instance always points at the model this
    // screen is currently using.
    BiometricKeyEditorScreenViewModel.setInstance(model)

    // onDataChanged is called right after Save is queued, without waiting for the model to finish
    // saving.
    val onSaveClick: () -> Unit = {
        model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.Save)
        onDataChanged()
    }

    // Restarts whenever one of the three results changes and sends at most one action per run. A
    // paste result wins over a cancel, and a cancel wins over a host id; for example, pasteResult
    // null, pasteCancelled true and selectedHostIds 5 sends only CertificatePasteCancelled.
    LaunchedEffect(pasteResult, pasteCancelled, selectedHostIds) {
        if (pasteResult != null) {
            model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.CertificatePasted(pasteResult))
        } else if (pasteCancelled != null) {
            model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.CertificatePasteCancelled)
        } else if (selectedHostIds != null) {
            model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.HostSelectorResult(selectedHostIds))
        }
    }

    // Close leaves the screen first and then reports a data change. Created hands the new key id
    // to the selector callback. HostSelected and None both open the host selector, None with no
    // host, and both pass the fixed second value -1024L.
    ObserveAsEvents(model.fragmentActions) { event ->
        when (event) {
            BiometricKeyEditorScreenViewModel.Event.Close -> {
                onBackClick()
                onDataChanged()
            }

            is BiometricKeyEditorScreenViewModel.Event.Created -> onSshKeyCreatedForSelector(event.id)
            is BiometricKeyEditorScreenViewModel.Event.PasteCertificate -> onNavigateToPasteCertificate(event.certificate)
            is BiometricKeyEditorScreenViewModel.Event.HostSelected -> onNavigateToHostSelector(event.host, -1024L)
            BiometricKeyEditorScreenViewModel.Event.None -> onNavigateToHostSelector(null, -1024L)
        }
    }

    // Reports the editing id as a hash derived from the key id
    LaunchedEffect(id) {
        // A null id reports null; id 7 reports the hash of the string "biometricKey7", so the same
        // key always yields the same value.
        onEditingIdChanged(id?.let { "biometricKey$it".hashCode() })
    }

    // Collected with lifecycle awareness, so collection pauses while the screen is below the
    // started state.
    val isSaveEnabled by model.isSaveEnabled.collectAsStateWithLifecycle()
    val isMoreEnabled by model.isMoreEnabled.collectAsStateWithLifecycle()
    val showMoreMenu by model.showMoreMenu.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier,
        topBar = {
            BiometricKeyEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                onMoreClick = { model.updateShowMoreMenu(true) },
                isSaveEnabled = isSaveEnabled,
                isFromPicker = isFromPicker,
                isMoreEnabled = isMoreEnabled,
                showMoreMenu = showMoreMenu,
                onDismissMenu = { model.updateShowMoreMenu(false) },
                onExportToHostClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.ExportToHost)
                },
                onCopyPublicKeyClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.CopyPublicKey)
                },
                onSharePublicKeyClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.SharePublicKey)
                },
                onAddCertificateClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.AddCertificate)
                },
                onCopyCertificateClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.CopyCertificate)
                },
                onDeleteCertificateClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.DeleteCertificate)
                },
                onDeleteClick = {
                    model.sendComposeAction(BiometricKeyEditorScreenViewModel.Action.Delete)
                },
                isInPanel = isInPanel
            )
        }
    ) { innerPaddings ->
        val sshKeyModel = SshKeyDBModel(label, "", "", publicKey)
        // The two empty strings passed above and the 0 fallback below fill fields that the route
        // does not carry.
        sshKeyModel.setDateTime(dateTime)
        sshKeyModel.setIdInDatabase(id ?: 0L)
        // id?.toInt() keeps only the low 32 bits of the Long, so ids outside the Int range wrap
        // around; a null id becomes 0.
        val editKeyData = EditKeyData(sshKeyModel, "", certificate, id?.toInt() ?: 0)
        // The generated args builder packs the edit data and funnel id. The two flags are added
        // afterwards under raw string keys, which the fragment has to read with the same spelling.
        val bundle = BiometricKeyEditorScreenArgs.Builder(editKeyData, funnelId).build().toBundle()
        bundle.putBoolean("is_from_key_picker", isFromPicker)
        bundle.putBoolean("isInPanel", isInPanel)
        // Because onUpdate does nothing, the fragment gets its data only from this bundle, and
        // arguments are applied when the fragment is created.
        AndroidFragment<BiometricKeyEditorScreen>(
            modifier = modifier.padding(innerPaddings).fillMaxSize(),
            arguments = bundle,
            onUpdate = NoOpFragmentConfigurer
        )
    }
}

/**
 * Registers the edit destination with fade transitions for both push and pop. It reads back any
 * results the certificate paste and host selector screens stored on this entry under the string
 * keys below; each may be null.
 */
fun NavGraphBuilder.registerEditBiometricKeyRoute(
    navController: NavHostController,
    onEditingIdChanged: (Int?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    composable<KeychainNavGraphRoute.EditBiometricKeyRoute>(
        enterTransition = { FadeTransitions.getEnterTransition() },
        exitTransition = { FadeTransitions.getExitTransition() },
        popEnterTransition = { FadeTransitions.getEnterTransition() },
        popExitTransition = { FadeTransitions.getExitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditBiometricKeyRoute>()
        val pasteResult = getNavigationResult<CertificatePasteScreen.PasteCertificateResultData>(
            navBackStackEntry,
            "CERTIFICATE_PASTE_SCREEN_RESULT_KEY"
        )
        val pasteCancelled = getNavigationResult<Boolean>(
            navBackStackEntry,
            "CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL"
        )
        val hostId = getNavigationResult<Long>(
            navBackStackEntry,
            "SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID"
        )
        // The same navigationSuiteType goes to the wrapper and, further down, decides isInPanel.
        TabletPanelWrapper(navigationSuiteType) {
            KeyEditorRouteContent(
                route = route,
                navigationSuiteType = navigationSuiteType,
                onEditingIdChanged = onEditingIdChanged,
                navController = navController,
                onDataChanged = onDataChanged,
                dismissDetailPane = dismissDetailPane,
                pasteResult = pasteResult,
                pasteCancelled = pasteCancelled,
                hostId = hostId
            )
        }
    }
}

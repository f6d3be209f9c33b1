/*
 * Hosts a fragment-based SSH key editor inside a Compose Scaffold and registers it as a typed
 * navigation route. The route reads its arguments and any results left by the paste and host
 * selector screens, then passes them to ComposeSshKeyEditorScreen. That composable forwards the
 * results to the shared view model and hosts the fragment with a bundle built from them. Top bar
 * clicks become ComposeActions sent to the view model, and the FragmentActions it emits become
 * navigation callbacks. Enter transitions scale when there is a previous back stack entry and fade
 * otherwise.
 */
package keychain

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.ScaleTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.consumeResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel.FragmentAction
import database.DatabaseManager
import events.ObserveAsEvents
import ui.compose.components.TabletPanelWrapper
import sshkey.SshKeyEditorScreenArgs
import theme.AppTheme

/**
 * When id is null or not positive, a new key is built from label, passphrase, privateKey and
 * publicKey; a positive id loads the stored key instead. Navigation is left to the callbacks, so
 * the same screen works from a key picker, a panel or a full screen. The five result parameters
 * are the values returned by child screens for this composition.
 */
@Composable
fun ComposeSshKeyEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Int?) -> Unit = {},
    action: String,
    label: String,
    passphrase: String,
    privateKey: String,
    publicKey: String,
    certificate: String,
    encryptedWith: Long?,
    isFromKeyPicker: Boolean,
    funnelId: String,
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSshKeyCreatedForSelector: (Long) -> Unit,
    onDataChanged: () -> Unit,
    onNavigateToPasteCertificate: (String) -> Unit,
    onNavigateToPastePrivateKey: (String) -> Unit,
    onNavigateToHostSelector: (Long?, Long) -> Unit,
    privateKeyPasteResult: SshPrivateKeyPasteScreen.PastePrivateKeyResultData?,
    certificatePasteResult: CertificatePasteScreen.PasteCertificateResultData?,
    privateKeyPasteCanceled: Boolean?,
    certificatePasteCanceled: Boolean?,
    selectedHostId: Long?,
    viewModel: SshKeyEditorScreenViewModel = viewModel()
) {
    // This is in the composable body, not in an effect, so it runs on every recomposition, not
    // only the first.
    SshKeyEditorScreenViewModel.setInstance(viewModel)

    // onDataChanged is called in the same click right after Save is sent, so listeners are told of
    // a change on every tap, whatever the view model then does.
    val onSaveClick = {
        viewModel.sendComposeAction(ComposeAction.Save)
        onDataChanged()
    }

    // Forward results returned by the paste and host selector screens to the view model
    LaunchedEffect(
        privateKeyPasteResult,
        privateKeyPasteCanceled,
        certificatePasteResult,
        certificatePasteCanceled,
        selectedHostId
    ) {
        // Each run of the effect forwards at most one result, in this order: pasted key, key paste
        // cancel, pasted certificate, certificate cancel, selected host. For example, if a pasted
        // key and a host id arrive together, only PrivateKeyPasted is sent. The cancel flags are
        // checked against true, so null and false both fall through.
        if (privateKeyPasteResult != null) {
            viewModel.sendComposeAction(ComposeAction.PrivateKeyPasted(privateKeyPasteResult))
        } else if (privateKeyPasteCanceled == true) {
            viewModel.sendComposeAction(ComposeAction.PrivateKeyPasteCanceled)
        } else if (certificatePasteResult != null) {
            viewModel.sendComposeAction(ComposeAction.CertificatePasted(certificatePasteResult))
        } else if (certificatePasteCanceled == true) {
            viewModel.sendComposeAction(ComposeAction.CertificatePasteCanceled)
        } else if (selectedHostId != null) {
            viewModel.sendComposeAction(ComposeAction.HostSelected(selectedHostId))
        }
    }

    // The editing id passed up is the hash of "sshKey" plus the id, so id 42 reports
    // "sshKey42".hashCode(), and a null id reports null. It is sent again each time id changes.
    LaunchedEffect(id) {
        onEditingIdChanged(id?.let { ("sshKey" + it).hashCode() })
    }

    // Each FragmentAction emitted by the view model is turned into one of the callbacks given to
    // this composable.
    viewModel.fragmentActions.ObserveAsEvents { fragmentAction: FragmentAction ->
        when (fragmentAction) {
            // Navigation back is requested first, and then listeners are told that data changed.
            FragmentAction.Close -> {
                onBackClick()
                onDataChanged()
            }
            is FragmentAction.NavigateToPasteCertificate ->
                onNavigateToPasteCertificate(fragmentAction.certificate)
            is FragmentAction.NavigateToPastePrivateKey ->
                onNavigateToPastePrivateKey(fragmentAction.privateKey)
            is FragmentAction.NavigateToHostSelector ->
                onNavigateToHostSelector(fragmentAction.hostId, fragmentAction.sshKeyId)
            is FragmentAction.SshKeyCreated -> {
                // From a key picker, the new key id is handed to onSshKeyCreatedForSelector, which
                // does its own popping. Otherwise creation ends the screen the same way Close
                // does.
                if (isFromKeyPicker) {
                    onSshKeyCreatedForSelector(fragmentAction.sshKeyId)
                } else {
                    onBackClick()
                    onDataChanged()
                }
            }
        }
    }

    // Each flow is collected with lifecycle awareness, so collection stops while the lifecycle is
    // below STARTED and the last value is kept.
    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()
    val isMoreEnabled by viewModel.isMoreEnabled.collectAsStateWithLifecycle()
    val showMoreMenu by viewModel.showMoreMenu.collectAsStateWithLifecycle()
    val canEdit by viewModel.canEdit.collectAsStateWithLifecycle()
    val hasPublicKey by viewModel.hasPublicKey.collectAsStateWithLifecycle()
    val screenTitle by viewModel.screenTitle.collectAsStateWithLifecycle()

    // The Scaffold pads the content so that the fragment sits below the top bar. The caller's
    // modifier goes to both the Scaffold and the fragment.
    Scaffold(
        modifier = modifier,
        topBar = {
            SshKeyEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
                onMoreClick = { viewModel.updateShowMoreMenu(true) },
                isSaveEnabled = isSaveEnabled,
                isFromKeyPicker = isFromKeyPicker,
                isMoreEnabled = isMoreEnabled,
                title = screenTitle,
                showMoreMenu = showMoreMenu,
                canEdit = canEdit,
                hasPublicKey = hasPublicKey,
                onDismissMoreMenu = { viewModel.updateShowMoreMenu(false) },
                onExportToHostClick = { viewModel.sendComposeAction(ComposeAction.ExportToHost) },
                onCopyPublicKeyClick = { viewModel.sendComposeAction(ComposeAction.CopyPublicKey) },
                onSharePublicKeyClick = { viewModel.sendComposeAction(ComposeAction.SharePublicKey) },
                onExportToFileClick = { viewModel.sendComposeAction(ComposeAction.ExportToFile) },
                onAddCertificateClick = { viewModel.sendComposeAction(ComposeAction.AddCertificate) },
                onDeleteClick = { viewModel.sendComposeAction(ComposeAction.Delete) },
                onRemoveCertificateClick = { viewModel.sendComposeAction(ComposeAction.RemoveCertificate) },
                isInPanel = isInPanel
            )
        }
    ) { innerPaddings ->
        val sshKey = if (id != null && id > 0L) {
            // An existing key is read from the database adapter by its local id every time this
            // content lambda runs.
            DatabaseManager.getInstance().sshKeyDBAdapter.getItemByLocalId(id)
        } else {
            // A key that is not yet stored is built from the values in the route.
            SshKeyDBModel(label, passphrase, privateKey, publicKey)
        }
        // The model's database id is the given id, or 0 when id is null. A negative id is kept as
        // it is.
        sshKey.setIdInDatabase(id ?: 0L)
        // EditKeyData gets the id as an Int, or 0 when id is null.
        val editKeyData = EditKeyData(sshKey, action, certificate, id?.toInt() ?: 0)
        // The generated argument bundle is extended with extra entries under fixed string keys.
        val bundle = SshKeyEditorScreenArgs.Builder(editKeyData, funnelId).build().toBundle()
        bundle.putBoolean("is_from_key_picker", isFromKeyPicker)
        // current_encrypted_with is written only when a value exists, so a null encryptedWith
        // leaves the key out of the bundle.
        if (encryptedWith != null) {
            bundle.putLong("current_encrypted_with", encryptedWith)
        }
        bundle.putBoolean("isInPanel", isInPanel)
        // SshKeyEditorScreen is hosted as a fragment and gets the bundle as its arguments.
        AndroidFragment<SshKeyEditorScreen>(
            modifier = modifier.padding(innerPaddings).fillMaxWidth(),
            arguments = bundle
        )
    }
}

/**
 * The top bar is drawn from the flags passed in and does nothing on its own; every click goes to
 * the callbacks. Save and More are hidden rather than disabled when their flags are false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SshKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onMoreClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromKeyPicker: Boolean,
    isMoreEnabled: Boolean,
    title: String,
    showMoreMenu: Boolean,
    canEdit: Boolean = true,
    hasPublicKey: Boolean = true,
    onDismissMoreMenu: () -> Unit,
    onExportToHostClick: () -> Unit,
    onCopyPublicKeyClick: () -> Unit,
    onSharePublicKeyClick: () -> Unit,
    onExportToFileClick: () -> Unit,
    onAddCertificateClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onRemoveCertificateClick: () -> Unit,
    isInPanel: Boolean
) {
    // In a panel the bar uses the panel background so that it blends with the surrounding pane.
    val containerColor = if (isInPanel) {
        AppTheme.colors.panelBackground
    } else {
        AppTheme.colors.background
    }
    TopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.typography.title
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // Close is shown only in a panel when the screen was not opened from a key picker.
                // In every other case the back arrow is shown, mirrored for right-to-left layouts.
                Icon(
                    if (!isFromKeyPicker && isInPanel) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            if (isMoreEnabled) {
                IconButton(onClick = { onMoreClick() }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "More")
                    // The menu is composed inside the IconButton content, so it is anchored to the
                    // More button. It shows while showMoreMenu is true and is hidden again through
                    // onDismissMoreMenu.
                    if (showMoreMenu) {
                        SshKeyEditorMoreMenu(
                            canEdit,
                            isFromKeyPicker,
                            hasPublicKey,
                            onDismissRequest = onDismissMoreMenu,
                            onExportToHostClick = onExportToHostClick,
                            onCopyPublicKeyClick = onCopyPublicKeyClick,
                            onSharePublicKeyClick = onSharePublicKeyClick,
                            onExportToFileClick = onExportToFileClick,
                            onAddCertificateClick = onAddCertificateClick,
                            onDeleteClick = onDeleteClick,
                            onRemoveCertificateClick = onRemoveCertificateClick
                        )
                    }
                }
            }
            if (isSaveEnabled) {
                // Save appears only when the view model reports that saving is enabled.
                IconButton(onClick = { onSaveClick() }) {
                    Icon(Icons.Filled.Check, contentDescription = "Save")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

/**
 * Registers the typed EditSshKeyRoute. It turns route fields and child-screen results into
 * ComposeSshKeyEditorScreen parameters and turns the screen's callbacks into navController calls.
 * When there is no previous entry to pop, dismissDetailPane is called instead.
 */
fun NavGraphBuilder.registerEditSshKeyRoute(
    navController: NavController,
    onEditingIdChanged: (Int?) -> Unit = {},
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {

    // Pop transitions always fade. Forward entry depends on the back stack, as decided in
    // enterTransitionForRoute.
    composable<KeychainNavGraphRoute.EditSshKeyRoute>(
        enterTransition = { enterTransitionForRoute(navController, this) },
        exitTransition = { exitTransitionForRoute(this) },
        popEnterTransition = { defaultEnterTransition(this) },
        popExitTransition = { defaultExitTransition(this) }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditSshKeyRoute>()

        // Each child screen's outcome is read from this back stack entry through consumeResult
        // under its own fixed string key. Result data and cancel flags use separate keys.
        val privateKeyPasteResult = navBackStackEntry.consumeResult<SshPrivateKeyPasteScreen.PastePrivateKeyResultData>(
            "SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY"
        )
        val privateKeyPasteCanceled = navBackStackEntry.consumeResult<Boolean>(
            "SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_CANCEL"
        )
        val certificatePasteResult = navBackStackEntry.consumeResult<CertificatePasteScreen.PasteCertificateResultData>(
            "CERTIFICATE_PASTE_SCREEN_RESULT_KEY"
        )
        val certificatePasteCanceled = navBackStackEntry.consumeResult<Boolean>(
            "CERTIFICATE_PASTE_SCREEN_RESULT_CANCEL"
        )
        val selectedHostId = navBackStackEntry.consumeResult<Long>(
            "SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID"
        )

        TabletPanelWrapper(navigationSuiteType) {
            // The screen counts as being in a panel only with the NavigationDrawer suite type,
            // which changes the top bar's colour and back icon.
            val isInPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer
            ComposeSshKeyEditorScreen(
                id = route.id,
                onEditingIdChanged = onEditingIdChanged,
                action = route.action,
                label = route.label,
                passphrase = route.passphrase,
                privateKey = route.privateKey,
                publicKey = route.publicKey,
                certificate = route.certificate,
                encryptedWith = route.encryptedWith,
                isFromKeyPicker = route.isFromPicker,
                funnelId = route.funnelId,
                isInPanel = isInPanel,
                modifier = Modifier.fillMaxSize(),
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // With a previous entry the editor is popped off the stack.
                        navController.popBackStack()
                    } else {
                        // With nothing behind it, popping is not possible, so the detail pane is
                        // dismissed instead.
                        dismissDetailPane()
                    }
                },
                onSshKeyCreatedForSelector = { sshKeyId: Long ->
                    // Hand the created key back to the picker that opened this screen
                    val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
                    if (savedStateHandle != null) {
                        // The id and purpose are written before the pop so that the previous entry
                        // can read them when it resumes. Without a previous entry nothing is
                        // written.
                        savedStateHandle["selected_ssh_key_id"] = sshKeyId
                        savedStateHandle["selected_ssh_key_purpose"] = SelectPurpose.SSH
                    }
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onDataChanged = onDataChanged,
                onNavigateToPasteCertificate = { certificate: String ->
                    navController.navigate(
                        KeychainNavGraphRoute.PasteSshCertificateRoute(certificate, route.isFromPicker)
                    )
                },
                onNavigateToPastePrivateKey = { privateKey: String ->
                    navController.navigate(
                        KeychainNavGraphRoute.PasteSshKeyRoute(privateKey, route.isFromPicker)
                    )
                },
                onNavigateToHostSelector = { hostId: Long?, sshKeyId: Long ->
                    navController.navigate(
                        KeychainNavGraphRoute.KeyHostSelectorRoute(hostId, sshKeyId = sshKeyId)
                    )
                },
                privateKeyPasteResult = privateKeyPasteResult,
                certificatePasteResult = certificatePasteResult,
                privateKeyPasteCanceled = privateKeyPasteCanceled,
                certificatePasteCanceled = certificatePasteCanceled,
                selectedHostId = selectedHostId
            )
        }
    }
}

/**
 * With a previous entry the editor scales in over it. As the first entry it fades in.
 */
private fun enterTransitionForRoute(
    navController: NavController,
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition {
    val previousBackStackEntry = navController.previousBackStackEntry
    return if (previousBackStackEntry != null) {
        ScaleTransitions.enterTransition
    } else {
        FadeTransitions.enterTransition
    }
}

/**
 * Leaving forward to another screen always fades out.
 */
private fun exitTransitionForRoute(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition {
    return FadeTransitions.exitTransition
}

/**
 * Coming back to this screen by a pop always fades in.
 */
private fun defaultEnterTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition {
    return FadeTransitions.enterTransition
}

/**
 * Being popped always fades out.
 */
private fun defaultExitTransition(
    scope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition {
    return FadeTransitions.exitTransition
}

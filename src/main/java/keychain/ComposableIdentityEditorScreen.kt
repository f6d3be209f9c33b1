/*
 * Shows an identity editor in Compose by placing IdentityEditorFragment inside a Scaffold with a
 * top app bar, and adds it to the navigation graph. registerEditIdentityRoute reads the route
 * arguments and a saved-state key, then passes them to ComposableIdentityEditorScreen. The screen
 * hands its view model to IdentityEditorScreenViewModel.register and forwards the chosen SSH key
 * to it as a compose action. Screen actions coming from the view model go through
 * handleScreenAction to the navigation callbacks. The Done button sends a Close compose action and
 * then reports a data change.
 */
package keychain

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.common.FragmentActions
import app.di.AppComponents
import app.keychain.IdentityEditorFragment
import app.theme.ExtendedThemeAccessor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.SavedStateArgs
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel
import ui.compose.components.TabletPanelWrapper

/**
 * A null id means creating a new identity; any other id means editing that identity. Only the
 * create path passes vaultShouldBeLocked and encryptedWith to the fragment. The edit path always
 * sends an unlocked flag and -1. The top bar title and icons also depend on id being null and on
 * inPanel.
 */
@Composable
fun ComposableIdentityEditorScreen(
    id: Long? = null,
    onEditingIdChanged: (Long?) -> Unit = { },
    encryptedWith: Long? = null,
    inPanel: Boolean,
    selectedSshKeyId: Long?,
    vaultShouldBeLocked: Boolean = false,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = { },
    onBackClick: () -> Unit,
    onSelectedKeyChanged: (Long) -> Unit = { },
    onNavigateToSelectSshKey: (Long?, SelectPurpose) -> Unit,
    model: IdentityEditorScreenViewModel = viewModel()
) {
    // These two lines sit outside any effect, so they run on every recomposition and keep the
    // model's inPanel in step with the latest argument.
    IdentityEditorScreenViewModel.register(model)
    model.inPanel = inPanel

    // Each ScreenAction that FragmentActions delivers from model.fragmentActions is turned into a
    // navigation or data callback by handleScreenAction.
    FragmentActions(actions = model.fragmentActions) { screenAction ->
        handleScreenAction(
            onBackClick = onBackClick,
            onDataChanged = onDataChanged,
            onSelectedKeyChanged = onSelectedKeyChanged,
            onNavigateToSelectSshKey = onNavigateToSelectSshKey,
            action = screenAction
        )
    }

    // The editing id is reported as the hash of a type-prefixed key, or null when creating
    LaunchedEffect(key1 = id) {
        // The effect is keyed on id, so it runs again only when id changes. For id 5 the reported
        // value is the hashCode of "identity5" widened to Long, and the same id always gives the
        // same value.
        onEditingIdChanged(
            id?.let { "identity$it".hashCode().toLong() }
        )
    }

    // Keyed on the selected key id, so the same id is not sent twice in a row. A null id means
    // nothing is sent, so clearing the selection leaves the model unchanged.
    LaunchedEffect(selectedSshKeyId) {
        if (selectedSshKeyId != null) {
            model.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.SshKeySelected(selectedSshKeyId))
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            IdentityEditorTopAppBar(
                onBackClick = onBackClick,
                onCloseClick = { closeEditor(model, onDataChanged) },
                isVaultLocked = vaultShouldBeLocked,
                isCreate = id == null,
                isInPanel = inPanel,
            )
        },
        content = { innerPaddings ->
            if (id == null) {
                // Create path. When encryptedWith is null it is stored as -1L, so the bundle
                // always holds a Long for this key.
                AndroidFragment<IdentityEditorFragment>(
                    modifier = modifier.padding(innerPaddings),
                    arguments = Bundle().also { bundle ->
                        bundle.putBoolean(
                            "bundle_vault_should_be_locked",
                            vaultShouldBeLocked
                        )
                        bundle.putLong(
                            "bundle_encrypted_with_value_to_be_locked",
                            encryptedWith ?: -1L
                        )
                    },
                    onUpdate = { }
                )
            } else {
                // Looked up synchronously during composition. The result may be null, and it is
                // stored as the fragment's ARG_IDENTITY as it is.
                val identity: Identity? =
                    AppComponents.getInstance().getIdentityRepository().getIdentityById(id)
                // Edit path. The lock flag is always false and the encrypted-with value is always
                // -1, whatever the caller passed.
                AndroidFragment<IdentityEditorFragment>(
                    modifier = modifier.padding(innerPaddings),
                    arguments = Bundle().also { bundle ->
                        bundle.putBoolean(
                            "bundle_vault_should_be_locked",
                            false
                        )
                        bundle.putLong(
                            "bundle_encrypted_with_value_to_be_locked",
                            -1L
                        )
                        bundle.putSerializable(
                            "ARG_IDENTITY",
                            identity
                        )
                    },
                    onUpdate = { }
                )
            }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IdentityEditorTopAppBar(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    isVaultLocked: Boolean,
    isCreate: Boolean,
    isInPanel: Boolean,
) {
    // Inside a tablet panel the bar uses the panel background so it blends with the surrounding
    // pane.
    val containerColor = if (isInPanel) {
        ExtendedThemeAccessor.extendedColors.panelBackground
    } else {
        ExtendedThemeAccessor.extendedColors.background
    }

    TopAppBar(
        title = {
            Text(
                text = stringResource(
                    id = if (isCreate) {
                        R.string.create_new_identity
                    } else {
                        R.string.edit_ssh_identity
                    }
                ),
                style = ExtendedThemeAccessor.extendedTypography.appBarTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The close icon appears only when the editor is in a panel and the vault is not
                // locked. Every other case shows the back arrow. Both icons call the same
                // onBackClick.
                Icon(
                    imageVector = if (isVaultLocked || !isInPanel) {
                        Icons.AutoMirrored.Default.ArrowBack
                    } else {
                        Icons.Filled.Close
                    },
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            IconButton(onClick = onCloseClick) {
                // Done calls onCloseClick, which closeEditor handles, rather than navigating
                // directly.
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
        )
    )
}

/**
 * The Close compose action goes to the model first, and only then is the caller told that data
 * changed. The data-change callback therefore runs after the model has been told to close.
 */
private fun closeEditor(
    model: IdentityEditorScreenViewModel, onDataChanged: () -> Unit
) {
    model.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.Close)
    onDataChanged()
}

/**
 * Handle screen actions according to the received event.
 *
 * @param onBackClick Callback to navigate back
 * @param onDataChanged Callback to notify when data has changed
 * @param onSelectedKeyChanged Callback to pass selected key information
 * @param onNavigateToSelectSshKey Callback to navigate to SSH key selection screen
 * @param action The screen action to handle
 */
private fun handleScreenAction(
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onSelectedKeyChanged: (Long) -> Unit,
    onNavigateToSelectSshKey: (Long?, SelectPurpose) -> Unit,
    action: IdentityEditorScreenViewModel.ScreenAction
) {
    // On Close the screen navigates back first and then reports the change. SelectedKeyChanged and
    // NavigateToSshKeySelect pass their ids and purpose straight to the matching callbacks.
    when (action) {
        IdentityEditorScreenViewModel.ScreenAction.Close -> {
            onBackClick()
            onDataChanged()
        }

        is IdentityEditorScreenViewModel.ScreenAction.SelectedKeyChanged ->
            onSelectedKeyChanged(action.id)

        is IdentityEditorScreenViewModel.ScreenAction.NavigateToSshKeySelect ->
            onNavigateToSelectSshKey(action.keyId, action.purpose)
    }
}

/**
 * Register navigation route for editing an identity.
 *
 * @param navController Navigation controller
 * @param onEditingIdChanged Callback when editing ID changes
 * @param navigationSuiteType Current navigation suite type for adaptive UI
 * @param onDataChanged Callback when data is changed
 * @param dismissDetailPane Callback to dismiss the detail pane
 */
fun NavGraphBuilder.registerEditIdentityRoute(
    navController: NavController,
    onEditingIdChanged: (Long?) -> Unit = { },
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    // Every direction of this destination, including enter, exit and both pop directions, uses the
    // same fade transitions.
    composable<KeychainNavGraphRoute.EditIdentityRoute>(
        enterTransition = { FadeTransitions.enterTransition },
        exitTransition = { FadeTransitions.exitTransition },
        popEnterTransition = { FadeTransitions.enterTransition },
        popExitTransition = { FadeTransitions.exitTransition }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditIdentityRoute>()
        // Read from this back-stack entry's saved state under selected_ssh_key_id. The value is
        // null when nothing is stored.
        val selectedSshKeyId =
            SavedStateArgs.get<Long?>(
                navBackStackEntry,
                "selected_ssh_key_id"
            )

        // isInPanel is true only when the navigation suite type equals c.
        TabletPanelWrapper(navigationSuiteType = navigationSuiteType) { _ ->
            val isInPanel = navigationSuiteType == NavigationSuiteType.c

            // isFromPicker decides whether the vault should be locked. A selected identity id is
            // written into the previous entry's saved state as selected_identity_id. Nothing is
            // written when there is no previous entry. Choosing an SSH key navigates to
            // SshKeySelectRoute with the current key id and purpose.
            ComposableIdentityEditorScreen(
                id = route.id,
                onEditingIdChanged = onEditingIdChanged,
                encryptedWith = route.targetEncryptedWith,
                vaultShouldBeLocked = route.isFromPicker,
                modifier = Modifier.fillMaxWidth(),
                onDataChanged = onDataChanged,
                onBackClick = {
                    if (navController.previousBackStackEntry != null) {
                        // A previous entry exists, so going back pops within the graph.
                        navController.popBackStack()
                    } else {
                        // With no previous entry this screen is the root of its pane, so the pane
                        // itself is dismissed.
                        dismissDetailPane()
                    }
                },
                onSelectedKeyChanged = { id ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "selected_identity_id",
                        id
                    )
                },
                onNavigateToSelectSshKey = { keyId, purpose ->
                    navController.navigate(
                        KeychainNavGraphRoute.SshKeySelectRoute(keyId, purpose)
                    )
                },
                inPanel = isInPanel,
                selectedSshKeyId = selectedSshKeyId
            )
        }
    }
}

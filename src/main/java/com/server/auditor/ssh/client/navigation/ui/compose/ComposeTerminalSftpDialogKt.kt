/*
 * Shows an SFTP screen for a terminal connection inside a full-window dialog, with a top bar that
 * switches between a normal mode and a selection (action) mode. The dialog sizes the screen by the
 * window's width class and sends dismissals back to the caller. The screen binds the given
 * connection to the SFTP view model and passes vault selector changes from the home view model
 * into it. Top bar clicks reach the SFTP view model only as action events sent with
 * sendComposeAction. The body is not built here: it comes from a lambda stored on
 * ComposeTerminalSftpDialogSingletons.INSTANCE, which receives the scaffold's padding.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.currentWindowDpSize
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode.ActionMode
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode.BaseMode
import common.FragmentActionsHandler
import ui.compose.components.VaultsTopBarContent
import theme.AppTheme
import topbar.SftpTopBarMenu
import topbar.actionBarContent
import vaults.VaultsSelectorState

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun ComposeTerminalSftpDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    connection: Connection,
) {
    // The width class is read from the current window size in dp on every call, before the
    // visibility check. When visible is false nothing else is composed, so the dialog leaves the
    // composition.
    val widthSizeClass = WindowSizeClass.calculateFromSize(currentWindowDpSize()).widthSizeClass
    if (!visible) return

    // usePlatformDefaultWidth = false lets the modifiers below set the width, and
    // decorFitsSystemWindows = false lets the dialog window reach under the system bars. Back
    // press and outside taps both call onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // Modifier order matters here: the shadow is drawn first, the width is capped by a
        // dimension resource and then by the size class, and only then are the background and clip
        // given the same 25dp rounded shape. For example, on an Expanded window the screen takes
        // 80% of the width, but never more than the cap.
        ComposeTerminalSftpScreen(
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(25.dp))
                .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                .then(
                    // Wide windows keep a margin around the dialog, narrow ones use the whole space
                    if (widthSizeClass == WindowWidthSizeClass.Expanded) {
                        Modifier.fillMaxWidth(0.8f)
                    } else {
                        Modifier.fillMaxSize()
                    }
                )
                .background(AppTheme.extendedColors.background, RoundedCornerShape(25.dp))
                .clip(RoundedCornerShape(25.dp)),
            onBack = onDismissRequest,
            connection = connection,
        )
    }
}

/**
 * Composed directly by the dialog, with onBack set to the dialog's dismiss callback. Both view
 * models come from viewModel() by default, so they are scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun ComposeTerminalSftpScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    connection: Connection,
    model: SftpScreenViewModel = viewModel(),
    homeModel: HomeScreenViewModel = viewModel(),
) {
    // This runs on every recomposition, not in an effect, so the model instance and its
    // terminalConnection are set again each time with the current arguments.
    SftpScreenViewModel.setInstance(model)
    model.terminalConnection = connection
    // When action mode is dismissed, the model is asked to recompute which menu items are visible.
    FragmentActionsHandler(model.fragmentActions) { event ->
        when (event) {
            SftpScreenViewModel.DismissEvent.OnActionModeDismissed -> {
                model.sendComposeAction(SftpScreenViewModel.ActionEvent.UpdateMenuItemsVisibility)
            }
        }
    }

    // Both flows are collected with lifecycle awareness, so the values stop updating while the
    // lifecycle is below STARTED.
    val modeState by model.topBarMode.collectAsStateWithLifecycle()
    val vaultsSelectorState by homeModel.vaultsSelectorStateFlow.collectAsStateWithLifecycle()
    // The effect is keyed on the selector state, so it runs on first composition and again on each
    // new value. The vault mode is updated before the host pickers are asked to refresh.
    LaunchedEffect(vaultsSelectorState) {
        model.onVaultsModeUpdated(vaultsSelectorState)
        model.sendComposeAction(SftpScreenViewModel.ActionEvent.UpdateHostPickers)
    }

    // modifier.fillMaxSize() fills whatever bounds the dialog's modifier chain allows.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TerminalSftpVaultsTopBar(
                modifier = Modifier,
                isVaultsVisible = true,
                topBarMode = modeState,
                onTitleClick = homeModel::onVaultsButtonClick,
                onNavigateBack = onBack,
                onOptionClick = {
                    model.sendComposeAction(SftpScreenViewModel.ActionEvent.OnOptionsItemSelected(it))
                },
                onActionOptionClick = {
                    model.sendComposeAction(SftpScreenViewModel.ActionEvent.OnActionItemClicked(it))
                    model.sendComposeAction(SftpScreenViewModel.ActionEvent.FinishActionMode)
                },
                onDismiss = { model.sendComposeAction(SftpScreenViewModel.ActionEvent.FinishActionMode) },
                vaultsSelectorState = vaultsSelectorState,
            )
        },
    ) {
        // The stored lambda is called directly with the scaffold padding, the current composer and
        // 0. Because the cast is unchecked, a lambda of a different shape fails here at runtime,
        // not at compile time.
        @Suppress("UNCHECKED_CAST")
        (ComposeTerminalSftpDialogSingletons.INSTANCE.fragmentLambda as Function3<PaddingValues, Composer, Int, Unit>)(it, currentComposer, 0)
    }
}

/**
 * Picks the bar from the mode's runtime type. In action mode the close icon calls onDismiss, which
 * ends action mode, not the screen's onBack.
 */
@Composable
fun TerminalSftpVaultsTopBar(
    modifier: Modifier = Modifier,
    isVaultsVisible: Boolean,
    topBarMode: TopBarMode,
    onTitleClick: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onOptionClick: (id: Int) -> Unit = {},
    onActionOptionClick: (id: Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    vaultsSelectorState: VaultsSelectorState,
) {
    when (topBarMode) {
        is ActionMode -> {
            TerminalSftpActionModeTopAppBar(
                modifier = modifier,
                actionMode = topBarMode,
                onNavigateBack = onDismiss,
                onActionModeClick = onActionOptionClick,
            )
        }
        is BaseMode -> {
            TerminalSftpBaseModeTopAppBar(
                modifier = modifier,
                isVaultsVisible = isVaultsVisible,
                topBarMode = topBarMode,
                onTitleClick = onTitleClick,
                onOptionClick = onOptionClick,
                onNavigateBack = onNavigateBack,
                vaultsSelectorState = vaultsSelectorState,
            )
        }
    }
}

/**
 * Shows the selection count as the title, a close icon, and an overflow menu built from the action
 * mode's items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TerminalSftpActionModeTopAppBar(
    modifier: Modifier = Modifier,
    actionMode: ActionMode,
    onNavigateBack: () -> Unit = {},
    onActionModeClick: (Int) -> Unit,
) {
    // Each bar keeps its own expanded flag in remember. The overflow icon sets it to true, and
    // only the menu's onDismiss sets it back to false.
    var expanded by remember { mutableStateOf(false) }

    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer,
    )

    TopAppBar(
        title = {
            actionBarContent(actionMode.count)
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(painter = painterResource(id = R.drawable.ic_close_24dp), contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { expanded = true }) {
                Icon(painter = painterResource(id = R.drawable.ic_more_vertical), contentDescription = null)
            }

            if (expanded) {
                SftpTopBarMenu(
                    items = actionMode.items,
                    onDismiss = { expanded = false },
                    onOptionClick = onActionModeClick
                )
            }
        },
        colors = topAppBarColors,
    )
}

/**
 * Shows the vault selector as the title, a back icon and the base mode's overflow menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TerminalSftpBaseModeTopAppBar(
    modifier: Modifier,
    isVaultsVisible: Boolean,
    topBarMode: BaseMode,
    onTitleClick: () -> Unit,
    onOptionClick: (id: Int) -> Unit,
    onNavigateBack: () -> Unit,
    vaultsSelectorState: VaultsSelectorState,
    ) {

    var expanded by remember { mutableStateOf(false) }

    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer,
    )

    // The title content and the back icon both appear only when isVaultsVisible is true.
    // ComposeTerminalSftpScreen always passes true, so the title area is empty and there is no
    // back icon only for callers that pass false.
    TopAppBar(
        title = {
            if (isVaultsVisible) VaultsTopBarContent.drawContent(vaultsSelectorState, onTitleClick, currentComposer, 0)
        },
        modifier = modifier,
        navigationIcon = {
            if (isVaultsVisible) {
                IconButton(
                    onClick = { onNavigateBack() },
                    content = {
                        Icon(painter = painterResource(id = R.drawable.ic_back_24dp), contentDescription = null)
                    },
                )
            }
        },
        actions = {
            IconButton(
                onClick = { expanded = true },
                content = {
                    Icon(painter = painterResource(id = R.drawable.ic_more_vertical), contentDescription = null)
                },
            )

            if (expanded) {
                // Menu clicks go straight to onOptionClick, which the screen turns into an
                // OnOptionsItemSelected event.
                SftpTopBarMenu(
                    items = topBarMode.items,
                    onDismiss = { expanded = false },
                    onOptionClick = onOptionClick
                )
            }
        },
        colors = topAppBarColors,
    )
}

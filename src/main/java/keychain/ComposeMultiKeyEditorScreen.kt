/*
 * Wires a multi-key editor into the keychain navigation graph. registerEditMultiKeyRoute decodes
 * the route from the back stack entry, decides whether the editor shows as a panel, and builds
 * ComposeMultiKeyEditorScreen. The screen copies the route's fields into the view model and hosts
 * MultiKeyEditorFragment for the form. It also puts back and save controls in a top app bar.
 * Saving goes through the view model as SaveAction, and a DefaultEvent from the view model's
 * fragment actions closes the screen; both paths call onDataChanged so the caller can refresh.
 */
package keychain

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.common.HandleFragmentActions
import app.identity.MultiKeyEditorFragment
import app.theme.ExtendedThemeAccessor
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import ui.compose.components.TabletPanelWrapper

@Composable
fun ComposeMultiKeyEditorScreen(
    route: KeychainNavGraphRoute.EditMultiKeyRoute,
    onEditingIdChanged: (Long) -> Unit = {},
    isInPanel: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    model: ComposeMultiKeyEditorScreenViewModel = viewModel()
) {
    // Runs on every recomposition, always before multiKey is assigned below.
    ComposeMultiKeyEditorScreenViewModel.prepare(model)
    // Rebuilt from the route's id, name, username, type and encryptedWith on each recomposition,
    // so the view model's multiKey always mirrors the current route.
    model.multiKey = SshMultiKeyItem(
        route.id,
        route.name,
        route.username,
        route.type,
        route.encryptedWith
    )
    // Sends the save request first and then reports the change. The trailing Unit gives the lambda
    // the () -> Unit type that the top bar expects.
    val onSave = {
        model.sendComposeAction(ComposeMultiKeyEditorScreenViewModel.ComposeMultiKeyEditorAction.SaveAction)
        onDataChanged()
        Unit
    }
    // DefaultEvent is the only event handled here. It leaves the screen through the same
    // onBackClick as the navigation icon and then reports that data changed.
    model.fragmentActions.HandleFragmentActions {
        when (it) {
            ComposeMultiKeyEditorScreenViewModel.ComposeMultiKeyEditorEvent.DefaultEvent -> {
                onBackClick()
                onDataChanged()
            }
        }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Builds a Long key from the text "multikey" followed by the id. For example, id 42 hashes
        // the string "multikey42", and the Int hash widens to Long with its sign kept.
        onEditingIdChanged(("multikey" + route.id).hashCode().toLong())
    }

    val isSaveEnabled = model.isSaveEnabled
    // isSaveEnabled is read from the view model here and passed to the top bar, which uses it to
    // show or hide the save button.
    Scaffold(
        modifier = modifier,
        topBar = {
            MultiKeyEditorTopAppBar(
                onBackClick = onBackClick,
                isSaveEnabled = isSaveEnabled,
                onSave = onSave,
                isInPanel = isInPanel
            )
        },
    ) { innerPaddings ->
        AndroidFragment<MultiKeyEditorFragment>(
            arguments = Bundle().also {
                // The fragment reads panel mode from the "isInPanel" argument, so this key has to
                // match what the fragment looks up.
                it.putBoolean("isInPanel", isInPanel)
            },
            modifier = modifier.padding(innerPaddings).fillMaxSize()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MultiKeyEditorTopAppBar(
    onBackClick: () -> Unit,
    isSaveEnabled: Boolean,
    onSave: () -> Unit,
    isInPanel: Boolean
) {
    TopAppBar(
        title = { MultiKeyEditorComposables.INSTANCE.titleLambda.invoke(currentComposer, 0) },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // Shows a close icon in a panel and a back arrow otherwise. Both icons use the
                // same "Back" description and the same onBackClick.
                Icon(
                    imageVector = if (isInPanel) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // Present only while saving is enabled. When saving is disabled, the actions slot
                // stays empty instead of showing a disabled button.
                IconButton(
                    onClick = onSave,
                    content = { MultiKeyEditorComposables.INSTANCE.saveButtonLambda.invoke(currentComposer, 0) },
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (isInPanel) {
                // The panel and default top bar colours come from the extended theme rather than
                // the standard Material colour scheme.
                ExtendedThemeAccessor.extendedColors.topBarPanel
            } else {
                ExtendedThemeAccessor.extendedColors.topBarDefault
            }
        )
    )
}

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun NavGraphBuilder.registerEditMultiKeyRoute(
    navController: NavController,
    onEditingIdChanged: (Long) -> Unit,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // Uses the same fade for forward navigation and for popping, so entering and leaving the
    // editor look alike in both directions.
    composable<KeychainNavGraphRoute.EditMultiKeyRoute>(
        enterTransition = { FadeTransitions.enterTransition },
        exitTransition = { FadeTransitions.exitTransition },
        popEnterTransition = { FadeTransitions.enterTransition },
        popExitTransition = { FadeTransitions.exitTransition }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<KeychainNavGraphRoute.EditMultiKeyRoute>()
        TabletPanelWrapper(navigationSuiteType) {
            // The editor counts as a panel only when the navigation suite is a navigation drawer.
            // Other suite types get the full-screen back arrow and default bar colour.
            val isInPanel = navigationSuiteType == NavigationSuiteType.NavigationDrawer
            // Pops the editor when there is a back stack, otherwise closes the detail pane.
            val onBackClick: () -> Unit = {
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            }

            ComposeMultiKeyEditorScreen(
                route = route,
                onEditingIdChanged = onEditingIdChanged,
                isInPanel = isInPanel,
                modifier = Modifier.fillMaxWidth(),
                onBackClick = onBackClick,
                onDataChanged = onDataChanged
            )
        }
    }
}

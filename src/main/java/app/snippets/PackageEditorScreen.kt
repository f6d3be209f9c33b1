/*
 * Builds the snippet package editor: a Compose scaffold whose top bar has back and save buttons,
 * hosting the SnippetPackageEditorScreen fragment. registerEditPackageRoute adds the destination
 * to a nav graph with fade transitions and hands it to EditPackageRouteContent. The screen
 * registers PackageEditorScreenViewModel as the active instance, reads its save-enabled and
 * unsaved-changes flows, and sends it the save action. It reacts to events in fragmentActions by
 * closing the screen or reporting a created package; the save click and both events also call
 * onDataChanged.
 */
package app.snippets

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreenArgs
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import events.ObserveEvents
import ui.compose.components.TabletPanelWrapper
import theme.AppTheme

/**
 * Экран редактирования/создания пакета сниппетов.
 *
 * @param packageId ID пакета (null если создание, не null если редактирование)
 * @param viewModel ViewModel для управления состоянием экрана
 * @param modifier Модификатор для Scaffold и содержимого
 */
@Composable
fun composePackageEditorScreen(
    packageId: Long? = null,
    isInPanel: Boolean,
    isFromPicker: Boolean,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = {},
    onEditingIdChanged: (Int?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    onBackClick: () -> Unit,
    onPackageSelected: (Long) -> Unit = {},
    viewModel: PackageEditorScreenViewModel = viewModel()
) {
    // Runs on every composition, so the active instance and the panel flag always match the
    // current arguments before the flows below are read.
    PackageEditorScreenViewModel.setActiveInstance(viewModel)
    viewModel.setInPanel(isInPanel)

    // Сообщаем идентификатор редактируемого пакета (null при создании)
    LaunchedEffect(packageId) {
        // The id is reported as the hash of "package" joined with the id; for example, packageId
        // 42 yields "package42".hashCode(). Creation reports null. The effect reruns only when
        // packageId changes.
        onEditingIdChanged(packageId?.let { "package$it".hashCode() })
    }

    // Each event goes to handleEditorEvent, which closes the screen or passes on the created
    // package.
    ObserveEvents(viewModel.fragmentActions) { event ->
        handleEditorEvent(
            onBackClick = onBackClick,
            onDataChanged = onDataChanged,
            onPackageSelected = onPackageSelected,
            event = event
        )
    }

    // The save click sends the save action and calls onDataChanged at once, without waiting for an
    // event back.
    val onSave: () -> Unit = { onSaveClick(viewModel, onDataChanged) }

    val isSaveEnabled by viewModel.isSaveEnabled.collectAsStateWithLifecycle()
    val hasUnsavedChanges by viewModel.hasUnsavedChanges.collectAsStateWithLifecycle()

    // Передаем состояние несохраненных изменений наружу
    LaunchedEffect(hasUnsavedChanges) {
        // Keyed on the value, so the callback fires at first composition and after that only when
        // the flag flips.
        onHasUnsavedChanges(hasUnsavedChanges)
    }

    // A non-null packageId means editing. It picks the title and whether the fragment receives
    // edit arguments.
    val isEditing = packageId != null

    val title = if (isEditing) {
        stringResource(id = com.server.auditor.ssh.client.R.string.snippet_package_edition_title)
    } else {
        stringResource(id = com.server.auditor.ssh.client.R.string.snippet_package_creation_title)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            PackageEditorTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSave,
                isSaveEnabled = isSaveEnabled,
                isFromPicker = isFromPicker,
                title = title,
                isInPanel = isInPanel
            )
        }
    ) { innerPaddings ->
        if (packageId == null) {
            // Creation passes an empty Bundle, so the fragment gets no package id.
            AndroidFragment<SnippetPackageEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = Bundle()
            )
        } else {
            // Editing builds the fragment's navigation args with the id to edit and converts them
            // to a Bundle.
            val arguments = SnippetPackageEditorScreenArgs.SnippetPackageEditorScreenArgsBuilder()
                .setSnippetPackageToEditId(packageId)
                .build()
                .toBundle()
            AndroidFragment<SnippetPackageEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = arguments
            )
        }
    }
}

/**
 * The route is decoded from the back stack entry, and its content is wrapped in TabletPanelWrapper
 * for the given navigation suite type. Enter, exit and both pop directions use the same fade
 * transitions.
 */
fun NavGraphBuilder.registerEditPackageRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Int?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    dismissDetailPane: () -> Unit
) {
    composable<SnippetsNavGraphRoute.EditPackageRoute>(
        enterTransition = { FadeTransitions.enterTransition() },
        exitTransition = { FadeTransitions.exitTransition() },
        popEnterTransition = { FadeTransitions.enterTransition() },
        popExitTransition = { FadeTransitions.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<SnippetsNavGraphRoute.EditPackageRoute>()
        // The keyboard controller is read during composition and passed down, so the back and
        // select callbacks can hide it later.
        val keyboardController = LocalSoftwareKeyboardController.current
        TabletPanelWrapper(navigationSuiteType) {
            EditPackageRouteContent(
                route = route,
                navigationSuiteType = navigationSuiteType,
                onDataChanged = onDataChanged,
                onEditingIdChanged = onEditingIdChanged,
                onHasUnsavedChanges = onHasUnsavedChanges,
                keyboardController = keyboardController,
                navController = navController,
                dismissDetailPane = dismissDetailPane
            )
        }
    }
}

// Обработка событий ViewModel: закрытие экрана или создание пакета
private fun handleEditorEvent(
    onBackClick: () -> Unit,
    onDataChanged: () -> Unit,
    onPackageSelected: (Long) -> Unit,
    event: PackageEditorScreenViewModel.PackageCreationComposeActionResult
) {
    // Each branch calls the screen callback first and onDataChanged second. OnFinishScreen uses
    // onBackClick, so it pops or dismisses just like the back button.
    when (event) {
        PackageEditorScreenViewModel.PackageCreationComposeActionResult.OnFinishScreen -> {
            onBackClick()
            onDataChanged()
        }
        is PackageEditorScreenViewModel.PackageCreationComposeActionResult.OnPackageCreatedSuccessfully -> {
            // The new package id goes out through onPackageSelected, a no-op unless the caller
            // supplies one.
            onPackageSelected(event.packageId)
            onDataChanged()
        }
    }
}

private fun onSaveClick(
    vm: PackageEditorScreenViewModel,
    onDataChanged: () -> Unit
) {
    vm.sendComposeAction(PackageEditorScreenViewModel.PackageEditorComposeAction.OnSavePackageChanges)
    onDataChanged()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    isSaveEnabled: Boolean,
    isFromPicker: Boolean,
    title: String,
    isInPanel: Boolean
) {
    // Panel mode takes the panel top bar background; full-screen mode takes the regular one.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (isInPanel) {
            AppTheme.colors.panelTopBarBackground
        } else {
            AppTheme.colors.topBarBackground
        }
    )
    TopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.typography.topBarTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // В панели (не из выбора пакета) показываем крестик вместо стрелки
                Icon(
                    imageVector = if (!isFromPicker && isInPanel) {
                        // The close icon appears only in a panel when the editor was not opened
                        // from the picker. Every other combination shows the back arrow.
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            if (isSaveEnabled) {
                // While isSaveEnabled is false the save button is left out entirely rather than
                // shown disabled.
                IconButton(onClick = { onSaveClick() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_done),
                        contentDescription = "Save"
                    )
                }
            }
        },
        colors = colors
    )
}

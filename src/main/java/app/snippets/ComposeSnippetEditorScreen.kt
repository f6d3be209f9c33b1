/*
 * Adds a navigation destination that edits or creates a snippet, and shows it as a Compose
 * scaffold around a fragment-based editor. Route arguments and values that picker screens leave in
 * this entry's saved state flow into ComposeSnippetEditorScreen. The screen passes those picks on
 * to SnippetEditorScreenViewModel as compose actions. The view model answers with fragment
 * actions, which the screen turns into pops, navigation to pickers, or data-changed callbacks. An
 * unsaved-changes flag from the view model controls whether leaving goes through a discard dialog
 * first.
 */
package app.snippets

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Check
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.activity.compose.BackHandler
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.getSavedStateValue
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import ui.compose.components.TabletPanelWrapper
import ui.compose.events.CollectEvents
import app.di.AppComponents
import app.theme.ExtendedThemeAccessor

/**
 * Registers EditSnippetRoute on the graph and turns the screen's callbacks into NavHostController
 * calls; onEditingIdChanged and onHasUnsavedChanges are passed through unchanged.
 */
internal fun NavGraphBuilder.registerEditSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    dismissDetailPane: () -> Unit
) {
    composable<SnippetsNavGraphRoute.EditSnippetRoute>(
        enterTransition = { FadeTransitions.enterTransition },
        exitTransition = { FadeTransitions.exitTransition },
        popEnterTransition = { FadeTransitions.enterTransition },
        popExitTransition = { FadeTransitions.exitTransition }
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<SnippetsNavGraphRoute.EditSnippetRoute>()
        val keyboardController = LocalSoftwareKeyboardController.current
        // The panel layout is used only when the suite type equals NavigationSuiteType.c; any
        // other type gets the full-screen look.
        val inPanel = navigationSuiteType == NavigationSuiteType.c
        // Both picks are nullable and read from this back stack entry's saved state; the screen
        // acts on them only when they are non-null.
        val selectedPackageId: Long? =
            backStackEntry.getSavedStateValue("selected_package_id")
        val selectedDefaultHostsIds: List<Long>? =
            backStackEntry.getSavedStateValue("selected_default_hosts_ids")

        TabletPanelWrapper(navigationSuiteType = navigationSuiteType) {
            ComposeSnippetEditorScreen(
                id = route.id,
                targetEncryptedWith = route.targetEncryptedWith,
                packageId = route.packageId,
                inPanel = inPanel,
                selectedPackageId = selectedPackageId,
                selectedDefaultHostsIds = selectedDefaultHostsIds,
                vaultShouldBeLocked = route.isFromPicker,
                modifier = Modifier.fillMaxSize(),
                onDataChanged = onDataChanged,
                onBackClick = {
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        // When the editor is the first entry there is nothing to pop, so the
                        // detail pane is closed instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onSnippetSelected = { snippetId ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "selected_snippet_id",
                        snippetId
                    )
                    keyboardController?.hide()
                    if (navController.previousBackStackEntry != null) {
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onNavigateToSelectPackage = { packageId ->
                    keyboardController?.hide()
                    navController.navigate(
                        SnippetsNavGraphRoute.SelectPackageRoute(
                            packageId,
                            route.isFromPicker
                        )
                    )
                },
                onNavigateToSelectDefaultHosts = { packageId, selectedHostIds ->
                    keyboardController?.hide()
                    navController.navigate(
                        SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute(
                            packageId,
                            selectedHostIds
                        )
                    )
                },
                onEditingIdChanged = onEditingIdChanged,
                onHasUnsavedChanges = onHasUnsavedChanges
            )
        }
    }
}

/**
 * Hosts the SnippetEditorScreen fragment, relays view-model events to navigation callbacks, and
 * feeds picker results back into the view model.
 */
@Composable
fun ComposeSnippetEditorScreen(
    id: Long? = null,
    targetEncryptedWith: Long?,
    packageId: Long?,
    inPanel: Boolean,
    selectedPackageId: Long?,
    selectedDefaultHostsIds: List<Long>?,
    vaultShouldBeLocked: Boolean,
    modifier: Modifier = Modifier,
    onDataChanged: () -> Unit = {},
    onBackClick: () -> Unit,
    onSnippetSelected: (Long) -> Unit = {},
    onNavigateToSelectPackage: (Long?) -> Unit,
    onNavigateToSelectDefaultHosts: (Long?, List<Long>?) -> Unit,
    onEditingIdChanged: (Long?) -> Unit = {},
    onHasUnsavedChanges: (Boolean) -> Unit = {},
    model: SnippetEditorScreenViewModel = viewModel()
) {
    // Both calls sit in the composable body, so they run on every recomposition, not once.
    SnippetEditorScreenViewModel.register(model)
    model.setInPanel(inPanel)
    val keyboardController = LocalSoftwareKeyboardController.current

    val hasUnsavedChanges by model.hasUnsavedChanges.collectAsStateWithLifecycle()
    // Keyed on the value, so the parent is told only when the flag flips, not on every
    // recomposition.
    LaunchedEffect(hasUnsavedChanges) {
        onHasUnsavedChanges(hasUnsavedChanges)
    }

    LaunchedEffect(id) {
        // Report an item id derived from the snippet id, or null for a new snippet
        if (id != null) {
            // String.hashCode gives an Int, and toLong widens it with its sign kept, so a negative
            // hash stays negative.
            onEditingIdChanged("snippet$id".hashCode().toLong())
        } else {
            onEditingIdChanged(null)
        }
    }

    model.fragmentActions.CollectEvents { action ->
        when (action) {
            // Finish closes the editor first and then tells the caller that data may have changed.
            SnippetEditorScreenViewModel.FragmentAction.Finish -> {
                onBackClick()
                onDataChanged()
            }

            is SnippetEditorScreenViewModel.FragmentAction.SelectPackage -> {
                onNavigateToSelectPackage(action.packageId)
            }

            is SnippetEditorScreenViewModel.FragmentAction.SnippetSaved -> {
                // Hands the saved snippet's id back through onSnippetSelected, which also leaves
                // the screen, and then reports a data change.
                onSnippetSelected(action.snippetId)
                onDataChanged()
            }

            is SnippetEditorScreenViewModel.FragmentAction.SelectDefaultHosts -> {
                onNavigateToSelectDefaultHosts(action.packageId, action.hostIds)
            }
        }
    }

    // Keyed on the id, so the action is sent again only when a different package arrives; null
    // means nothing was picked.
    LaunchedEffect(selectedPackageId) {
        selectedPackageId?.let {
            model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.PackageSelected(it))
        }
    }

    // Same pattern as the package pick: a new list re-sends DefaultHostsSelected, and null sends
    // nothing.
    LaunchedEffect(selectedDefaultHostsIds) {
        selectedDefaultHostsIds?.let {
            model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.DefaultHostsSelected(it))
        }
    }

    val isSaveEnabled by model.isSaveEnabled.collectAsStateWithLifecycle()

    // Leaving (Back or the bar's back button) with unsaved changes asks first.
    var askDiscard by remember { mutableStateOf(false) }
    // The top bar's back button uses onLeave, which opens the dialog only when there are unsaved
    // changes and otherwise leaves at once.
    val onLeave = { if (hasUnsavedChanges) askDiscard = true else onBackClick() }
    // Enabled only with unsaved changes; otherwise system Back falls to the next enabled handler
    // instead of calling onBackClick.
    BackHandler(enabled = hasUnsavedChanges) { askDiscard = true }
    if (askDiscard) {
        // Dismissing only hides the dialog; discarding hides it and then leaves through
        // onBackClick, dropping the edits.
        DiscardUnsavedChangesDialog(
            onDismiss = { askDiscard = false },
            onDiscard = {
                askDiscard = false
                onBackClick()
            }
        )
    }

    // A null id means a new snippet, which also decides whether a stored snippet is put into the
    // fragment arguments below.
    val title = if (id == null) {
        stringResource(R.string.snippet_new)
    } else {
        stringResource(R.string.snippet_edit)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            SnippetEditorTopAppBar(
                onBackClick = onLeave,
                onSaveClick = {
                    model.sendComposeAction(SnippetEditorScreenViewModel.ComposeAction.Save)
                    keyboardController?.hide()
                },
                saveEnabled = isSaveEnabled,
                isFromPicker = vaultShouldBeLocked,
                title = title,
                isInPanel = inPanel
            )
        }
    ) { innerPaddings ->
        val arguments = Bundle().apply {
            // Bundle.putLong takes a primitive, so a null package id or encryption target is
            // written as -1L.
            putBoolean("bundle_vault_should_be_locked", vaultShouldBeLocked)
            if (packageId != null) {
                putLong("bundle_package_id_key", packageId)
            } else {
                putLong("bundle_package_id_key", -1L)
            }

            if (targetEncryptedWith != null) {
                putLong(
                    "bundle_encrypted_with_value_to_be_locked",
                    targetEncryptedWith
                )
            } else {
                putLong("bundle_encrypted_with_value_to_be_locked", -1L)
            }

            // The panel-terminal flag is always false for this screen.
            putBoolean("bundle_is_panel_terminal_key", false)
        }
        // Both branches show the same fragment type; only the edit branch adds the stored snippet.
        if (id == null) {
            AndroidFragment<SnippetEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = arguments
            )
        } else {
            // The snippet is looked up by local id through the DB adapter while composing, and its
            // result is stored as a Serializable argument.
            arguments.putSerializable(
                "bundle_snippet_key",
                AppComponents.get().snippetDbAdapter().getItemByLocalId(id)
            )
            AndroidFragment<SnippetEditorScreen>(
                modifier = modifier.padding(innerPaddings),
                arguments = arguments
            )
        }
    }
}

/**
 * Draws the editor's top bar: the colour depends on panel mode, and the Save action appears only
 * while saving is allowed.
 */
@Composable
private fun SnippetEditorTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    saveEnabled: Boolean,
    isFromPicker: Boolean,
    title: String,
    isInPanel: Boolean
) {
    // In a panel the bar takes the background colour, otherwise the surface colour.
    val colors = if (isInPanel) {
        TopAppBarDefaults.topAppBarColors(
            containerColor = ExtendedThemeAccessor.extendedColors.background
        )
    } else {
        TopAppBarDefaults.topAppBarColors(
            containerColor = ExtendedThemeAccessor.extendedColors.surface
        )
    }
    TopAppBar(
        title = {
            Text(
                text = title,
                style = ExtendedThemeAccessor.extendedTypography.topBarTitle
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // Close shows only in a panel when not opened from a picker; every other
                // combination shows a mirrored back arrow.
                Icon(
                    imageVector = if (!isFromPicker && isInPanel) {
                        Icons.Filled.Close
                    } else {
                        Icons.AutoMirrored.Filled.ArrowBack
                    },
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            if (saveEnabled) {
                // When saving is not allowed the Save button is left out entirely rather than
                // shown disabled.
                IconButton(onClick = onSaveClick) {
                    Icon(
                        imageVector = Icons.Outlined.Check,
                        contentDescription = "Save"
                    )
                }
            }
        },
        colors = colors
    )
}

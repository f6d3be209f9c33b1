/*
 * Shows a package-picking fragment inside a Compose scaffold and registers it as a navigation
 * destination. The route reads the current selection from its arguments and renders the screen
 * inside a tablet panel wrapper. When a package is picked, its id is stored under
 * "selected_package_id" in the previous back stack entry's saved state, then the route pops back
 * or dismisses the detail pane. Fragment events travel from the view model's fragmentActions
 * through FragmentActionsEffect to forwardSelectedPackage, which calls the caller's callback.
 */
package app.snippets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import app.common.FragmentActionsEffect
import app.theme.ExtendedThemeAccessor

import com.server.auditor.ssh.client.models.NavigationLong
import com.server.auditor.ssh.client.navigation.PackageSelector
import com.server.auditor.ssh.client.navigation.PackageSelectorArgs
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.get
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel

import ui.compose.components.TabletPanelWrapper

@Composable
fun ComposePackageSelectScreen(
    modifier: Modifier = Modifier,
    inPanel: Boolean,
    selectedPackageId: Long?,
    onBackOrDismiss: () -> Unit = ::doNothing,
    onPackageSelected: (Long) -> Unit = ::ignoreSelectedPackage,
    model: PackageSelectScreenViewModel = viewModel()
) {
    // Binding and the inPanel assignment run on every recomposition, so a changed inPanel argument
    // reaches the existing model without recreating it.
    PackageSelectScreenViewModel.bind(model)
    model.inPanel = inPanel

    val fragmentActions = model.fragmentActions
    val onEvent = { event: PackageSelectScreenViewModel.UiEvent ->
        forwardSelectedPackage(onPackageSelected, event)
    }

    FragmentActionsEffect(
        fragmentActions = fragmentActions,
        onEvent = onEvent
    )

    Scaffold(
        modifier = modifier,
        topBar = {
            PackageSelectTopAppBar(
                onBackOrDismiss = onBackOrDismiss,
                inPanel = inPanel
            )
        }
    ) { paddings ->
        val arguments = PackageSelectorArgs.Builder(false, NavigationLong(selectedPackageId))
            .build()
            .toBundle()

        // The arguments bundle wraps selectedPackageId in NavigationLong, so a null id still
        // produces a bundle. It is rebuilt each time the content lambda recomposes.
        AndroidFragment<PackageSelector>(
            modifier = modifier.padding(paddings),
            arguments = arguments
        )
    }
}

/**
 * Default for onBackOrDismiss, so callers that don't need a back action can omit it.
 */
private fun doNothing() = Unit

/**
 * Default for onPackageSelected; the chosen id is dropped when no callback is given.
 */
private fun ignoreSelectedPackage(packageId: Long) = Unit

private fun forwardSelectedPackage(
    onPackageSelected: (Long) -> Unit,
    event: PackageSelectScreenViewModel.UiEvent
) {
    // Only SelectedPackage events reach the callback, which receives their packageId unchanged.
    when (event) {
        is PackageSelectScreenViewModel.UiEvent.SelectedPackage -> {
            onPackageSelected(event.packageId)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageSelectTopAppBar(
    onBackOrDismiss: () -> Unit,
    inPanel: Boolean
) {
    // The bar takes the panel background when shown in a panel and the normal background
    // otherwise, so it matches the surface around it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (inPanel) {
            ExtendedThemeAccessor.extendedColors.panelBackground
        } else {
            ExtendedThemeAccessor.extendedColors.background
        }
    )

    // Title and back icon are shared composable lambdas cast from PackageSelectSingletons;
    // pressing the icon runs onBackOrDismiss.
    TopAppBar(
        title = PackageSelectSingletons.INSTANCE.barTitle as @Composable () -> Unit,
        navigationIcon = {
            IconButton(
                content = PackageSelectSingletons.INSTANCE.backIcon as @Composable () -> Unit,
                onClick = onBackOrDismiss
            )
        },
        colors = colors
    )
}

fun NavGraphBuilder.registerSelectPackageRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit
) {
    // The same fade is used for enter, exit, pop-enter and pop-exit, so forward and back
    // navigation look alike.
    composable<SnippetsNavGraphRoute.SelectPackageRoute>(
        enterTransition = { FadeTransitions.enterTransition },
        exitTransition = { FadeTransitions.exitTransition },
        popEnterTransition = { FadeTransitions.enterTransition },
        popExitTransition = { FadeTransitions.exitTransition },
    ) { backStackEntry ->
        val arguments = backStackEntry.toRoute<SnippetsNavGraphRoute.SelectPackageRoute>()
        // A non-null value here means this entry's own saved state received a package id, for
        // example from a screen opened on top of it.
        val selectedPackageId = backStackEntry.get<Long>("selected_package_id")

        // A package chosen on a nested screen is handed on to the previous entry.
        LaunchedEffect(selectedPackageId) {
            if (selectedPackageId != null) {
                // The id is written to the previous entry before popping so that screen can read
                // it once it is on top again. With no previous entry the write is skipped and only
                // the pane is dismissed.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "selected_package_id",
                    selectedPackageId
                )

                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            }
        }

        // inPanel comes from the navigationSuiteType parameter.
        TabletPanelWrapper(navigationSuiteType = navigationSuiteType) { type ->
            val inPanel = navigationSuiteType == NavigationSuiteType.c

            val onBackOrDismiss: () -> Unit = {
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            }

            // Same hand-off as the effect above: store the id on the previous entry, then pop, or
            // dismiss the pane when nothing is behind this entry.
            val onPackageSelected: (Long) -> Unit = { packageId: Long ->
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "selected_package_id",
                    packageId
                )

                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    dismissDetailPane()
                }
            }

            // The initially selected package comes from the route's targetEncryptedWith field.
            ComposePackageSelectScreen(
                modifier = Modifier.fillMaxWidth(),
                inPanel = inPanel,
                selectedPackageId = arguments.targetEncryptedWith,
                onBackOrDismiss = onBackOrDismiss,
                onPackageSelected = onPackageSelected
            )
        }
    }
}

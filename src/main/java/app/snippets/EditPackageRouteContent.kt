/*
 * Shows the package editor for an EditPackageRoute. It derives the panel flag from the navigation
 * suite type. Both exits, back and package selection, end in the same pop-or-dismiss step.
 */
package app.snippets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute

/**
 * Both exit callbacks hide the keyboard first. They then pop the back stack if an earlier entry
 * exists, and otherwise dismiss the detail pane.
 */
@Composable
fun EditPackageRouteContent(
    route: SnippetsNavGraphRoute.EditPackageRoute,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    onEditingIdChanged: (Int?) -> Unit,
    onHasUnsavedChanges: (Boolean) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    navController: NavController,
    dismissDetailPane: () -> Unit
) {
    val packageId = route.id
    // True only for NavigationSuiteType.c; the editor uses it to pick top bar colors and the close
    // icon.
    val isInPanel = navigationSuiteType == NavigationSuiteType.c
    val isFromPicker = route.isFromPicker

    composePackageEditorScreen(
        packageId = packageId,
        isInPanel = isInPanel,
        isFromPicker = isFromPicker,
        modifier = Modifier.fillMaxSize(),
        onDataChanged = onDataChanged,
        onEditingIdChanged = onEditingIdChanged,
        onHasUnsavedChanges = onHasUnsavedChanges,
        onBackClick = {
            keyboardController?.hide()
            // Возврат назад по стеку, иначе закрываем панель деталей
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                dismissDetailPane()
            }
        },
        onPackageSelected = { selectedPackageId ->
            // Передаем выбранный пакет предыдущему экрану
            navController.previousBackStackEntry?.savedStateHandle?.set("selected_package_id", selectedPackageId)
            keyboardController?.hide()
            if (navController.previousBackStackEntry != null) {
                // The id is written into the previous entry's saved state under
                // "selected_package_id" before popping, so that screen can read it when shown
                // again; with no previous entry the id goes nowhere.
                navController.popBackStack()
            } else {
                dismissDetailPane()
            }
        }
    )
}

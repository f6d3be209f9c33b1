/*
 * Maps the select-snippet route to ComposeSnippetSelectScreen and turns its back, navigate and
 * select callbacks into NavHostController calls. Back and selection both pop when there is a
 * previous back-stack entry and call onDismiss when there is none.
 */
package app.snippets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute

/**
 * Bridges the [SnippetsNavGraphRoute.SelectSnippetRoute] to the
 * [ComposeSnippetSelectScreen] composable.
 */
@Composable
internal fun SnippetSelectRouteContent(
    route: SnippetsNavGraphRoute.SelectSnippetRoute,
    navigationSuiteType: NavigationSuiteType,
    navController: NavHostController,
    onDismiss: () -> Unit,
) {
    // isSelecting is true only for NavigationSuiteType.c, and the route's targetEncryptedWith
    // becomes the screen's selectedId.
    ComposeSnippetSelectScreen(
        modifier = Modifier.fillMaxSize(),
        isSelecting = navigationSuiteType == NavigationSuiteType.c,
        selectedId = route.targetEncryptedWith,
        navigationSuiteType = navigationSuiteType,
        onBack = { popBackOrDismiss(navController, onDismiss) },
        onNavigate = { navigateToResult(navController, it) },
        onSelectedSnippet = { snippetId -> saveSelectionAndPop(navController, onDismiss, snippetId) },
    )
}

private fun popBackOrDismiss(navController: NavHostController, onDismiss: () -> Unit) {
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        onDismiss()
    }
}

private fun navigateToResult(navController: NavHostController, route: Any) {
    navController.navigate(route)
}

/**
 * The ID is written under "selected_snippet_id", the key SelectedSnippetSaver also uses. With no
 * previous entry nothing is stored, and only onDismiss runs.
 */
private fun saveSelectionAndPop(navController: NavHostController, onDismiss: () -> Unit, snippetId: Long) {
    navController.previousBackStackEntry?.savedStateHandle?.set(
        "selected_snippet_id",
        snippetId,
    )
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    } else {
        onDismiss()
    }
}

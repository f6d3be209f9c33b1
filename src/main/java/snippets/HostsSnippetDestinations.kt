/*
 * Exposes snippet navigation registrations as NavGraphBuilder extensions that share one parameter
 * list, so the hosts screen can call all five in the same way. The editor and run destinations
 * forward to the app.snippets registrations. The other three return Unit without touching the
 * graph. The dialog passes its two callbacks straight to the compose snippets dialog.
 */
package snippets

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.o1_2
import androidx.navigation.r1_2
import app.snippets.ComposeRunSnippetHostsSelectScreenKt
import app.snippets.registerEditSnippetRoute

/*
 * The snippet destinations of the hosts detail pane and the discard dialog, under the names the
 * hosts screen imports. The details, package and history screens are outside the build: their
 * destinations register nothing until they are in.
 */

@Composable
fun DiscardUnsavedChangesDialog(onDismiss: () -> Unit, onDiscard: () -> Unit) =
    com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog(onDismiss, onDiscard)

/**
 * onDataChanged is passed by position and dismissDetailPane by name; navController and
 * navigationSuiteType go through unchanged.
 */
fun NavGraphBuilder.registerSnippetEditorDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = registerEditSnippetRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane = dismissDetailPane)

/**
 * Takes the same arguments as the editor registration so callers stay uniform, but reads none of
 * them.
 */
fun NavGraphBuilder.registerSnippetDetailsDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = Unit

fun NavGraphBuilder.registerSnippetPackageDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = Unit

/**
 * The builder and controller are cast to o1_2 and r1_2, and such a cast throws ClassCastException
 * if the runtime object is not that type. The suite type goes as its description string, and both
 * callbacks are wrapped in new lambdas that call the given ones.
 */
fun NavGraphBuilder.registerSnippetRunDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeRunSnippetHostsSelectScreenKt.registerSelectRunSnippetHostsRoute(
    this as o1_2, navController as r1_2, navigationSuiteType.description, { onDataChanged() }, { dismissDetailPane() },
)

fun NavGraphBuilder.registerSnippetHistoryDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = Unit

package app.snippets

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.o1_2
import androidx.navigation.r1_2

/*
 * The snippets detail pane's run destinations under the names SnippetsScreen registers them by:
 * picking the hosts to run a snippet on (SelectRunSnippetHostsRoute) and filling in its variables
 * (SetupSnippetVariablesRoute), and the run on those hosts (ExecuteSnippetConnectionsRoute). The snippets graph (SnippetsNavGraphRoute) has no history or share
 * route, so those two register nothing.
 */

fun NavGraphBuilder.registerSelectHostsRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    ComposeRunSnippetHostsSelectScreenKt.registerSelectRunSnippetHostsRoute(
        this as o1_2, navController as r1_2, navigationSuiteType.description, { onDataChanged() }, { dismissDetailPane() },
    )
    // The run that the host selection leads to.
    registerExecuteSnippetConnectionsRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
}

fun NavGraphBuilder.registerSnippetVariablesRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = ComposeSnippetVariableSetupScreen.registerRoute(this, navController, navigationSuiteType.description, onDataChanged, dismissDetailPane)

fun NavGraphBuilder.registerSnippetHistoryRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = Unit

fun NavGraphBuilder.registerShareSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) = Unit

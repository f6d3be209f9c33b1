/*
 * Registers the snippet-run destination in the snippets navigation graph. On each visit it
 * rebuilds the route from the back-stack entry. It reads the title, the summary and the cancelable
 * flag from a view model as lifecycle-aware state. It hosts ExecuteSnippetFragment with arguments
 * built once per route. The bar's buttons only send actions to the view model; the screen is left
 * only when the view model emits on fragmentActions, not in the button handlers.
 */
package app.snippets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.terminals.ExecuteSnippetFragment
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.FadeTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel
import ui.compose.events.CollectEvents

/**
 * The run of a snippet on the hosts picked for it (ExecuteSnippetConnectionsRoute): the
 * ExecuteSnippetFragment opens a session per host and runs the script; the bar shows its title
 * and summary ("1 of 2 completed, 1 error") with Cancel while sessions run, Done when all finished. Closing leaves the detail pane.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.registerExecuteSnippetConnectionsRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    composable<SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute>(
        enterTransition = { FadeTransitions.enterTransition },
        exitTransition = { FadeTransitions.exitTransition },
    ) { entry ->
        val route = entry.toRoute<SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute>()
        // viewModel() scopes the model to this back-stack entry, so the title, summary and mode
        // last through recomposition and configuration changes while the route stays on the stack.
        val model: ExecuteSnippetConnectionsScreenViewModel = viewModel()
        val title by model.screenTitle.collectAsStateWithLifecycle()
        val summary by model.summaryStatus.collectAsStateWithLifecycle()
        val isCancelable by model.isCancelableMode.collectAsStateWithLifecycle()
        // Every event, whatever its content, first reports changed data and then leaves.
        // popBackStack returns false when nothing is left to pop, for example when this route is
        // the detail pane's only entry, and then the whole detail pane is dismissed instead.
        model.fragmentActions.CollectEvents {
            onDataChanged()
            if (!navController.popBackStack()) dismissDetailPane()
        }
        // Keyed on route, so the Bundle is built once per destination and not on each
        // recomposition. The host ids are turned with toInt into the Int list that the fragment
        // factory takes.
        val arguments = remember(route) {
            ExecuteSnippetFragment.newRunningHostsInstance(
                SnippetItem(route.script, route.snippetId),
                route.closeAfterRun,
                ArrayList(route.hostIds.map { it.toInt() }),
            ).requireArguments()
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(title)
                            // While the summary string is empty the summary line is left out, so
                            // the title stands alone.
                            if (summary.isNotEmpty()) Text(summary)
                        }
                    },
                    actions = {
                        if (isCancelable) {
                            TextButton(onClick = { model.sendComposeAction(ExecuteSnippetConnectionsScreenViewModel.ComposeAction.Cancel) }) {
                                Text(stringResource(R.string.cancel))
                            }
                        } else {
                            TextButton(onClick = { model.sendComposeAction(ExecuteSnippetConnectionsScreenViewModel.ComposeAction.Close) }) {
                                Text(stringResource(R.string.done))
                            }
                        }
                    },
                )
            },
        ) { innerPaddings ->
            AndroidFragment<ExecuteSnippetFragment>(modifier = Modifier.padding(innerPaddings), arguments = arguments)
        }
    }
}

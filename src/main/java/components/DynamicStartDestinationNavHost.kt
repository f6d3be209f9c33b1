package components

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.TerminalDynamicStartDestinationNavHost

/**
 * The detail pane's navigation host of the list-detail screens: it starts at key (the route of the
 * opened entity) and starts over when the key changes; a null key shows nothing.
 */
@Composable
fun DynamicStartDestinationNavHost(key: Any?, builder: NavGraphBuilder.(NavHostController) -> Unit) {
    TerminalDynamicStartDestinationNavHost(key, builder)
}

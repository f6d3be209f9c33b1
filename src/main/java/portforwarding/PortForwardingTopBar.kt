package portforwarding

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * A wizard step's top bar: the step's title, and back (or close, with isClose; in a tablet panel
 * the pane is closed the same way).
 */
@Composable
fun PortForwardingTopBar(isClose: Boolean = false, inPanel: Boolean, title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { TextButton(onClick = onBack) { Text(if (isClose || inPanel) "Close" else "Back") } },
    )
}

/** The same bar as the intermediate host step names it. */
@Composable
fun TopBar(inPanel: Boolean, selectedTitle: String, onBack: () -> Unit) = PortForwardingTopBar(false, inPanel, selectedTitle, onBack)

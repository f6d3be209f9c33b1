package portforwarding

import androidx.compose.runtime.Composable

/** The wizard step's top bar (PortForwardingTopBar) as the destination host step names it. */
@Composable
fun PanelHeader(isClose: Boolean = false, inPanel: Boolean, title: String, onClose: () -> Unit) =
    PortForwardingTopBar(isClose, inPanel, title, onClose)

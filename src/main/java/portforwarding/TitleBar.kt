package portforwarding

import androidx.compose.runtime.Composable

/** The wizard step's top bar (PortForwardingTopBar) as the dynamic rule's step names it. */
@Composable
fun TitleBar(isClose: Boolean = false, inPanel: Boolean, title: String, onBack: () -> Unit) =
    PortForwardingTopBar(isClose, inPanel, title, onBack)

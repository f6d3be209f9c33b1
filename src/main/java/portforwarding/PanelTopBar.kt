package portforwarding

import androidx.compose.runtime.Composable

/** The wizard step's top bar (PortForwardingTopBar) as the remote destination host step names it. */
object PanelTopBar {
    @JvmStatic
    @Composable
    fun TopBar(isClose: Boolean = false, inPanel: Boolean, title: String, onBack: () -> Unit) =
        PortForwardingTopBar(isClose, inPanel, title, onBack)
}

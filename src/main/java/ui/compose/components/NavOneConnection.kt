package ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hostinfo.os.OsIcons
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle

// The Connections navigation icon with one connection open (Content, compiled Java, calls it).

/** One open connection: its OS icon, 20 dp square, in the collapsed icon's width. */
@Composable
fun NavOneConnection(connectionStyle: ConnectionStyle) {
    Box(Modifier.size(20.dp, 25.dp), contentAlignment = Alignment.Center) {
        Box(Modifier.size(20.dp)) {
            // 8: the border colour left at its default.
            OsIcons.themedOsIcon(connectionStyle.iconRes, connectionStyle.textColor, connectionStyle.backgroundColor, 0L, currentComposer, 0, 8)
        }
    }
}

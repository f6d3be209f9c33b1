package app.sftp.topbar

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2

/** The SFTP top bar's overflow menu: one row per option (a divider between groups); a chosen row gives its id. */
@Composable
@JvmName("OptionsMenu")
fun OptionsMenu(containerColor: Color = Color.Unspecified, menuItems: List<*>, onDismiss: () -> Unit, onItemClick: (Int) -> Unit) {
    DropdownMenu(expanded = true, onDismissRequest = onDismiss, containerColor = containerColor) {
        for (item in menuItems) {
            when (item) {
                is MenuItem2.OptionsItemData -> DropdownMenuItem(text = { Text(item.name) }, onClick = { onItemClick(item.id) })
                is MenuItem2.Divider -> HorizontalDivider()
            }
        }
    }
}

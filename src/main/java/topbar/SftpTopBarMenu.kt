package topbar

import androidx.compose.runtime.Composable
import app.sftp.topbar.OptionsMenu

/** The SFTP top bar's overflow menu (see OptionsMenu): a chosen option gives its id. */
@Composable
fun SftpTopBarMenu(items: List<*>, onDismiss: () -> Unit, onOptionClick: (Int) -> Unit) {
    OptionsMenu(menuItems = items, onDismiss = onDismiss, onItemClick = onOptionClick)
}

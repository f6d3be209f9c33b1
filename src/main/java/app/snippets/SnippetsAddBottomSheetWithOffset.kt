package app.snippets

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import com.server.auditor.ssh.client.R

/**
 * The "+" choices of the snippets list (new package, new snippet) as a menu at offset, a packed
 * IntOffset from the list's corner; the tablet layout shows this in place of the bottom sheet.
 */
@Composable
fun snippetsAddBottomSheetWithOffset(
    offset: Long,
    onDismissRequest: () -> Unit,
    onNewPackageClick: () -> Unit,
    onNewSnippetClick: () -> Unit = {},
) {
    Popup(offset = IntOffset(offset), onDismissRequest = onDismissRequest) {
        DropdownMenu(expanded = true, onDismissRequest = onDismissRequest) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.new_snippet_package_menu_item)) },
                onClick = onNewPackageClick,
                leadingIcon = { Icon(painterResource(R.drawable.ic_snippet_package), contentDescription = null) },
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.snippet_new)) },
                onClick = onNewSnippetClick,
                leadingIcon = { Icon(painterResource(R.drawable.ic_snippets_fam), contentDescription = null) },
            )
        }
    }
}

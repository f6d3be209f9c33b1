package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem
import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2
import com.server.auditor.ssh.client.navigation.ui.compose.SelectionMode
import ui.compose.components.ActionModeTopAppBar
import ui.compose.components.ContextActionsState

/**
 * The action-mode top bar for a list whose selection options are MenuItem2 entries (as
 * TerminalMenuItems makes them): ActionModeTopAppBar shows them by id, and the options it hands
 * to the "more" menu are given back as the list's own entries.
 */
@Composable
fun ActionModeTopBar(
    modifier: Modifier = Modifier,
    state: SelectionMode.ActionMode,
    dismissActionMode: () -> Unit,
    performAction: (Int) -> Unit,
    contextActions: ContextActionsState,
    onDismissContextActions: () -> Unit,
    onShowContextActions: (List<MenuItem2>) -> Unit,
) {
    val options = state.options.filterIsInstance<MenuItem2>()
    val barMode = SelectionMode.ActionMode(
        options.map { if (it is MenuItem2.OptionsItemData) MenuItem.OptionsItemData(it.id) else MenuItem.Divider },
        state.selected,
    )
    val onMore: (List<MenuItem>) -> Unit = { more ->
        val ids = more.filterIsInstance<MenuItem.OptionsItemData>().map { it.id }
        onShowContextActions(options.filter { it !is MenuItem2.OptionsItemData || it.id in ids })
    }
    ActionModeTopAppBar.ActionModeTopAppBar(
        modifier, barMode, dismissActionMode, performAction, contextActions,
        onDismissContextActions, onMore, currentComposer, 0, 0,
    )
}

/*
 * Routes each top bar action of the history screen to the matching CommandHistoryFragment method:
 * a menu item click with its id, leaving selection, or starting it.
 */
package app.history.snippets

import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel.ComposeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands the history screen's top bar clicks to the command list fragment while it lives. */
object ComposeActionsBinder {

    @JvmStatic
    fun bind(fragment: CommandHistoryFragment, composeActions: Flow<ComposeAction>) {
        // Collecting in the fragment's lifecycleScope stops at the fragment's destruction; each
        // bind call starts another collector.
        fragment.lifecycleScope.launch {
            composeActions.collect { action ->
                when (action) {
                    is ComposeAction.MenuItemClicked -> fragment.onActionItemClicked(action.itemId)
                    ComposeAction.ExitActionMode -> fragment.finishSelection()
                    ComposeAction.TopBarActionClick -> fragment.startSelection()
                }
            }
        }
    }
}

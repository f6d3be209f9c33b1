/*
 * Routes each ActionModeEvent from the flow to a fragment method. Finishing the action mode leaves
 * selection mode, an action item click passes its item id to the context menu handler, and a
 * serial connection click opens the active connection. Collection lives in the fragment's
 * lifecycleScope.
 */
package com.server.auditor.ssh.client.fragments.terminals

import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.fragments.terminals.TerminalsRecyclerFragmentViewMode.ActionModeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands the connections screen's top bar clicks to the TerminalsRecyclerFragment while it lives. */
object ComposeActionsCollector {

    @JvmStatic
    fun collect(fragment: TerminalsRecyclerFragment, composeActions: Flow<ActionModeEvent>) {
        // The scope is tied to the fragment, not its view. Calling collect again starts a second
        // collector on the same flow.
        fragment.lifecycleScope.launch {
            composeActions.collect { action ->
                when (action) {
                    // Ending the action mode also ends the list's selection mode.
                    ActionModeEvent.FinishActionMode -> fragment.exitSelectionMode()
                    is ActionModeEvent.OnActionItemClick -> fragment.onContextMenuItemSelected(action.itemId)
                    // Opens the active connection in the fragment.
                    ActionModeEvent.OnSerialConnectionClick -> fragment.openActiveConnection()
                }
            }
        }
    }
}

/*
 * Forwards each ComposeAction emitted by the flow to the matching fragment method: Cancel goes to
 * cancel and Close goes to dispatchCloseAction. Collection runs in the fragment's lifecycleScope
 * and stops when that scope is cancelled.
 */
package com.server.auditor.ssh.client.fragments.terminals

import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel.ComposeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands the run-snippet screen's top bar clicks to the ExecuteSnippetFragment while it lives. */
object ComposeActionsBinder {

    @JvmStatic
    fun bind(fragment: ExecuteSnippetFragment, composeActions: Flow<ComposeAction>) {
        // This uses the fragment's lifecycleScope, not its view lifecycle, so collection continues
        // across view re-creation. Each call to bind starts one more collector.
        fragment.lifecycleScope.launch {
            composeActions.collect { action ->
                when (action) {
                    ComposeAction.Cancel -> fragment.cancel()
                    ComposeAction.Close -> fragment.dispatchCloseAction()
                }
            }
        }
    }
}

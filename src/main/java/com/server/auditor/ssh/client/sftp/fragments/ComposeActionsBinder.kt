package com.server.auditor.ssh.client.sftp.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SftpScreenViewModel.ActionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hands the SFTP screen's top bar actions to the SftpFragment while it lives: menu items to
 * onMenuItemSelected, action-mode items to the pane shown, the end of action mode and host picker
 * refreshes to the panes.
 */
object ComposeActionsBinder {

    @JvmStatic
    fun bind(fragment: SftpFragment, composeActions: Flow<ActionEvent>) {
        fragment.lifecycleScope.launch {
            composeActions.collect { action ->
                // The action-mode items reach the pane shown (phones) or, side by side, the pane with the selection.
                val paged = fragment.view?.findViewById<View>(R.id.view_pager) != null
                when (action) {
                    is ActionEvent.OnOptionsItemSelected -> fragment.onMenuItemSelected(action.itemId)
                    is ActionEvent.OnActionItemClicked -> fragment.setActivePanelMode(action.itemId)
                    ActionEvent.FinishActionMode, ActionEvent.ActionModeDismissed ->
                        if (paged) fragment.refreshActivePanel() else fragment.rebuildOptionsMenu()
                    ActionEvent.UpdateHostPickers, ActionEvent.UpdateMenuItemsVisibility -> fragment.rebuildOptionsMenu()
                }
            }
        }
    }
}

/*
 * Renders the leading icon button of the terminal history top bar and routes its clicks by the
 * shared barState. When topBarState reports ActionMode, the button shows a close icon and a click
 * asks the view model to leave action mode. In every other state it shows a back arrow and a click
 * calls onBack. Both the icon and the click handler branch on the same ActionMode test.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel

internal class HistoryScaffoldContent(
    private val model: TerminalHistoryScreenViewModel,
    private val onBack: () -> Unit,
    private val barState: MutableState<TerminalHistoryScreenViewModel.CommonTopBarState>
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { onTopBarAction(model, onBack, barState) }
        ) {
            // The content description is null, so accessibility services get no label for this
            // button.
            Icon(
                imageVector = when (topBarState(barState)) {
                    is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> Icons.Default.Close
                    else -> Icons.AutoMirrored.Filled.ArrowBack
                },
                contentDescription = null
            )
        }
    }

    /**
     * topBarState is read when the click happens, not when the button was composed, so the branch
     * follows the mode at the moment of the tap.
     */
    private fun onTopBarAction(
        model: TerminalHistoryScreenViewModel,
        onBack: () -> Unit,
        barState: MutableState<TerminalHistoryScreenViewModel.CommonTopBarState>
    ) {
        when (topBarState(barState)) {
            is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> {
                model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.ExitActionMode)
            }

            else -> {
                onBack()
            }
        }
    }

}

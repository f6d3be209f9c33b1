/*
 * Supplies the trailing action button of the history top bar and picks one of two prebuilt icon
 * contents from ComposeTerminalSnippetsDialogSingletons by the shared barState. In ActionMode the
 * button shows the save content and a click calls onBack. Otherwise it shows the add icon and a
 * click sends TopBarActionClick to the view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel

internal class HistoryTopBarActions(
    private val onBack: () -> Unit,
    private val model: TerminalHistoryScreenViewModel,
    private val barState: MutableState<TerminalHistoryScreenViewModel.CommonTopBarState>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        when (topBarState(barState)) {
            is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> {
                IconButton(
                    onClick = { onBack() },
                    content = ComposeTerminalSnippetsDialogSingletons.INSTANCE.saveLambda as @Composable () -> Unit
                )

            }

            else -> {
                IconButton(
                    onClick = { model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.TopBarActionClick) },
                    content = ComposeTerminalSnippetsDialogSingletons.INSTANCE.addIconLambda as @Composable () -> Unit
                )
            }
        }
    }

}

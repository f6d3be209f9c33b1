package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.RenameConnectionDialogState

// The connections tab bar's dialogs under the names it calls them by: the first-commit screens that show them.

/** The quick connect screen (QuickConnectScreenKt), shown while visible. */
@Composable
fun QuickConnectDialog(visible: Boolean, onDismissRequest: () -> Unit) {
    QuickConnectScreenKt.QuickConnectScreen(visible, st.a_2<Unit> { onDismissRequest() }, currentComposer as androidx.compose.runtime.l_2, 0)
}

/** The in-app messages (NotificationsScreenKt), shown while visible. */
@Composable
fun NotificationsDialog(visible: Boolean, onDismissRequest: () -> Unit) {
    NotificationsScreenKt.NotificationsScreen(visible, onDismissRequest, currentComposer, 0)
}

/** The snippets and command history of the terminal (ComposeTerminalSnippetDialog). */
@Composable
fun SnippetsDialog(visible: Boolean, onDismissRequest: () -> Unit, onSnippetExecute: (String) -> Unit, historyCommands: List<String>) {
    ComposeTerminalSnippetDialog(visible, onDismissRequest, onSnippetExecute, historyCommands)
}

/** The SFTP browser of a connection (ComposeTerminalSftpDialog). */
@Composable
fun SftpDialog(visible: Boolean, onDismissRequest: () -> Unit, connection: Connection) {
    ComposeTerminalSftpDialog(visible, onDismissRequest, connection)
}

/** Renames a connection's tab: a field with its name, Save and Cancel; shown while state is not null. */
@Composable
fun RenameConnectionDialog(
    state: RenameConnectionDialogState?,
    onRename: (Long, String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (state == null) return
    val name = remember(state) { mutableStateOf(state.name) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onRename(state.connectionId, name.value)
                onDismissRequest()
            }) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.change_page_title_menu_item)) },
        text = {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                label = { Text(stringResource(R.string.change_page_title_menu_item)) },
                singleLine = true,
            )
        },
    )
}

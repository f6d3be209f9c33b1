package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The keychain's discard-unsaved-changes dialog: hidden, or shown for the detail entry to open next. */
sealed interface DiscardUnsavedChangesDialogState {
    data object Hidden : DiscardUnsavedChangesDialogState

    data class Visible(val destination: Any?) : DiscardUnsavedChangesDialogState
}

/** Asks whether to drop the editor's unsaved changes: Keep editing dismisses, Discard drops them. */
@Composable
fun DiscardUnsavedChangesDialog(onDismiss: () -> Unit, onDiscard: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDiscard) { Text("Discard") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Keep editing") } },
        title = { Text("Discard unsaved changes?") },
    )
}

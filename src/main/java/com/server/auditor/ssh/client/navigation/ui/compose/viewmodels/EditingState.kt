package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/** The entry open in a detail pane (null when none) and whether it has unsaved changes. */
data class EditingState(
    val editingId: Long? = null,
    val hasUnsavedChanges: Boolean = false,
)

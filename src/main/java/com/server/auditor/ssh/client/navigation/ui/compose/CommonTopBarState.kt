package com.server.auditor.ssh.client.navigation.ui.compose

/** What a list screen's top bar shows: its normal bar, or the action-mode bar with a title and actions. */
sealed class CommonTopBarState {
    data object BaseMode : CommonTopBarState()

    data class ActionMode(val title: String, val menuItems: List<MenuItem2> = emptyList()) : CommonTopBarState()
}

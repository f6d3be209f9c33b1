package ui.compose.components

import com.server.auditor.ssh.client.navigation.ui.compose.MenuItem2

/** Whether the action-mode "more" menu is open, and with which options. */
sealed interface ContextActionsState {
    data object Hidden : ContextActionsState

    /** A state in which the menu shows options. */
    sealed interface OptionsMenuView : ContextActionsState {
        val options: List<MenuItem2>
    }

    data class Shown(override val options: List<MenuItem2>) : OptionsMenuView
}

package com.server.auditor.ssh.client.navigation.ui.compose

/** An entry of the action-mode menu: an option with its menu id, or a divider. */
sealed interface MenuItem {
    data class OptionsItemData(val id: Int) : MenuItem

    data object Divider : MenuItem
}

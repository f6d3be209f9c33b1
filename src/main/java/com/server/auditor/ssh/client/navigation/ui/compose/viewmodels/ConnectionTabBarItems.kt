package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.graphics.Color

/** One open terminal connection's tab: its title, id, OS icon, colours and whether it is selected. */
data class ConnectionTabItemData(
    val title: String,
    val connectionId: Long,
    val iconRes: Int,
    val textColor: Color,
    val backgroundColor: Color,
    val cursorColor: Color,
    val isSelected: Boolean,
)

/** A tab of the connections tab bar: the Vaults and SFTP tabs, then one per connection. */
sealed class ConnectionTabItem {
    /** The colour of the selected connection tab, which the static tabs take as their accent; null when none. */
    data class VaultsTab(val isSelected: Boolean, val selectedColor: Color?) : ConnectionTabItem()

    data class SftpTab(val isSelected: Boolean, val selectedColor: Color?) : ConnectionTabItem()

    data class ConnectionTab(val data: ConnectionTabItemData) : ConnectionTabItem()
}

/** The tabs of the connections tab bar, in order. */
data class ConnectionTabBarItems(val items: List<ConnectionTabItem>)

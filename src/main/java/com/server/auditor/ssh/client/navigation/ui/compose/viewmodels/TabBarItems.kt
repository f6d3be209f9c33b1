package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.compose.ui.graphics.Color

/** An item of the connections tab bar. */
sealed class TabBarItem {
    /** The Vaults (terminal screen's back) button, in the selected connection's colour when one is. */
    data class TerminalItem(val isSelected: Boolean, @get:JvmName("getColor") val color: Color?) : TabBarItem()

    data class SftpItem(val isSelected: Boolean, @get:JvmName("getColor") val color: Color?) : TabBarItem()

    /** An open connection's tab. */
    data class AddItem(val style: ConnectionStyle) : TabBarItem()

    /** Holds a tab's place while its connection is still being set up. */
    data object Placeholder : TabBarItem()
}

/** The items of the tab bar, in order. */
data class TabBarItemsState(val items: List<TabBarItem>)

/** The items the tab bar composable is given. */
data class ConnectionTabItemList(val items: List<TabBarItem>)

/** The connection tabs of the tab strip. */
data class TabBarState(val styles: List<ConnectionStyle>)

/** The open connections that the Connections navigation icon shows. */
data class ConnectionStyles(val styles: List<ConnectionStyle>)

/** The open connections' styles as the navigation icon collects them. */
data class ConnectionStylesState(val connectionStyles: List<ConnectionStyle>)

package com.valmenex.termius.libtermius.wrappers

import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItems
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItem

/** The look of the selected connection tab, which the terminal screen takes on. */
data class SelectedConnectionStyle(
    val connectionId: Long,
    val textColor: Color,
    val backgroundColor: Color,
    val cursorColor: Color,
)

/**
 * What the tab bar has selected: the connection's style (null when the Vaults or SFTP tab is), the
 * selected tab's position (-1 when none) and the colours the surrounding screen takes.
 */
data class SelectedConnectionData(
    val selectedConnectionStyle: SelectedConnectionStyle? = null,
    val selectedPosition: Int = -1,
    val terminalUIColor: Color? = null,
    val themeBackground: Color? = null,
)

/** The selection of these tabs; null while there are no tabs at all. */
fun ConnectionTabBarItems.toSelectedConnectionData(): SelectedConnectionData? {
    if (items.isEmpty()) return null
    val position = items.indexOfFirst {
        when (it) {
            is ConnectionTabItem.VaultsTab -> it.isSelected
            is ConnectionTabItem.SftpTab -> it.isSelected
            is ConnectionTabItem.ConnectionTab -> it.data.isSelected
        }
    }
    val selected = (items.getOrNull(position) as? ConnectionTabItem.ConnectionTab)?.data
        ?: return SelectedConnectionData(selectedPosition = position)
    return SelectedConnectionData(
        SelectedConnectionStyle(selected.connectionId, selected.textColor, selected.backgroundColor, selected.cursorColor),
        position,
        selected.textColor,
        selected.backgroundColor,
    )
}

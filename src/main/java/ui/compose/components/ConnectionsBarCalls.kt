@file:JvmName("ConnectionsBarCalls")

package ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItemList
import vaults.VaultsSelectorState

// Kotlin's form of the connection-bar composables that this package holds as compiled Java
// (ConnectionsTabBarKt, VaultsTopBarBackNavItemKt); each hands its arguments on in order.

/** The tab bar of open connections, with the vaults, SFTP and add tabs and each tab's menu. */
@Composable
fun ConnectionsTabBar(
    connectionTabBarItems: ConnectionTabItemList,
    vaultsSelectorState: VaultsSelectorState,
    selectedId: Long?,
    selectedColor: Color?,
    defaultColor: Color?,
    isExpanded: Boolean,
    onVaultsClick: () -> Unit,
    onTabSelected: (Long) -> Unit,
    showTerminalPopup: Boolean,
    onUpdateShowMorePopup: (Boolean) -> Unit,
    isTabActive: Boolean,
    onAddClick: () -> Unit,
    onCloneClick: (Long) -> Unit,
    onChangeTitleClick: (Long) -> Unit,
    onChangeColorSchemeClick: (Long) -> Unit,
    onCloseClick: (Long) -> Unit,
    onSftpClick: () -> Unit,
    visibility: VisibilityLevel,
    onBadgeClick: () -> Unit,
) {
    ConnectionsTabBarKt.ConnectionsTabBar(
        connectionTabBarItems, vaultsSelectorState, selectedId, selectedColor, defaultColor, isExpanded, onVaultsClick,
        onTabSelected, showTerminalPopup, onUpdateShowMorePopup, isTabActive, onAddClick, onCloneClick, onChangeTitleClick,
        onChangeColorSchemeClick, onCloseClick, onSftpClick, visibility, onBadgeClick, currentComposer, 0, 0, 0,
    )
}

/** The back item of a vaults top bar; isRoot left out takes the compiled item's default. */
@Composable
fun VaultsTopBarBackNavItem(isRoot: Boolean? = null, vaultsSelectorState: VaultsSelectorState, onBackClick: () -> Unit) {
    VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem(
        isRoot ?: false, vaultsSelectorState, { onBackClick(); dt.Unit.a }, currentComposer, 0, if (isRoot == null) 1 else 0,
    )
}

@file:JvmName("SftpVaultsTopBarCalls")

package app.sftp.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode
import vaults.VaultsSelectorState

/**
 * Kotlin's form of the compiled SftpVaultsTopBarKt: the SFTP top bar (action mode or the vaults
 * bar), its arguments handed on in order.
 */
@Composable
fun SftpVaultsTopBarContent(
    modifier: Modifier = Modifier,
    isTablet: Boolean,
    vaultsSelector: TopBarMode,
    onVaultsSelectionClick: () -> Unit,
    onOptionsItemSelected: (Int) -> Unit,
    onActionItemClicked: (Int) -> Unit,
    onOptionsMenuClose: () -> Unit,
    vaultsSelectorState: VaultsSelectorState,
) {
    SftpVaultsTopBarKt.SftpVaultsTopBarContent(
        modifier, isTablet, vaultsSelector, onVaultsSelectionClick, onOptionsItemSelected, onActionItemClicked,
        onOptionsMenuClose, vaultsSelectorState, currentComposer, 0, 0,
    )
}

package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import vaults.VaultsSelectorState

/**
 * The title of a list outside any package: the vaults shown ("All vaults", or the picked vaults'
 * titles); tapping it opens the vault selector.
 */
@Composable
fun drawContent(vaultsSelectorState: VaultsSelectorState, onEmpty: () -> Unit) {
    val title = if (vaultsSelectorState.isAllVaultsSelected) {
        stringResource(R.string.all_vaults)
    } else {
        vaultsSelectorState.selectedVaults.joinToString { it.title }
    }
    TextButton(onClick = onEmpty) { Text(title, maxLines = 1) }
}

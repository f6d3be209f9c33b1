package app.vaultselector

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import model.VaultBadgeType
import vault.selection.components.VaultSelectionBottomSheetAllVaultsItem
import vault.selection.components.VaultSelectionVaultItemKt
import vaults.VaultsSelectorItems
import vaults.VaultsSelectorState

/**
 * The vault picker of the top bars' vault selector: All vaults, then each of the account's vaults (the selected ones
 * checked; the personal vault offers to enable sync while the account does not sync). A pick goes to onItemClick:
 * null for All vaults.
 */
@Composable
fun VaultsSelectorPopup(
    state: VaultsSelectorState,
    onItemClick: (VaultsSelectorItems.VaultItem?) -> Unit,
    onDismiss: () -> Unit,
) {
    Popup(onDismissRequest = onDismiss) {
        Column {
            VaultSelectionBottomSheetAllVaultsItem.addAllVaultsItem(
                state.isAllVaultsSelected, st.a_2<Unit> { onItemClick(null) }, Modifier, currentComposer, 0, 4,
            )
            state.vaults.forEach { vault ->
                val selected = !state.isAllVaultsSelected && state.selectedVaults.contains(vault)
                val badge = if (vault.id == null && !state.isCloudSyncEnabled) VaultBadgeType.EnableSync else VaultBadgeType.Shared
                VaultSelectionVaultItemKt.VaultItem(
                    vault.title, selected, badge, st.a_2<Unit> { onItemClick(vault) }, Modifier,
                    currentComposer as androidx.compose.runtime.l_2, 0, 16,
                )
            }
        }
    }
}

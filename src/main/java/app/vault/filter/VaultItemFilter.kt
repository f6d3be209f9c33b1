package app.vault.filter

import app.database.VaultDbModel
import app.keys.SshKeyItem
import app.vault.selector.VaultRepositories
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.connections.Connection

/**
 * Keeps the groups and hosts a list may show, by the vault each is encrypted with (encryptedWith;
 * null for items that are in no team vault: the personal vault's). The vaults are given either as the ids the user may
 * see, or as the vaults (VaultDbModel) whose items are to be hidden.
 */
class VaultItemFilter {

    internal fun isVisible(vaults: List<*>, encryptedWith: Long?): Boolean {
        val hidden = vaults.filterIsInstance<VaultDbModel>()
        if (hidden.isNotEmpty() || vaults.isEmpty()) {
            // Vaults not picked in the vault selector (unchecked) hide the personal vault's items too, unless it is picked.
            return hidden.none { it.localId == encryptedWith } && (encryptedWith != null || hidden.all { it.isChecked } || isPersonalPicked())
        }
        return if (encryptedWith == null) isPersonalPicked() else vaults.contains(encryptedWith)
    }

    /** Whether the vault selector has the personal vault picked (alone or with all vaults), as the Vaults home counts its items. */
    private fun isPersonalPicked(): Boolean = HomeScreenViewModel.selectorItems(VaultRepositories.listContainers())
        .any { (item, row) -> item.id == null && row.isChecked }

    fun filterGroups(vaults: List<*>, groups: List<GroupDBModel>): List<GroupDBModel> =
        groups.filter { isVisible(vaults, it.encryptedWith) }

    fun <T : Connection> filterHostItems(vaults: List<*>, hosts: List<T>): List<T> =
        hosts.filter { isVisible(vaults, it.encryptedWith) }

    fun filterIdentities(vaultsList: List<*>, identities: List<Identity>): List<Identity> =
        identities.filter { isVisible(vaultsList, it.encryptedWith) }

    fun filterKeys(vaultsList: List<*>, keys: List<SshKeyItem>): List<SshKeyItem> =
        keys.filter { isVisible(vaultsList, it.encryptedWith) }

    fun filterMultikeys(vaultsList: List<*>, multiKeys: List<SshMultiKeyItem>): List<SshMultiKeyItem> =
        multiKeys.filter { isVisible(vaultsList, it.encryptedWith) }

    companion object {
        private val instance = VaultItemFilter()

        fun getInstance(): VaultItemFilter = instance

        /** An item in no team vault belongs to the personal vault, so it shows when that vault is picked. */
        fun isAccessible(encryptedWith: Long?, isPersonalVault: Boolean): Boolean =
            isPersonalVault && encryptedWith == null

        fun isEncryptedWithAllowed(encryptedWith: Long?, isPersonalVault: Boolean): Boolean =
            isAccessible(encryptedWith, isPersonalVault)

        fun vaultMatches(vaultId: Long?, forSoloMode: Boolean): Boolean = isAccessible(vaultId, forSoloMode)

        /** Whether an item encrypted with encryptedWith is in the vault filterId (already resolved). */
        fun matchesEncryptedWith(encryptedWith: Long?, filterId: Long?): Boolean = encryptedWith == filterId
    }
}

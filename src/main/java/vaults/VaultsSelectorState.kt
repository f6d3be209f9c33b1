package vaults

/**
 * What the vault selector in the top bars shows: the vaults there are, the ones picked (none
 * picked means all), and whether the account syncs at all.
 */
data class VaultsSelectorState @JvmOverloads constructor(
    val isCloudSyncEnabled: Boolean = false,
    val vaults: List<VaultsSelectorItems.VaultItem> = emptyList(),
    val selectedVaults: List<VaultsSelectorItems.VaultItem> = emptyList(),
) {
    val isAllVaultsSelected: Boolean
        get() = selectedVaults.isEmpty() || selectedVaults.size == vaults.size

    val isAllSelected: Boolean
        get() = isAllVaultsSelected

    val isSyncEnabled: Boolean
        get() = isCloudSyncEnabled

    /** A signed-in account is what makes the vaults sync, so the two go together. */
    fun hasAccount(): Boolean = isCloudSyncEnabled
}

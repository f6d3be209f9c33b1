package vaults

/** The entries of the vault selector. */
sealed class VaultsSelectorItems {
    /** One vault: its id (the encryptedWith of its items; null for the personal vault) and its title. */
    data class VaultItem(val id: Long?, val title: String) : VaultsSelectorItems()
}

package app.vault.selector

import vaults.VaultsSelectorItems

/** A row of the vault selector; viewType 0 promo, 1 vault, 2 info. */
abstract class VaultListItem(val viewType: Int)

/** The "add vault" row, an upgrade promo for accounts that cannot add one. */
class PromoItem(val title: String, val subtitle: String) : VaultListItem(0)

/** A vault the user can pick, with what the account may do in it. */
class VaultContainer(
    val vault: VaultsSelectorItems.VaultItem,
    val accessState: VaultAccess,
    val isAccessBadgeVisible: Boolean,
    val isEnabled: Boolean,
) : VaultListItem(1) {
    val title: String
        get() = vault.title
}

/** A line of explanation under the vaults. */
class InfoItem(val title: String, val subtitle: String) : VaultListItem(2)

/** The account's access to a vault. */
sealed class VaultAccess {
    object Granted : VaultAccess()

    /** The plan has to be upgraded first. */
    object Upgrade : VaultAccess()

    /** An invitation waits for an answer. */
    object Pending : VaultAccess()
}

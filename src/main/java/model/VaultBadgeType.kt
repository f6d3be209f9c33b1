package model

/** The badge that a vault row shows at its end in the vault picker. */
sealed class VaultBadgeType {
    data object Shared : VaultBadgeType()
    data object EnableSync : VaultBadgeType()
    data object InviteMembers : VaultBadgeType()
    data object PendingAccess : VaultBadgeType()
}

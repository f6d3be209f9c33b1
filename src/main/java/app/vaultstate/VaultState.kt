package app.vaultstate

/**
 * What the known hosts list shows when it has nothing to list: its empty view (with what a tap
 * on it does), nothing, or the view for a team vault the user cannot open.
 */
sealed class VaultState {
    data class Default(val onClick: (() -> Unit)?) : VaultState()
    object Hidden : VaultState()
    object NoAccess : VaultState()
}

package bp

/**
 * What the port-forwarding list shows when it has nothing to list: nothing (Hidden), the view
 * for a team vault the user cannot open (NoAccess), or the empty list's view with its message.
 */
sealed class VaultState {
    object Hidden : VaultState()
    object NoAccess : VaultState()
    data class Empty(val message: String?) : VaultState()
}

package app.vault

/** What the keychain list shows when it has nothing to list: a text, the no-access view, or nothing. */
sealed class VaultState {
    data class Visible(val text: String) : VaultState()
    object NoAccess : VaultState()
    object None : VaultState()
}

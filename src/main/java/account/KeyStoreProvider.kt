package account

/** The name the password sign-in screen gives the vault key derivation. */
typealias KeyStoreProvider = KeysInteractor

package account

/** The name the 2FA sign-in step gives the derivation of the vault encryption key. */
typealias AccountKeyProvider = KeysInteractor

package crypto

/** The name the 2FA sign-in step gives the store of the vault encryption keys. */
typealias CryptoHelper = rg.EncryptionKeysStore

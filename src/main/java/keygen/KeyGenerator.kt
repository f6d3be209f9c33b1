package keygen

/** The name the password sign-in screen gives the store of the vault encryption key. */
typealias KeyGenerator = rg.EncryptionKeysStore

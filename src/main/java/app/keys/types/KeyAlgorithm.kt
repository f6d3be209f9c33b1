package app.keys.types

/** The security-key (FIDO2) key types, by the name a stored key keeps in its key-type column. */
sealed class KeyAlgorithm(val name: String) {
    object FidoEcdsa : KeyAlgorithm(keytypes.KeyAlgorithm.SkEcdsa.keyTypeName)
    object FidoEd25519 : KeyAlgorithm(keytypes.KeyAlgorithm.SkEd25519.keyTypeName)
}

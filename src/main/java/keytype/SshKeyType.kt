package keytype

/** The security-key (FIDO2) key types, by the name a stored key keeps in its key-type column. */
sealed class SshKeyType(val typeName: String) {
    object FidoEcdsa : SshKeyType(keytypes.KeyAlgorithm.SkEcdsa.keyTypeName)
    object FidoEd25519 : SshKeyType(keytypes.KeyAlgorithm.SkEd25519.keyTypeName)
}

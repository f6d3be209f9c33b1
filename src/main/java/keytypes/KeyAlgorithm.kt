package keytypes

/**
 * The SSH key algorithms that the key generator offers. keyTypeName is what a stored key keeps in
 * its key-type column (the same names as app.keys.types.KeyAlgorithm and keytype.SshKeyType).
 */
sealed class KeyAlgorithm(val keyTypeName: String) {
    object Rsa : KeyAlgorithm("rsa")
    object Dsa : KeyAlgorithm("dsa")
    object Ecdsa : KeyAlgorithm("ecdsa")
    object Ed25519 : KeyAlgorithm("ed25519")
    object SkEcdsa : KeyAlgorithm("sk-ecdsa")
    object SkEd25519 : KeyAlgorithm("sk-ed25519")
    object None : KeyAlgorithm("")
}

package keys

/** Key kinds that the key picker draws with their own icon, by the key-type name a stored key keeps. */
sealed class KeyTypes(val type: String) {
    object Fido : KeyTypes(keytypes.KeyAlgorithm.SkEcdsa.keyTypeName)
}

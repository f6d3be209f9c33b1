/*
 * Holds a public, private and encryption key as byte arrays and gives them value equality, since a
 * data class would otherwise compare arrays by reference.
 */
package app.vault.selector

data class PersonalVaultKeyData(
    val publicKey: ByteArray,
    val privateKey: ByteArray,
    val encryptionKey: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalVaultKeyData

        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!privateKey.contentEquals(other.privateKey)) return false
        if (!encryptionKey.contentEquals(other.encryptionKey)) return false
        return true
    }

    /**
     * Combines the three content hashes with the factor 31, so two instances that pass equals
     * always hash the same.
     */
    override fun hashCode(): Int {
        var result = publicKey.contentHashCode()
        result = 31 * result + privateKey.contentHashCode()
        result = 31 * result + encryptionKey.contentHashCode()
        return result
    }
}

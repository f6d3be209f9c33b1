/*
 * Describes one vault key by its original key id, key bytes, default flag, role and issuer public
 * key, with equality and hashing over array content rather than array identity.
 */
package app.vault.selector

data class VaultKeyData(
    val originalKey: Long,
    val keyContent: ByteArray,
    val isDefault: Boolean,
    val role: String,
    val issuerPublicKeyContent: ByteArray
) {
    // Role and issuer key are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VaultKeyData

        if (originalKey != other.originalKey) return false
        if (!keyContent.contentEquals(other.keyContent)) return false
        return isDefault == other.isDefault
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = originalKey.hashCode()
        result = 31 * result + keyContent.contentHashCode()
        result = 31 * result + isDefault.hashCode()
        return result
    }
}

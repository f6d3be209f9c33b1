package rg

import com.server.auditor.ssh.client.app.TermiusStorage
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps the user's vault encryption key in the app's encrypted storage, where TermiusStorage reads it,
 * with the keys that TermiusStorage's crypto engine reads beside it: the HMAC key and salt (derived from
 * the vault key, so each device of the account has the same) and this device's own local crypto key,
 * salt and IV (made once).
 */
class EncryptionKeysStore {

    fun saveUserEncryptionKey(storage: TermiusStorage, key: ByteArray) {
        // TermiusStorage.getUserEncryptionKey reads this entry.
        storage.keyValueStorage.putValue("user_encryption_key", key)
        storage.keyValueStorage.putValue("user_hmac_key", derive(key, "hmac", 32))
        storage.keyValueStorage.putValue("user_salt", derive(key, "salt", 16))
        if (storage.localCryptoKey == null) {
            val random = SecureRandom()
            storage.keyValueStorage.putValue("local_crypto_key", ByteArray(32).also(random::nextBytes))
            storage.keyValueStorage.putValue("local_crypto_salt", ByteArray(16).also(random::nextBytes))
            storage.keyValueStorage.putValue("local_crypto_iv", ByteArray(16).also(random::nextBytes))
        }
    }

    private fun derive(key: ByteArray, label: String, length: Int): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(label.toByteArray()).copyOf(length)
        }
}

package account

import fh.CryptoParams
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Derives the user's vault encryption key from the password on the device (salted with the e-mail, apart
 * from the login hash that LoginHelper sends), so the server never sees what decrypts the vault.
 */
class KeysInteractor(private val paramsBuilder: CryptoParams.Builder) {

    fun encryptionKey(email: String, password: ByteArray): ByteArray {
        val params = paramsBuilder.build()
        val chars = String(password, Charsets.UTF_8).toCharArray()
        val spec = PBEKeySpec(chars, ("enc:" + email.trim().lowercase()).toByteArray(), params.iterations, params.keyLengthBits)
        chars.fill('\u0000')
        return try {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }
}

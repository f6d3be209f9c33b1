package account

import api.UserApiClient
import apikey.ApiKeyRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import storage.EncryptedKeyValueStorage

/**
 * The steps of signing in that every sign-in screen shares: turns the typed password into the
 * hash the server checks, logs in (or signs up), keeps the API key and starts the first sync.
 */
class LoginHelper {

    /**
     * The password as sent to the server: PBKDF2-HMAC-SHA256 over the password with the e-mail as
     * salt, hex-encoded. The typed password never leaves the device.
     */
    fun authPassword(email: String, password: ByteArray): String {
        val chars = String(password, Charsets.UTF_8).toCharArray()
        val spec = PBEKeySpec(chars, ("auth:" + email.trim().lowercase()).toByteArray(), 100_000, 256)
        chars.fill('\u0000')
        return try {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
                .joinToString("") { "%02x".format(it) }
        } finally {
            spec.clearPassword()
        }
    }

    /** Logs in (createAccount: signs up) and, on success, stores the key and syncs. */
    suspend fun signIn(
        userApiClient: UserApiClient,
        keyValueStorage: EncryptedKeyValueStorage,
        syncServiceHelper: SyncServiceHelper,
        email: String,
        password: ByteArray,
        otpToken: String? = null,
        createAccount: Boolean = false,
    ): UserApiClient.LoginResult {
        val hash = authPassword(email, password)
        val result = if (createAccount) userApiClient.signUp(email, hash) else userApiClient.login(email, hash, otpToken)
        if (result is UserApiClient.LoginResult.Success) {
            ApiKeyRepository.save(keyValueStorage, result.apiKey)
            syncServiceHelper.startProfileAndBulkSync()
        }
        return result
    }
}

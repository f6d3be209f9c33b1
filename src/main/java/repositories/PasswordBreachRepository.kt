package repositories

import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * How often a password appears in known breaches, asked of the range service by k-anonymity: only
 * the first five hex digits of its SHA-1 leave the device.
 */
class PasswordBreachRepository(
    private val apiClientFactory: PasswordBreachApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    /** The count (0: not found); null when the service answered with an error. Throws IOException offline. */
    suspend fun breachCount(password: ByteArray): Int? {
        val hash = MessageDigest.getInstance("SHA-1").digest(password).joinToString("") { "%02X".format(it) }
        val response = withContext(networkDispatcher) {
            apiClientFactory.createPasswordBreachApiClient().getRange(hash.take(5))
        }
        val body = withContext(networkDispatcher) { response.body()?.string() } ?: return null
        return body.lineSequence().map { it.trim().split(':') }
            .firstOrNull { it.size == 2 && it[0].equals(hash.drop(5), ignoreCase = true) }
            ?.get(1)?.toIntOrNull() ?: 0
    }
}

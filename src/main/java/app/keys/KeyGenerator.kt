/*
 * Generates an SSH key pair through Keygen on the nistp521 curve and returns null instead of a key
 * whenever generation throws or yields an empty key string. generateKeyBlocking lets callers
 * outside coroutines wait for that result while the work runs on this instance's single worker
 * thread.
 */
package app.keys

import android.text.TextUtils
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.ErrorLogger

class KeyGenerator {
    // Single worker thread for key generation
    private val scope = Executors.newFixedThreadPool(1)
        .asCoroutineDispatcher()
    suspend fun generateKey(): SshKey? = try {
        Keygen.generateSshKey(
            KeygenOptions().apply {
                includePublicKey = true
                keyType = 2
                curve = "nistp521"
                encoding = 0
            }
        ).takeIf {
            !TextUtils.isEmpty(it.publicKey)
                && !TextUtils.isEmpty(it.privateKey)
        }
    } catch (e: Exception) {
        // The exception is reported to ErrorLogger before the null result is returned.
        null.apply { ErrorLogger.reportException(e) }
    }

    fun generateKeyBlocking(): SshKey? = runBlocking {
        withContext(scope) { generateKey() }
    }

    companion object
}

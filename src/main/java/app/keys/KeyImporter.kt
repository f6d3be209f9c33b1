/*
 * Imports a private key in the background and delivers the resulting key to a callback on the main
 * thread. PuTTY-format keys are converted with their encryption state, and other keys go with the
 * passphrase to Keygen.resetPrivateKeyPassword. Every import runs under one shared Job, which
 * cancel cancels for all of them.
 */
package app.keys

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyImporter {
    private val job = Job()
    fun cancel() = job.cancel()
    fun importKey(privateKey: String, passphrase: String, onResult: (SshKey) -> Unit) {
        CoroutineScope(Dispatchers.Default + job).launch {
            val res = if (Keygen.checkPrivateKeyIsPuttyKey(privateKey))
                Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, Keygen.checkPuttyKeyIsEncrypted(privateKey))
            else
                Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
            withContext(Dispatchers.Main) {
                onResult(res!!)
            }
        }
    }
}

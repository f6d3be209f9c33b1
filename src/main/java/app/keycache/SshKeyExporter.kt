/*
 * Writes an SSH key's public part to a document picked by URI, off the main thread, and reports
 * the outcome through a callback. exportKey starts a coroutine on the main dispatcher, then
 * switches to the injected I/O dispatcher to open the descriptor in write mode and write, flush
 * and close. It returns to main to call onSuccess, and any IOException is logged and routed to
 * onError.
 */
package app.keycache

import android.content.ContentResolver
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

class SshKeyExporter(
    private val ioDispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val exceptionLogger: ErrorLogger
) {

    interface ExportCallback {
        fun onSuccess()
        fun onError()
    }

    fun exportKey(keyToExport: SshKeyDBModel, uri: Uri, callback: ExportCallback) {
        val job = Job()
        val exportScope = CoroutineScope(Dispatchers.Main + job)
        exportScope.launch {
            var fileWriter: SentryFileWriter? = null
            try {
                withContext(ioDispatcher) {
                    contentResolver.openFileDescriptor(uri, "w")?.use {
                        fileWriter = SentryFileWriter(it.fileDescriptor)
                        val exportedSshKeyFile = fileWriter
                        exportedSshKeyFile?.write(keyToExport.publicKey)
                        exportedSshKeyFile?.flush()
                        exportedSshKeyFile?.close()
                        // Clearing fileWriter after the explicit close stops the finally block
                        // from closing it again; it stays set if write, flush or close throws, so
                        // finally closes it then.
                        fileWriter = null
                        it
                    }
                }
                callback.onSuccess()
            } catch (error: IOException) {
                exceptionLogger.logException(error)
                callback.onError()
            } finally {
                try {
                    fileWriter?.close()
                } catch (e: IOException) {
                    exceptionLogger.logException(e)
                }
            }
        }
    }
}

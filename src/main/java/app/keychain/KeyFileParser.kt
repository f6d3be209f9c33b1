package app.keychain

import android.content.Context
import android.net.Uri
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyFileImporter
import kotlinx.coroutines.runBlocking

/**
 * Reads a key or certificate file that the keychain list's import picked, for the Java fragment
 * that waits for the answer: the key editor's file importer, run to its end. Null when the file is
 * not a key (or certificate).
 */
class KeyFileParser {
    private val importer = SshKeyFileImporter()

    fun parseKey(uri: Uri, context: Context): EditKeyData? = runBlocking { importer.importKey(uri, context) }

    fun parseCertificate(uri: Uri, context: Context): EditKeyData? =
        runBlocking { importer.importCertificate(uri, context) }
}

package app.keyselector2

import android.content.Context
import android.net.Uri
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyFileImporter

/** Reads a private key file that the user picked; null when it is not a key. */
class ImportSshKeyUseCase(private val context: Context) {
    suspend operator fun invoke(uri: Uri): EditKeyData? = SshKeyFileImporter().importKey(uri, context)
}

/** Reads an OpenSSH certificate file that the user picked; null when it is not one. */
class ImportCertificateUseCase(private val context: Context) {
    suspend operator fun invoke(uri: Uri): EditKeyData? = SshKeyFileImporter().importCertificate(uri, context)
}

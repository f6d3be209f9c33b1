package com.server.auditor.ssh.client.navigation.sshkey

import android.content.Context
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.valmenex.termius.libtermius.Keygen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a key or certificate file that the user picked. A private key comes back with its public
 * key when it is not encrypted (an encrypted one gets it once its passphrase is given); the label is
 * the file's name. Null when the file is not a key (or certificate).
 */
class SshKeyFileImporter {
    suspend fun importKey(uri: Uri, context: Context): EditKeyData? {
        val text = read(uri, context)?.trim() ?: return null
        if (!Keygen.validatePrivateKeyFormat(text)) return null
        val publicKey = if (Keygen.checkPrivateKeyEncrypted(text)) "" else Keygen.generatePublicFromPrivate(text, null) ?: ""
        val label = uri.lastPathSegment?.substringAfterLast('/') ?: ""
        return EditKeyData(SshKeyDBModel(label, "", text, publicKey), "import_key_action", "", 0)
    }

    suspend fun importCertificate(uri: Uri, context: Context): EditKeyData? {
        val text = read(uri, context) ?: return null
        val certificate = CertificatePasteScreen.read(text)?.certificate ?: return null
        return EditKeyData(null, "import_certificate_action", certificate, 0)
    }

    private suspend fun read(uri: Uri, context: Context): String? = withContext(Dispatchers.IO) {
        runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) } }.getOrNull()
    }
}

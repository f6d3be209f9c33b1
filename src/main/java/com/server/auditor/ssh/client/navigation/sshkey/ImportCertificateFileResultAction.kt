/*
 * Imports a picked certificate file and passes any resulting key data to the presenter.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.app.Activity
import androidx.activity.result.ActivityResult

suspend fun ImportCertificateFileResultAction(result: ActivityResult, screen: SshKeyEditorScreen) {
    val intent = result.data
    val uri = intent?.data ?: return
    // A missing URI or a result other than RESULT_OK ends the call silently.
    if (result.resultCode != Activity.RESULT_OK) return
    val keyDataState = screen.keyImporter.importCertificate(uri, screen.requireContext())
    keyDataState?.let { screen.presenter.updateKeyData(it) }
}

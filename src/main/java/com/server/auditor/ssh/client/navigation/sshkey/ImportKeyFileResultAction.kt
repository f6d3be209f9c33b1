/*
 * Imports a picked private key file and hands any resulting key data to the presenter.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.app.Activity
import androidx.activity.result.ActivityResult

suspend fun ImportKeyFileResultAction(result: ActivityResult, screen: SshKeyEditorScreen) {
    val intent = result.data
    val uri = intent?.data ?: return
    if (result.resultCode != Activity.RESULT_OK) return
    val keyDataState = screen.keyImporter.importKey(uri, screen.requireContext())
    // A null import result leaves the editor unchanged.
    keyDataState?.let { screen.presenter.updateKeyData(it) }
}

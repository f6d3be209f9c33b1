/*
 * Starts a system create-document request for a plain-text file named from the given text plus
 * ".pub".
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.content.Intent

fun SavePublicKeyIntentAction(publicKeyText: String, screen: SshKeyEditorScreen) {
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.setTypeAndNormalize("text/plain")
    intent.putExtra(Intent.EXTRA_TITLE, publicKeyText + ".pub")
    // Nothing is launched while the launcher is null.
    screen.createDocumentLauncher?.launch(intent)
}

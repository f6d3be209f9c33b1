/*
 * Sends the given text as plain text through an ACTION_SEND chooser titled "Email:".
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.content.Intent

fun ShareKeyByEmailAction(publicKeyText: String, screen: SshKeyEditorScreen) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, publicKeyText)
    screen.startActivity(Intent.createChooser(intent, "Email:"))
}

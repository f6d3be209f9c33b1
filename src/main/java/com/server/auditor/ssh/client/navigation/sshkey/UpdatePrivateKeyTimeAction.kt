/*
 * Shows the private key time text in its label, or hides the label when the text is null or empty.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.text.TextUtils
import android.view.View

fun UpdatePrivateKeyTimeAction(privateKeyTime: String?, screen: SshKeyEditorScreen) {
    if (!TextUtils.isEmpty(privateKeyTime)) {
        screen.binding.privateKeyItemTime.text = privateKeyTime
        // Visibility is set only when it is not already VISIBLE.
        if (screen.binding.privateKeyItemTime.visibility != View.VISIBLE) {
            screen.binding.privateKeyItemTime.visibility = View.VISIBLE
        }
    } else {
        screen.binding.privateKeyItemTime.visibility = View.GONE
    }
}

/*
 * Picks the editor toolbar title from the key type: both FIDO2 types get their own title, and the
 * other five share the generic edit-key title.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import com.server.auditor.ssh.client.R
import keytypes.SshCertificateCopier

fun UpdateScreenTitleAction(keyType: SshCertificateCopier, screen: SshKeyEditorScreen) {
    // The when has no else branch, so any new key type must be added here for this to compile.
    val title = when (keyType) {
        SshCertificateCopier.Rsa,
        SshCertificateCopier.Dsa,
        SshCertificateCopier.Ecdsa,
        SshCertificateCopier.Ed25519,
        SshCertificateCopier.Biometric -> screen.getString(R.string.edit_key_title)

        SshCertificateCopier.Fido2Ecdsa,
        SshCertificateCopier.Fido2Ed25519 -> screen.getString(R.string.edit_fido2_key_screen_title)
    }
    screen.toolbarController.updateScreenTitle(title)
}

/*
 * Bridges the two buttons of a KeyActionsFragment to the editor presenter; each callback dismisses
 * the fragment first, then forwards the choice.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import app.keychain.KeyActionsFragment

class DialogActionListener(
    private val fragment: KeyActionsFragment,
    private val screen: SshKeyEditorScreen
) : KeyActionsFragment.Listener {

    override fun onFirstAction() {
        fragment.dismiss()
        screen.presenter.onFirstKeyAction()
    }

    override fun onSecondAction() {
        fragment.dismiss()
        screen.presenter.onSecondKeyAction()
    }
}

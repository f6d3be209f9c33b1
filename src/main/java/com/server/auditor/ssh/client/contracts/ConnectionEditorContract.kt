/*
 * Lists what a presenter can tell a host's connection editor section: open the charset, color
 * scheme, identity and vault pickers, and fill in its identity row piece by piece, meaning mode,
 * icon state, title, username, password and key, each with its hints, inherited names and enabled
 * or required flags. ConnectionEditorViewState implements the same calls so that they can be
 * queued for an editor that attaches later.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import vault.VaultFlowData

/**
 * The view of a connection editor section (SSH or Telnet settings of a host): its identity row,
 * and the pickers it opens through the host editor.
 */
interface ConnectionEditorContract : SnippetCopier {
    fun openCharsetSelector()
    fun openColorSchemeSelector()
    fun openIdentitySelector(groupUid: Long?, showInheritOption: Boolean)
    fun openVaultFlow(vaultFlowData: VaultFlowData, isFromPortForward: Boolean)
    fun showMode(mode: IdentityEditorLayout.Mode)
    fun showIconState(iconState: IdentityEditorLayout.IconState, identityDefined: Boolean)
    fun showIdentityTitle(uuId: String?)
    fun showIdentityEnabled(enabled: Boolean)
    fun showCredentialsMode(credentialsMode: String)
    fun showUsername(username: String?)
    fun showUsernameHint(login: String?)
    fun showUsernameInheritance(inheritanceName: String)
    fun showPassword(password: String?)
    fun showPasswordHint(passwordAuto: String?)
    fun showPasswordInheritance(inheritanceName: String)
    fun showPasswordVisible(passwordVisible: Boolean)
    fun showPasswordEnabled(passwordEnabled: Boolean)
    fun showPasswordRequired(passwordRequire: Boolean)
    fun showPasswordSaveEnabled(passwordSave: Boolean)
    fun showSaveOnActivation(passwordSaveOnActivated: Boolean)
    fun showKeyTitle(value: String?)
    fun showKeyEncrypted(isEncrypted: Boolean)
    fun showKeyInheritance(inheritanceName: String)
    fun showMultikey(isMultikeySupported: Boolean)
}

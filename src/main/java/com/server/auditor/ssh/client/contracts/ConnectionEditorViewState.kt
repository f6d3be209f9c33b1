/*
 * Buffers a connection editor section's view calls in Moxy's command queue, so a presenter can
 * make them whether or not an editor is attached. Each override wraps its call as a command
 * through show or once. The command function applies the strategy to the queue, runs the call on
 * every attached editor, and then lets the strategy clean up. Row state stays queued and is
 * replayed, one per tag, to each editor that attaches. Picker openings and the three save prompts
 * leave the queue once they are delivered.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import vault.VaultFlowData

/**
 * Records a connection editor's view calls as commands: what a row shows is replayed to an editor
 * attached later (the last call of each kind); pickers, the PIN prompt and keep/discard run once.
 */
class ConnectionEditorViewState : MvpViewState<ConnectionEditorContract>(), ConnectionEditorContract {

    /**
     * Order matters here. beforeApply queues the command before any view sees it, so a call made
     * while no editor is attached is not lost but waits in the queue. The early return skips
     * afterApply, so even a once command stays queued until an editor attaches and receives it on
     * restore.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, call: (ConnectionEditorContract) -> Unit) {
        val command = object : ViewCommand<ConnectionEditorContract>(tag, strategy) {
            override fun apply(view: ConnectionEditorContract) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    /**
     * Replayed state: the tag strategy removes any queued command with the same tag before adding
     * this one. So two showUsername calls, say "root" then "admin", leave only "admin" for the
     * next editor.
     */
    private fun show(tag: String, call: (ConnectionEditorContract) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, call)

    /**
     * One-shot: the strategy drops the command in afterApply, after the attached editors have run
     * it, so an editor that attaches later does not open the picker again.
     */
    private fun once(tag: String, call: (ConnectionEditorContract) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, call)

    /**
     * These three come from the parent interface and are also one-shot.
     */
    override fun requestPinConfirmation() = once("requestPinConfirmation") { it.requestPinConfirmation() }
    override fun onPendingSave() = once("onPendingSave") { it.onPendingSave() }
    override fun onDiscardChanges() = once("onDiscardChanges") { it.onDiscardChanges() }
    override fun openCharsetSelector() = once("openCharsetSelector") { it.openCharsetSelector() }
    override fun openColorSchemeSelector() = once("openColorSchemeSelector") { it.openColorSchemeSelector() }
    override fun openIdentitySelector(groupUid: Long?, showInheritOption: Boolean) =
        once("openIdentitySelector") { it.openIdentitySelector(groupUid, showInheritOption) }
    override fun openVaultFlow(vaultFlowData: VaultFlowData, isFromPortForward: Boolean) =
        once("openVaultFlow") { it.openVaultFlow(vaultFlowData, isFromPortForward) }
    /**
     * Each tag is the method name and is unique here, so every kind of row state keeps its own
     * last value. For instance, showMode and showIconState do not replace each other.
     */
    override fun showMode(mode: IdentityEditorLayout.Mode) = show("showMode") { it.showMode(mode) }
    override fun showIconState(iconState: IdentityEditorLayout.IconState, identityDefined: Boolean) =
        show("showIconState") { it.showIconState(iconState, identityDefined) }
    override fun showIdentityTitle(uuId: String?) = show("showIdentityTitle") { it.showIdentityTitle(uuId) }
    override fun showIdentityEnabled(enabled: Boolean) = show("showIdentityEnabled") { it.showIdentityEnabled(enabled) }
    override fun showCredentialsMode(credentialsMode: String) =
        show("showCredentialsMode") { it.showCredentialsMode(credentialsMode) }
    override fun showUsername(username: String?) = show("showUsername") { it.showUsername(username) }
    override fun showUsernameHint(login: String?) = show("showUsernameHint") { it.showUsernameHint(login) }
    override fun showUsernameInheritance(inheritanceName: String) =
        show("showUsernameInheritance") { it.showUsernameInheritance(inheritanceName) }
    override fun showPassword(password: String?) = show("showPassword") { it.showPassword(password) }
    override fun showPasswordHint(passwordAuto: String?) = show("showPasswordHint") { it.showPasswordHint(passwordAuto) }
    override fun showPasswordInheritance(inheritanceName: String) =
        show("showPasswordInheritance") { it.showPasswordInheritance(inheritanceName) }
    override fun showPasswordVisible(passwordVisible: Boolean) =
        show("showPasswordVisible") { it.showPasswordVisible(passwordVisible) }
    override fun showPasswordEnabled(passwordEnabled: Boolean) =
        show("showPasswordEnabled") { it.showPasswordEnabled(passwordEnabled) }
    override fun showPasswordRequired(passwordRequire: Boolean) =
        show("showPasswordRequired") { it.showPasswordRequired(passwordRequire) }
    override fun showPasswordSaveEnabled(passwordSave: Boolean) =
        show("showPasswordSaveEnabled") { it.showPasswordSaveEnabled(passwordSave) }
    override fun showSaveOnActivation(passwordSaveOnActivated: Boolean) =
        show("showSaveOnActivation") { it.showSaveOnActivation(passwordSaveOnActivated) }
    override fun showKeyTitle(value: String?) = show("showKeyTitle") { it.showKeyTitle(value) }
    override fun showKeyEncrypted(isEncrypted: Boolean) = show("showKeyEncrypted") { it.showKeyEncrypted(isEncrypted) }
    override fun showKeyInheritance(inheritanceName: String) =
        show("showKeyInheritance") { it.showKeyInheritance(inheritanceName) }
    override fun showMultikey(isMultikeySupported: Boolean) = show("showMultikey") { it.showMultikey(isMultikeySupported) }
}

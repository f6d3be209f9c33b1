/*
 * Records each AuthSetupView call as a tagged command with a Moxy strategy and forwards it to
 * every attached view. run wraps the call, lets viewCommands record it before checking for views,
 * applies it to each view, then runs the strategy's after-step. kept uses
 * AddToEndSingleTagStrategy and once uses OneExecutionStateStrategy. The tag is the method's own
 * name, so each method replaces only its own earlier entry.
 */
package com.server.auditor.ssh.client.debug

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The debug panel's view state in Moxy's plain form: switch states and the set-up call are
 * replayed to a view that attaches later; dialogs and snackbars run once.
 */
class `AuthSetupView$$State` : MvpViewState<AuthSetupView>(), AuthSetupView {

    /**
     * The lambda captures the call's arguments, so apply replays the exact values given when the
     * command was made.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (AuthSetupView) -> Unit,
    ) : ViewCommand<AuthSetupView>(tag, strategy) {
        override fun apply(view: AuthSetupView) = call(view)
    }

    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (AuthSetupView) -> Unit) {
        val command = Command(tag, strategy, call)
        // Recording comes before the view check, so a call made while no view is attached still
        // waits in the queue for the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        // This is reached only when views exist, and for a once command this is where Moxy drops
        // it, so it is not shown again on reattach.
        viewCommands.afterApply(command)
    }

    private fun once(tag: String, call: (AuthSetupView) -> Unit) = run(tag, OneExecutionStateStrategy::class.java, call)

    private fun kept(tag: String, call: (AuthSetupView) -> Unit) = run(tag, AddToEndSingleTagStrategy::class.java, call)

    override fun initViews() = kept("initViews") { it.initViews() }
    override fun closeScreen() = once("closeScreen") { it.closeScreen() }
    /**
     * With single-tag replay, showStep(1) followed by showStep(3) leaves only showStep(3) for a
     * view that attaches later.
     */
    override fun showStep(currentStep: Int) = kept("showStep") { it.showStep(currentStep) }
    override fun setPasswordVisible(visible: Boolean) = kept("setPasswordVisible") { it.setPasswordVisible(visible) }
    override fun setFingerprintVisible(visible: Boolean) = kept("setFingerprintVisible") { it.setFingerprintVisible(visible) }
    override fun setNextEnabled(enabled: Boolean) = kept("setNextEnabled") { it.setNextEnabled(enabled) }
    override fun setCancelEnabled(enabled: Boolean) = kept("setCancelEnabled") { it.setCancelEnabled(enabled) }
    override fun setKeyEnabled(enabled: Boolean) = kept("setKeyEnabled") { it.setKeyEnabled(enabled) }
    override fun setIdentityEnabled(enabled: Boolean) = kept("setIdentityEnabled") { it.setIdentityEnabled(enabled) }
    override fun setInteractiveEnabled(enabled: Boolean) = kept("setInteractiveEnabled") { it.setInteractiveEnabled(enabled) }
    override fun setProgressVisible(visible: Boolean) = kept("setProgressVisible") { it.setProgressVisible(visible) }
    override fun finishSetup() = once("finishSetup") { it.finishSetup() }
    override fun showErrorDialog() = once("showErrorDialog") { it.showErrorDialog() }
    override fun showInfoSnackbar(info: String) = once("showInfoSnackbar") { it.showInfoSnackbar(info) }
    override fun hideKeyboard() = once("hideKeyboard") { it.hideKeyboard() }
    override fun showKeyboard() = once("showKeyboard") { it.showKeyboard() }
    override fun clearInputs() = once("clearInputs") { it.clearInputs() }
}

/*
 * Forwards each sign-up password call to the attached views as a Moxy command and keeps it queued.
 * Kept commands are swapped by tag, so a late view gets only the newest of each; once commands are
 * dropped after a view has run them.
 */
package com.server.auditor.ssh.client.contracts.account

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the MVP sign-up password step in Moxy's plain form (no annotation processing
 * here): the form's state is replayed to a view that attaches later; the rest runs once.
 */
class SignUpEnterPasswordViewState : MvpViewState<SignUpEnterPasswordView>(), SignUpEnterPasswordView {

    /**
     * Stores the lambda so that the queued command can later run the same call on a view that
     * attaches after it was made.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (SignUpEnterPasswordView) -> Unit,
    ) : ViewCommand<SignUpEnterPasswordView>(tag, strategy) {
        override fun apply(view: SignUpEnterPasswordView) = call(view)
    }

    /**
     * beforeApply comes first, so a call made with no view attached is still queued. afterApply
     * runs only after every view has had the call, and it removes once commands.
     */
    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (SignUpEnterPasswordView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private fun once(tag: String, call: (SignUpEnterPasswordView) -> Unit) = run(tag, OneExecutionStateStrategy::class.java, call)

    private fun kept(tag: String, call: (SignUpEnterPasswordView) -> Unit) = run(tag, AddToEndSingleTagStrategy::class.java, call)

    /**
     * initView is kept, so every view that attaches later is set up again.
     */
    override fun initView() = kept("initView") { it.initView() }
    override fun refreshView() = once("refreshView") { it.refreshView() }
    override fun clearPasswordField() = once("clearPasswordField") { it.clearPasswordField() }
    override fun close() = once("close") { it.close() }
    override fun navigateBack(flowType: Int, isSyncIdentities: Boolean, isCreatingAccount: Boolean) =
        once("navigateBack") { it.navigateBack(flowType, isSyncIdentities, isCreatingAccount) }
    /**
     * The message may be null here, coming from Java's String; it is kept and passed on unchanged.
     */
    override fun setErrorMessage(message: String?) = kept("setErrorMessage") { it.setErrorMessage(message) }
    /**
     * Show and hide share the tag progress: after showProgress then hideProgress, only
     * hideProgress is replayed, so a late view is not left with progress on.
     */
    override fun showProgress() = kept("progress") { it.showProgress() }
    override fun hideProgress() = kept("progress") { it.hideProgress() }
    override fun showHelp() = once("showHelp") { it.showHelp() }
    override fun showSecurityCheck(siteKey: String) = once("showSecurityCheck") { it.showSecurityCheck(siteKey) }
    override fun showSignUpError() = once("showSignUpError") { it.showSignUpError() }
    override fun setPasswordStrength(strength: Int) = kept("setPasswordStrength") { it.setPasswordStrength(strength) }
    override fun setContinueEnabled(enabled: Boolean) = kept("setContinueEnabled") { it.setContinueEnabled(enabled) }
    override fun setWeakPasswordWarningVisible(visible: Boolean) =
        kept("setWeakPasswordWarningVisible") { it.setWeakPasswordWarningVisible(visible) }
    override fun setEmailWarningVisible(visible: Boolean) = kept("setEmailWarningVisible") { it.setEmailWarningVisible(visible) }
    override fun setStrongPasswordVisible(visible: Boolean) = kept("setStrongPasswordVisible") { it.setStrongPasswordVisible(visible) }
    override fun setBreachCheckInProgress(inProgress: Boolean) =
        kept("setBreachCheckInProgress") { it.setBreachCheckInProgress(inProgress) }
    /**
     * The three breach results share the tag breach, so each replaces the one before; for example,
     * breached then check failed replays only the failure.
     */
    override fun showPasswordBreached() = kept("breach") { it.showPasswordBreached() }
    override fun showPasswordNotBreached() = kept("breach") { it.showPasswordNotBreached() }
    override fun showBreachCheckFailed() = kept("breach") { it.showBreachCheckFailed() }
    /**
     * Field errors run once, while setErrorMessage is kept, so only the latter is shown again on a
     * rebuilt view.
     */
    override fun showPasswordError(message: String) = once("showPasswordError") { it.showPasswordError(message) }
    override fun showEmailError(message: String) = once("showEmailError") { it.showEmailError(message) }
    override fun setSignUpResult(result: Int) = once("setSignUpResult") { it.setSignUpResult(result) }
    override fun showIntroOffer() = once("showIntroOffer") { it.showIntroOffer() }
    override fun openNextScreen() = once("openNextScreen") { it.openNextScreen() }
    override fun showServerError() = once("showServerError") { it.showServerError() }
    override fun showNetworkError() = once("showNetworkError") { it.showNetworkError() }
    override fun showUnexpectedError() = once("showUnexpectedError") { it.showUnexpectedError() }
    override fun showAccountError(code: Int?) = once("showAccountError") { it.showAccountError(code) }
    override fun showErrorDialog(message: String) = once("showErrorDialog") { it.showErrorDialog(message) }
}

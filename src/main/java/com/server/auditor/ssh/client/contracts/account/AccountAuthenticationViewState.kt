/*
 * Wraps every call of the password sign-in view in a Command, queues it and forwards it to each
 * attached view. Two helpers pick the strategy: kept is for form state that a late view should see
 * again, and once is for events that must not repeat.
 */
package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the password sign-in step in Moxy's plain form (no annotation processing
 * here): the form's state (inputs, e-mail, errors, buttons) is replayed to a view that attaches
 * later; navigation, messages and the busy state run once.
 */
class AccountAuthenticationViewState : MvpViewState<AccountAuthenticationView>(), AccountAuthenticationView {

    /**
     * One class serves every command: the tag and strategy go to ViewCommand, and the call is
     * stored so the queue can replay it on a view that attaches later.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (AccountAuthenticationView) -> Unit,
    ) : ViewCommand<AccountAuthenticationView>(tag, strategy) {
        override fun apply(view: AccountAuthenticationView) = call(view)
    }

    /**
     * Queueing happens before the check for views, so a call made while no view is attached is
     * still held. For a once command, the view that attaches next runs it and it is then dropped
     * from the queue.
     */
    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (AccountAuthenticationView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    private fun once(tag: String, call: (AccountAuthenticationView) -> Unit) =
        run(tag, OneExecutionStateStrategy::class.java, call)

    /**
     * Each kept call has a tag of its own, so setProgressVisible(true) then
     * setProgressVisible(false) leaves only the false call for replay, while showHelp and
     * showHelpDetails are each kept apart.
     */
    private fun kept(tag: String, call: (AccountAuthenticationView) -> Unit) =
        run(tag, AddToEndSingleTagStrategy::class.java, call)

    override fun showAuthentication(authenticationTypeId: Int, model: AuthenticationModel, typeChanged: Boolean, verificationRequired: Boolean) =
        once("showAuthentication") { it.showAuthentication(authenticationTypeId, model, typeChanged, verificationRequired) }

    override fun showEmailAuthentication(model: EmailAuthentication, bottomDescription: String) =
        once("showEmailAuthentication") { it.showEmailAuthentication(model, bottomDescription) }

    override fun showAuthenticationWithMessage(model: AuthenticationModel, message: String) =
        once("showAuthenticationWithMessage") { it.showAuthenticationWithMessage(model, message) }

    override fun showEmpty() = once("showEmpty") { it.showEmpty() }

    /**
     * Loading runs once, unlike setProgressVisible, so a view that attaches after it gets no
     * loading state replayed.
     */
    override fun showLoading() = once("showLoading") { it.showLoading() }

    override fun showEmptyPassword() = kept("showEmptyPassword") { it.showEmptyPassword() }

    override fun setProgressVisible(visible: Boolean) = kept("setProgressVisible") { it.setProgressVisible(visible) }

    override fun showError(message: String) = once("showError") { it.showError(message) }

    override fun showHelp(help: AuthResult?) = kept("showHelp") { it.showHelp(help) }

    override fun showHelpDetails(help: AuthResult?) = kept("showHelpDetails") { it.showHelpDetails(help) }

    override fun showSuccess() = once("showSuccess") { it.showSuccess() }

    override fun setPasswordVisible(visible: Boolean) = kept("setPasswordVisible") { it.setPasswordVisible(visible) }

    override fun clearInput() = once("clearInput") { it.clearInput() }

    override fun showEmptyState() = once("showEmptyState") { it.showEmptyState() }

    override fun showFingerprintPrompt() = once("showFingerprintPrompt") { it.showFingerprintPrompt() }

    override fun showRetryPrompt() = once("showRetryPrompt") { it.showRetryPrompt() }

    override fun setSubmitEnabled(enabled: Boolean) = kept("setSubmitEnabled") { it.setSubmitEnabled(enabled) }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    override fun showNetworkError() = once("showNetworkError") { it.showNetworkError() }

    /**
     * The shown username is kept, so a view rebuilt after this call shows it again.
     */
    override fun showUsername(username: String) = kept("showUsername") { it.showUsername(username) }

    override fun dismiss() = once("dismiss") { it.dismiss() }

    override fun onBack() = once("onBack") { it.onBack() }
}

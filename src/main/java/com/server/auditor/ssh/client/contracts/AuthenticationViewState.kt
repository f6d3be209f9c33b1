/*
 * Records every call to AuthenticationView as a Moxy command, so that a view detached at call time
 * still receives it. run hands each command to the view-command queue, whose strategy decides what
 * is kept, and then calls any attached views directly. once and state choose between running a
 * command a single time and keeping the latest command per tag for replay. The username error,
 * auth result, attempts, auth button, remember-me and password hint go through state; every other
 * method goes through once.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of [AuthenticationView] (the master password prompt's password step), in Moxy's
 * plain form like MasterPasswordEnterEmailViewState: the form's state (e-mail hint, throttling,
 * error, buttons) is replayed to a view that attaches later, the rest runs once.
 */
class AuthenticationViewState : MvpViewState<AuthenticationView>(), AuthenticationView {

    /**
     * Wraps the lambda so one class serves every method; Moxy calls apply when it replays a stored
     * command to a view that attaches later.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (AuthenticationView) -> Unit,
    ) : ViewCommand<AuthenticationView>(tag, strategy) {
        override fun apply(view: AuthenticationView) = call(view)
    }

    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (AuthenticationView) -> Unit) {
        val command = Command(tag, strategy, call)
        // The strategy sees the command first, so it is queued even when no view is attached; with
        // none, the method stops here and the command waits for the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        // afterApply lets the strategy drop a command that has run, as the one-execution strategy
        // does, so it is not replayed.
        viewCommands.afterApply(command)
    }

    private fun once(tag: String, call: (AuthenticationView) -> Unit) =
        run(tag, OneExecutionStateStrategy::class.java, call)

    /**
     * AddToEndSingleTagStrategy replaces a queued command with the same tag, and each state method
     * passes its own name: setAuthButtonEnabled(false) then setAuthButtonEnabled(true) while
     * detached leaves only the true call to replay.
     */
    private fun state(tag: String, call: (AuthenticationView) -> Unit) =
        run(tag, AddToEndSingleTagStrategy::class.java, call)

    override fun showLoginError(error: String) = once("showLoginError") { it.showLoginError(error) }

    override fun showUsernameError(loginError: String?) = state("showUsernameError") { it.showUsernameError(loginError) }

    override fun hideSocialLogin() = once("hideSocialLogin") { it.hideSocialLogin() }

    override fun hideAuthForm() = once("hideAuthForm") { it.hideAuthForm() }

    override fun closeScreen() = once("closeScreen") { it.closeScreen() }

    override fun hideAuthProgress() = once("hideAuthProgress") { it.hideAuthProgress() }

    override fun showTwoFactor() = once("showTwoFactor") { it.showTwoFactor() }

    override fun showToken(token: String) = once("showToken") { it.showToken(token) }

    override fun showAuthenticationModel(model: AuthenticationModel, login: String) =
        once("showAuthenticationModel") { it.showAuthenticationModel(model, login) }

    override fun showEmailAuth(emailAuthentication: EmailAuthentication, email: String) =
        once("showEmailAuth") { it.showEmailAuth(emailAuthentication, email) }

    override fun showAuthMessage(message: String) = once("showAuthMessage") { it.showAuthMessage(message) }

    override fun showAuthResult(authResult: AuthResult?) = state("showAuthResult") { it.showAuthResult(authResult) }

    override fun navigateToSignUp() = once("navigateToSignUp") { it.navigateToSignUp() }

    override fun navigateBack() = once("navigateBack") { it.navigateBack() }

    override fun showAttempts(errorAttempt: Int?) = state("showAttempts") { it.showAttempts(errorAttempt) }

    override fun setAuthButtonEnabled(isVisible: Boolean) =
        state("setAuthButtonEnabled") { it.setAuthButtonEnabled(isVisible) }

    override fun setRememberMe(isChecked: Boolean) = state("setRememberMe") { it.setRememberMe(isChecked) }

    override fun showPasswordHint(hint: String) = state("showPasswordHint") { it.showPasswordHint(hint) }

    override fun showEmailHint(hint: String) = once("showEmailHint") { it.showEmailHint(hint) }

    override fun showSyncProgress() = once("showSyncProgress") { it.showSyncProgress() }

    override fun showRegistrationDone() = once("showRegistrationDone") { it.showRegistrationDone() }

    override fun clearAuthFields() = once("clearAuthFields") { it.clearAuthFields() }

    override fun showSocialLogin() = once("showSocialLogin") { it.showSocialLogin() }
}

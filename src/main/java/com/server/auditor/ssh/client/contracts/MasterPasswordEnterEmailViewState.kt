/*
 * Funnels the e-mail step's presenter calls into Moxy's command queue. Each override builds a
 * Command with its method name as tag and a strategy. run then queues it, applies it to every
 * attached view, and lets the strategy tidy the queue. Calls using the tag strategy stay queued as
 * the form's last known state. The rest, including navigation, dialogs, progress and keyboard
 * calls, are removed once delivered.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the master password e-mail step, in Moxy's plain form (no annotation
 * processing here): each call becomes a command for every attached view; the form's state (set-up,
 * e-mail, button, e-mail error) is replayed to a view that attaches later, the rest runs once.
 */
class MasterPasswordEnterEmailViewState : MvpViewState<MasterPasswordEnterEmailView>(), MasterPasswordEnterEmailView {

    /**
     * apply only runs the stored call. Since every command shares this class, the queue tells them
     * apart by tag.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (MasterPasswordEnterEmailView) -> Unit,
    ) : ViewCommand<MasterPasswordEnterEmailView>(tag, strategy) {
        override fun apply(view: MasterPasswordEnterEmailView) = call(view)
    }

    /**
     * beforeApply comes first, so a call made with no view attached is kept. Returning before
     * afterApply leaves even a one-shot command queued until a view attaches and runs it.
     */
    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (MasterPasswordEnterEmailView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun initialize() =
        run("initialize", AddToEndSingleTagStrategy::class.java) { it.initialize() }

    override fun openLogoutFlow() =
        run("openLogoutFlow", OneExecutionStateStrategy::class.java) { it.openLogoutFlow() }

    override fun showUnexpectedError() =
        run("showUnexpectedError", OneExecutionStateStrategy::class.java) { it.showUnexpectedError() }

    /**
     * Only the last error stays for replay: a later call, even one with null, replaces a queued
     * one, so a reattached view shows only the newest result.
     */
    override fun showEmailError(loginError: AuthResult?) =
        run("showEmailError", AddToEndSingleTagStrategy::class.java) { it.showEmailError(loginError) }

    override fun showError(error: AuthResult?) =
        run("showError", OneExecutionStateStrategy::class.java) { it.showError(error) }

    override fun showRegistrationError() =
        run("showRegistrationError", OneExecutionStateStrategy::class.java) { it.showRegistrationError() }

    override fun setContinueEnabled(isEnabled: Boolean) =
        run("setContinueEnabled", AddToEndSingleTagStrategy::class.java) { it.setContinueEnabled(isEnabled) }

    override fun showEnterpriseUserNotExist() =
        run("showEnterpriseUserNotExist", OneExecutionStateStrategy::class.java) { it.showEnterpriseUserNotExist() }

    override fun showEnterpriseUserNotMigrated() =
        run("showEnterpriseUserNotMigrated", OneExecutionStateStrategy::class.java) { it.showEnterpriseUserNotMigrated() }

    override fun openSsoUrl(url: String) =
        run("openSsoUrl", OneExecutionStateStrategy::class.java) { it.openSsoUrl(url) }

    override fun setEmail(email: String) =
        run("setEmail", AddToEndSingleTagStrategy::class.java) { it.setEmail(email) }

    /**
     * The timeout is passed through unchanged, and the message is not replayed after it has been
     * shown.
     */
    override fun showThrottledMessage(throttledTimeout: Int) =
        run("showThrottledMessage", OneExecutionStateStrategy::class.java) { it.showThrottledMessage(throttledTimeout) }

    override fun showInternetAvailable() =
        run("showInternetAvailable", OneExecutionStateStrategy::class.java) { it.showInternetAvailable() }

    override fun openPasswordScreen(authModel: AuthenticationModel) =
        run("openPasswordScreen", OneExecutionStateStrategy::class.java) { it.openPasswordScreen(authModel) }

    override fun startRecaptcha() =
        run("startRecaptcha", OneExecutionStateStrategy::class.java) { it.startRecaptcha() }

    override fun finishWithResult() =
        run("finishWithResult", OneExecutionStateStrategy::class.java) { it.finishWithResult() }

    /**
     * Progress is one-shot. If both showProgress and hideProgress are sent while no view is
     * attached, both stay queued and are replayed in order. A view that attaches after delivery
     * gets neither.
     */
    override fun showProgress() =
        run("showProgress", OneExecutionStateStrategy::class.java) { it.showProgress() }

    override fun hideProgress() =
        run("hideProgress", OneExecutionStateStrategy::class.java) { it.hideProgress() }

    /**
     * Like progress, keyboard calls are delivered once and never replayed to a view that attaches
     * later.
     */
    override fun showEmailKeyboard() =
        run("showEmailKeyboard", OneExecutionStateStrategy::class.java) { it.showEmailKeyboard() }

    override fun showMessage(errorMessage: String) =
        run("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(errorMessage) }

    override fun hideEmailKeyboard() =
        run("hideEmailKeyboard", OneExecutionStateStrategy::class.java) { it.hideEmailKeyboard() }
}

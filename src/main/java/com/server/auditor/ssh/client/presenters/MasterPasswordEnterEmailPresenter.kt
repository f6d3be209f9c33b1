package com.server.auditor.ssh.client.presenters

import android.util.Patterns
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.MasterPasswordEnterEmailView
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import moxy.MvpPresenter

/**
 * The master password prompt's e-mail step: it starts with the account's e-mail, lets the user
 * correct it, and on continue hands an [EmailAuthentication] on to the password step. An
 * enterprise single sign-on result (a domain token) goes on as [EnterpriseSingleSignOnAuthentication].
 * Back and the logout button both ask for the logout confirmation; a confirmed logout closes the
 * prompt.
 */
class MasterPasswordEnterEmailPresenter(private var email: String) :
    MvpPresenter<MasterPasswordEnterEmailView>() {

    private fun isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initialize()
        viewState.setEmail(email)
        viewState.setContinueEnabled(email.isNotBlank())
        viewState.showEmailKeyboard()
    }

    fun onEmailChanged(email: String) {
        this.email = email
        viewState.showEmailError(null)
        viewState.setContinueEnabled(email.isNotBlank())
    }

    fun onContinueClicked() {
        if (!isEmailValid()) {
            viewState.showEmailError(AuthResult.StringRes(R.string.error_enter_valid_email))
            return
        }
        viewState.hideEmailKeyboard()
        viewState.openPasswordScreen(EmailAuthentication(email.trim()))
    }

    fun onRecaptchaTokenReceived(token: String) = onContinueClicked()

    fun onRecaptchaFailed() = viewState.showUnexpectedError()

    fun onSsoTokenReceived(token: String) {
        if (token.isBlank()) {
            viewState.showUnexpectedError()
        } else {
            viewState.openPasswordScreen(EnterpriseSingleSignOnAuthentication(email.trim(), token))
        }
    }

    fun onSsoError(errorType: Int?) = viewState.showUnexpectedError()

    fun onBackPressed() = viewState.openLogoutFlow()

    fun onLogoutClicked() = viewState.openLogoutFlow()

    fun onLogoutConfirmed(isLogout: Boolean) {
        if (isLogout) viewState.finishWithResult()
    }
}

package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.MvpView

/**
 * Moxy view of the master password prompt's e-mail step: the user confirms the account e-mail,
 * then goes on to the password step (or to enterprise single sign-on).
 */
interface MasterPasswordEnterEmailView : MvpView {
    fun initialize()
    fun openLogoutFlow()
    fun showUnexpectedError()
    fun showEmailError(loginError: AuthResult?)
    fun showError(error: AuthResult?)
    fun showRegistrationError()
    fun setContinueEnabled(isEnabled: Boolean)
    fun showEnterpriseUserNotExist()
    fun showEnterpriseUserNotMigrated()
    fun openSsoUrl(url: String)
    fun setEmail(email: String)
    fun showThrottledMessage(throttledTimeout: Int)
    fun showInternetAvailable()
    fun openPasswordScreen(authModel: AuthenticationModel)
    fun startRecaptcha()
    fun finishWithResult()
    fun showProgress()
    fun hideProgress()
    fun showEmailKeyboard()
    fun showMessage(errorMessage: String)
    fun hideEmailKeyboard()
}

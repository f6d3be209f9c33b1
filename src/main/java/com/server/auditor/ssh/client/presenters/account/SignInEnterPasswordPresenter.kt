/*
 * Runs the password step of sign-in. It keeps the typed password as a byte array, checks it as the
 * user types, and once BooleanObserver reports true it hands the authentication model and those
 * bytes to a SignUpInteractor. The interactor gets this presenter as its listener and reports back
 * through the overridden callbacks, most of which update the view inside presenterScope. Errors
 * passed in from outside as a LoginErrorContainer go through showLoginError to the same callbacks.
 * The password field is shared state: onPasswordChanged replaces it, and the login-success path,
 * handleEmptyAuth and onDestroy zero-fill it.
 */
package com.server.auditor.ssh.client.presenters.account

import android.text.Editable
import androidx.core.content.edit
import account.AuthAnalytics
import account.KeyStoreProvider
import account.LoginHelper
import analytics.Analytics
import api.UserApiClient
import app.common.BooleanObserver
import app.common.exhaustive
import app.di.AppComponents
import app.di.ServiceModule
import app.history.PasswordValidator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AccountAuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.PasswordValidationResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import components.SignUpDependencies
import encoding.PasswordCodec
import keygen.KeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import security.KeyStore
import signup.SignUpInteractor
import storage.EncryptedKeyValueStore
import team.TeamPendingActionInteractor

/**
 * accountId, showSaveOption and isLoginFlow are only passed on to showAuthentication.
 * authenticationModel decides the username shown, the analytics tag, whether submit starts
 * enabled, and the payload used by signIn.
 */
class SignInEnterPasswordPresenter(
    private val accountId: Int,
    private val authenticationModel: AuthenticationModel,
    private val showSaveOption: Boolean,
    private val isLoginFlow: Boolean
) : MvpPresenter<AccountAuthenticationView>(), SignUpInteractor.SignUpListener {

    private val cryptoHelper = PasswordValidator()
    private val termiusStorage = TermiusStorage.getInstance()
    private val avoAnalytics = Analytics.getInstance()
    private val authInteractor: SignUpInteractor

    /**
     * Starts empty. onPasswordChanged swaps in a new array rather than writing into this one, so
     * clearPassword zero-fills whichever array is held at that moment.
     */
    private var password = ByteArray(0)

    init {
        // Every collaborator comes from ServiceModule or other singletons, so the presenter takes
        // no injected dependencies.
        val signUpDependencies = SignUpDependencies(
            termiusStorage,
            teamPendingActionInteractor = TeamPendingActionInteractor(ServiceModule.getCloudSyncSource()),
            encryptedKeyValueStore = EncryptedKeyValueStore(
                ServiceModule.getVaultJson(),
                termiusStorage.insensitiveKeyValueRepository,
            )
        )
        // presenterScope ties the interactor's coroutines to this presenter. The final argument
        // makes this class the SignUpListener that receives every sign-in outcome.
        authInteractor = SignUpInteractor(
            KeyGenerator(),
            UserApiClient(
                ServiceModule.getSyncClientFactoryCloud(),
                ServiceModule.getIoExecutor(),
                ServiceModule.getVaultJson(),
            ),
            LoginHelper(),
            KeyStoreProvider(
                KeyStore.Builder()
            ),
            ServiceModule.getDeviceInfoSource(),
            ServiceModule.getAccountSource(),
            AuthAnalytics(
                avoAnalytics,
                Dispatchers.Main,
            ),
            AppComponents
                .getInstance()
                .syncServiceHelper,
            termiusStorage,
            signUpDependencies,
            avoAnalytics,
            presenterScope,
            this
        )
    }

    private fun clearPassword() {
        password.fill(0)
    }

    private fun toPasswordBytes(editable: Editable?): ByteArray {
        // Input that is null or made only of whitespace gives an empty array, so a password of
        // spaces counts as no password.
        if (editable.isNullOrBlank()) return ByteArray(0)
        val chars = CharArray(editable.length)
        // The text is copied straight into a CharArray so no String copy of the password is
        // created at this point.
        editable.getChars(0, editable.length, chars, 0)

        // Each intermediate buffer is wiped right after it has been converted
        val s = PasswordCodec.toBytes(chars)
        chars.fill('\u0000')

        // The bytes are decoded back to chars and encoded again, so the returned array is exactly
        // what PasswordCodec.toBytes makes from its own decoding.
        val c = PasswordCodec.toChars(s)
        s.fill(0)

        val b = PasswordCodec.toBytes(c)
        c.fill('\u0000')

        // b is the only buffer that is not wiped here; whoever holds it must zero-fill it, which
        // clearPassword does once b is stored in the password field.
        return b
    }

    private fun getAccountEmail(authenticationModel: AuthenticationModel): String {
        // The when has no else branch, so every AuthenticationModel subtype must appear here; each
        // of the three shown gives its email field.
        return when (authenticationModel) {
            is EmailAuthentication -> authenticationModel.email
            is EnterpriseSingleSignOnAuthentication -> authenticationModel.email
            is FirebaseSingleSignOnAuthentication -> authenticationModel.email
        }
    }

    private fun showLoginError(errorModel: LoginErrorContainer) {
        // Dispatches inside presenterScope, so nothing happens if the scope is no longer active.
        presenterScope.launch {
            val error = errorModel.getTypedError()
            // Each LoginErrorType maps to the listener callback of the same meaning. Types that
            // carry text fall back to onUnexpectedError when the text is blank; for example, a
            // LoginError with message " " ends in the fingerprint prompt followed by dismiss.
            when (error) {
                is LoginErrorType.LoginFailed -> onLoginFailed()
                is LoginErrorType.LoginError -> {
                    val errorMessage = error.message
                    if (errorMessage.isNotBlank()) {
                        onSignInError(errorMessage)
                    } else {
                        onUnexpectedError()
                    }
                }
                is LoginErrorType.NetworkError -> onNetworkError()
                is LoginErrorType.AppIsOutDated -> {
                    val message = error.message
                    if (message.isNotBlank()) {
                        onAppOutdated(message)
                    } else {
                        onUnexpectedError()
                    }
                }
                is LoginErrorType.SignInInvalidCredentials -> {
                    val message = error.message
                    if (message.isNotBlank()) {
                        onInvalidCredentials(message)
                    } else {
                        onUnexpectedError()
                    }
                }
                is LoginErrorType.CannotInitializeClientSession ->
                    onSessionInitFailed()
                is LoginErrorType.LoginMinimalVersionError ->
                    onMinimalVersionError(error.error)
                is LoginErrorType.KeyGenerationFail -> {
                    val message = error.message
                    if (message.isNotBlank()) {
                        onKeyGenerationFailed(message)
                    } else {
                        onUnexpectedError()
                    }
                }
                is LoginErrorType.UserScheduledToDelete -> {
                    val message = error.message
                    if (message.isNotBlank()) {
                        onUserScheduledDelete(message)
                    } else {
                        onUnexpectedError()
                    }
                }
                is LoginErrorType.AuthIsBlocked ->
                    onAuthBlocked(error.seconds)
                is LoginErrorType.SignInUnexpectedError ->
                    onUnexpectedError()
                is LoginErrorType.TeamSSORequired ->
                    onTeamSsoRequired()
                is LoginErrorType.ClientNotAgreeServerPublicData ->
                    onClientNotAgreed()
            }.exhaustive
        }
    }

    /**
     * validatePassword returns a single PasswordValidationResult, so listOf(this).all(...) just
     * gives its isValid.
     */
    private fun isPasswordValid(showMessage: Boolean): Boolean =
        cryptoHelper.validatePassword(password).apply {
            // When showMessage is true, the result's authResult() is pushed to the view before
            // validity is checked, so failure details appear even though the caller only receives
            // false.
            if (showMessage) {
                viewState.showHelpDetails(authResult())
            }
        }
            .run {
                listOf(this)
                    .all(PasswordValidationResult::isValid)
            }

    /**
     * Writes the welcome-shown flag to the insensitive repository; the edit extension applies the
     * change when the block ends.
     */
    private fun saveWelcomeShown() = TermiusStorage.getInstance().insensitiveKeyValueRepository.edit {
        putBoolean(WelcomeScreenPresenter.SHOWN_KEY, true)
    }

    private fun signInWithPassword() {
        // The view is told to go back before the sign-in coroutine starts. Its outcome arrives
        // later through the listener callbacks, not as a return value.
        viewState.onBack()
        presenterScope.launch {
            authInteractor.signIn(authenticationModel, password)
        }
    }

    override fun attachView(view: AccountAuthenticationView) {
        super.attachView(view)
        // Runs on every attach, not only the first, so a re-attached view gets showSuccess again.
        viewState.showSuccess()
    }

    override fun onLoginSuccess(isFreeAccount: Boolean) {
        // Storage is marked authenticated before the input is cleared. clearPassword then
        // zero-fills the same array that was passed to signIn.
        presenterScope.launch {
            saveWelcomeShown()
            termiusStorage.setAuthenticated(isFreeAccount)
            viewState.showFingerprintPrompt()
            viewState.showEmpty()
            viewState.clearInput()
            clearPassword()
            viewState.showNetworkError()
        }
    }

    fun handleEmptyAuth() {
        presenterScope.launch {
            viewState.showLoading()
            viewState.clearInput()
            clearPassword()
        }
    }

    fun showAuthModel() {
        presenterScope.launch {
            viewState.showAuthentication(
                accountId,
                authenticationModel,
                isLoginFlow,
                showSaveOption
            )
        }
    }

    fun handleLoginError(errorModel: LoginErrorContainer) {
        showLoginError(errorModel)
    }

    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            // Only email authentication is given the password back to prefill its screen; any
            // other model just dismisses.
            val email = authenticationModel as? EmailAuthentication
            email?.let {
                // This local shadows the field. It decodes the bytes using the platform default
                // charset.
                val password = String(password)
                viewState.showEmailAuthentication(it, password)
            } ?: viewState.dismiss()
        }
    }

    fun retryLoginError(errorModel: LoginErrorContainer) {
        showLoginError(errorModel)
    }

    override fun onKeyGenerationFailed(message: String) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.showHelpDetails(AuthResult.Message(message))
            viewState.setPasswordVisible(false)
        }
    }

    fun checkWelcomeScreen() {
        presenterScope.launch {
            when {
                // If the welcome screen is still required the view navigates back; otherwise the
                // input and stored password are reset through handleEmptyAuth.
                termiusStorage.isWelcomeRequired() -> viewState.navigateBack()
                else -> handleEmptyAuth()
            }
        }
    }

    override fun onTeamSsoRequired() {
    }

    fun onPasswordChanged(editable: Editable?) {
        presenterScope.launch {
            // Old help text is cleared first. Validation runs only after the new bytes are stored,
            // because isPasswordValid reads the field.
            viewState.showHelpDetails(null)
            password = toPasswordBytes(editable)
            // Checks validity with showMessage false, so typing only toggles visibility and never
            // shows validation messages.
            viewState.setPasswordVisible(isPasswordValid(false))
        }
    }

    override fun onClientNotAgreed() {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.dismiss()
        }
    }

    fun requestBiometricAuth() {
        presenterScope.launch {
            // An invalid password shows its details and stops here, so the observer is never
            // registered and no sign-in starts.
            if (!isPasswordValid(true)) return@launch
            BooleanObserver.observe { isAuthorized ->
                when {
                    // A true result starts sign-in; false asks the view to show a retry prompt
                    // instead.
                    isAuthorized -> signInWithPassword()
                    else -> viewState.showRetryPrompt()
                }
            }
        }
    }

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.showRetryPrompt()
        }
    }

    override fun onMinimalVersionError(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            // The server's model is shown through toString(), so what the user sees depends on how
            // MinimalVersionErrorModel formats itself.
            viewState.showHelpDetails(AuthResult.Message(error.toString()))
            viewState.setPasswordVisible(false)
        }
    }

    override fun onLoginFailed() {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.dismiss()
        }
    }

    override fun onAuthDetailsError(details: String) {
        presenterScope.launch {
            // Shadows the field with a String decoded from the current bytes. The details text
            // goes to analytics, not to the view.
            val password = String(password)
            viewState.showFingerprintPrompt()
            viewState.showAuthenticationWithMessage(authenticationModel, password)
            avoAnalytics.logError(details)
        }
    }

    override fun onAuthBlocked(seconds: Int?) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            // Shows a fixed string resource whatever value seconds carries.
            viewState.showHelp(AuthResult.StringRes(R.string.new_crypto_migration_security_token_throttled_later))
        }
    }

    override fun onSignInError(details: String) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            when {
                // Throttling is detected by this exact substring in the server text; for example,
                // "Too many failed login attempts, try later" goes to showHelp and any other text
                // goes to showHelpDetails. Both cases are logged.
                details.contains("Too many failed login attempts") -> {
                    viewState.showHelp(AuthResult.Message(details))
                }
                else -> {
                    viewState.showHelpDetails(AuthResult.Message(details))
                }
            }
            avoAnalytics.logError(details)
        }
    }

    override fun onUserScheduledDelete(message: String) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.showHelpDetails(AuthResult.Message(message))
            viewState.setPasswordVisible(false)
        }
    }

    override fun onInvalidCredentials(message: String) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.showHelpDetails(AuthResult.Message(message))
            viewState.setPasswordVisible(false)
            // Logs a fixed label, not the server message, while the server message is what the
            // view shows.
            avoAnalytics.logError("Invalid username/password")
        }
    }

    override fun onSessionInitFailed() {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.dismiss()
        }
    }

    override fun onAppOutdated(message: String) {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            viewState.showHelpDetails(AuthResult.Message(message))
            viewState.setPasswordVisible(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing is done directly, not through presenterScope.launch like the other handlers,
        // and runs after super.onDestroy.
        viewState.clearInput()
        clearPassword()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showEmptyPassword()
        val emailAuthenticationFunc = {
            authenticationModel is EmailAuthentication
        }
        // Progress is shown and submit disabled exactly when the model is EmailAuthentication; the
        // lambda gives the same answer on both calls.
        viewState.setProgressVisible(emailAuthenticationFunc())
        viewState.setSubmitEnabled(!emailAuthenticationFunc())
        viewState.showUsername(getAccountEmail(authenticationModel))
        avoAnalytics.logAuthenticationScreen(
            avoAnalytics.getAuthenticationTag(authenticationModel)
        )
    }

    override fun onUnexpectedError() {
        presenterScope.launch {
            viewState.showFingerprintPrompt()
            // Same reaction as onLoginFailed, onSessionInitFailed and onClientNotAgreed:
            // fingerprint prompt, then dismiss.
            viewState.dismiss()
        }
    }

    companion object
}

/*
 * Drives a sign-up password screen. Each edit of the password field becomes a byte array and
 * triggers a strength check. A breach check runs on request, and the Continue action depends on
 * both checks. Continue sends single sign-on accounts straight to token sign-up, while email
 * accounts first pass an email availability check and a security check whose token the view
 * reports back. A verified token starts the real sign-up, and its success updates sync state,
 * storage and navigation. Nearly every interactor callback moves onto presenterScope, hides
 * progress and maps the outcome to a view message.
 */
package com.server.auditor.ssh.client.presenters.account

import analytics.Analytics
import android.text.Editable
import auth.AccountErrorHandler
import auth.ErrorMessageMapper
import auth.SignUpEventSender
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordView
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.SecurityToken
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import config.SyncConfig
import app.di.AppComponents
import app.di.ServiceModule
import encoding.CharByteCodec
import errors.ErrorConverter
import identities.IdentityCopier
import interactors.SignUpInteractor
import interactors.TokenSignUpInteractor
import keyvalue.RemoteKeyValueRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import passwordchecks.PasswordBreachChecker
import passwordchecks.PasswordStrengthChecker
import repositories.PasswordBreachRepository
import repositories.SyncEmailRepository
import requests.SignUpRequestFactory
import requests.TokenRequestFactory
import settings.sync.IdentitySyncSettings
import signup.EmailAvailabilityChecker
import app.history.IntroOfferFlags
import app.history.PasswordValidator
import sync.SyncStateUpdater
import teams.TeamPendingActionInteractor

/**
 * The presenter is the listener for both interactors it builds, so results of token verification
 * and sign-up return through the override methods below.
 */
class SignUpEnterPasswordPresenter(
    private val flowType: Int,
    private val authenticationModel: AuthenticationModel,
    private val isCreatingAccount: Boolean,
    private val isSyncIdentities: Boolean,
) : MvpPresenter<SignUpEnterPasswordView>(),
    TokenSignUpInteractor.TokenSignUpListener,
    SignUpInteractor.SignUpListener {

    private val termiusStorage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()
    private val passwordValidator = PasswordValidator()
    private val passwordStrengthChecker = PasswordStrengthChecker()
    /**
     * Used only from checkPasswordBreach, against a repository that runs on the shared IO
     * executor.
     */
    private val passwordBreachChecker = PasswordBreachChecker(
        PasswordBreachRepository(PasswordBreachApiClientFactory(), ServiceModule.getIoExecutor()),
        analytics,
    )
    /**
     * Consulted only for email accounts when Continue is pressed; its Failure result is what opens
     * the security check.
     */
    private val emailAvailabilityChecker = EmailAvailabilityChecker(
        SyncEmailRepository(
            ServiceModule.getSyncClientFactory(),
            ServiceModule.getIoExecutor(),
        )
    )
    /**
     * Passing this wires the verification callbacks, onTokenVerified and the error methods, to
     * this presenter.
     */
    private val tokenSignUpInteractor: TokenSignUpInteractor = TokenSignUpInteractor(
        TokenRequestFactory(),
        ErrorMessageMapper(),
        analytics,
        this,
    )
    /**
     * Handed presenterScope and this presenter as listener; a successful sign-up arrives through
     * onSignUpSuccess.
     */
    private val signUpInteractor: SignUpInteractor = SignUpInteractor(
        SignUpRequestFactory(),
        IdentityCopier(
            ServiceModule.getSyncClientFactoryCloud(),
            ServiceModule.getIoExecutor(),
            ServiceModule.getVaultJson(),
        ),
        ErrorMessageMapper(),
        AccountErrorHandler(ErrorConverter.Builder()),
        ServiceModule.getClientInfoFactory(),
        ServiceModule.getAccountNavigator(),
        SignUpEventSender(analytics, Dispatchers.Main),
        AppComponents.getInstance().syncServiceHelper,
        termiusStorage,
        SyncConfig(
            termiusStorage,
            teamPendingActionInteractor = TeamPendingActionInteractor(ServiceModule.getCloudSyncSource()),
            remoteKeyValueRepository = RemoteKeyValueRepository(
                ServiceModule.getVaultJson(),
                termiusStorage.getInsensitiveKeyValueRepository(),
            ),
        ),
        analytics,
        presenterScope,
        this,
    )
    private val syncStateUpdater = SyncStateUpdater(
        AppComponents.getInstance().syncServiceHelper,
    )
    private val identitySyncSettings = IdentitySyncSettings(termiusStorage.getInsensitiveKeyValueRepository())
    /**
     * Emptied on every successful sign-up, after the sync state update.
     */
    private val syncTaskQueue = ServiceModule.getSyncTaskQueue()
    private val introOfferFlags = IntroOfferFlags(termiusStorage)

    /**
     * Despite the name, holds the attempts() score from the last strength check, reset to 0 by a
     * breached result; Continue needs it to be at least MAX_NUMBER_OF_ATTEMPTS.
     */
    private var failedAttempts = 0
    /**
     * Starts empty, is replaced on each edit and is zero-filled in place by clearPassword.
     */
    private var passwordBytes: ByteArray = byteArrayOf()

    /**
     * Kept so a new check can cancel the previous one before launching, which stops a stale result
     * from overwriting newer view state.
     */
    private var breachCheckJob: Job? = null
    private var strengthCheckJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, while refreshView in attachView runs on every attach.
        viewState.initView()
        analytics.trackEnterPasswordScreenShown(analytics.getAccountType(authenticationModel))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewState.clearPasswordField()
        clearPassword()
    }

    private fun clearPassword() {
        // Zero-fills the existing array rather than replacing it; the copies made in startSignUp
        // and signUpWithToken are separate arrays and keep their bytes.
        passwordBytes.fill(0)
    }

    /**
     * Null or blank text, including spaces only, yields an empty array. Otherwise the chars are
     * copied out, encoded, decoded and encoded again, and each intermediate char and byte buffer
     * is zero-filled right after use, so only the returned array still holds the password.
     */
    private fun Editable?.toPasswordBytes(): ByteArray {
        if (this == null || isBlank()) return byteArrayOf()

        val sourceChars = CharArray(length)
        getChars(0, length, sourceChars, 0)

        val storedPasswordBytes = CharByteCodec.encode(sourceChars)
        sourceChars.fill(0.toChar())

        val decodedChars = CharByteCodec.decode(storedPasswordBytes)
        storedPasswordBytes.fill(0)

        val passwordBytesForZxcvbn = CharByteCodec.encode(decodedChars)
        decodedChars.fill(0.toChar())

        return passwordBytesForZxcvbn
    }

    fun onCloseClicked() {
        presenterScope.launch {
            viewState.close()
            viewState.clearPasswordField()
            clearPassword()
        }
    }

    fun onBackClicked() {
        presenterScope.launch {
            viewState.navigateBack(flowType, isSyncIdentities, isCreatingAccount)
            viewState.clearPasswordField()
            clearPassword()
        }
    }

    fun onPasswordChanged(password: Editable?) {
        presenterScope.launch {
            // Any earlier error is cleared before the new bytes are stored and a fresh strength
            // check starts.
            viewState.setErrorMessage(null)
            passwordBytes = password.toPasswordBytes()
            checkPasswordStrength()
        }
    }

    fun onHelpClicked() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showHelp()
        }
    }

    fun onContinueClicked() {
        presenterScope.launch {
            // Continue stops silently here when the validator rejects the bytes or the strength
            // score is below MAX_NUMBER_OF_ATTEMPTS.
            val passwordChecksPass = isPasswordValid()
            if (!passwordChecksPass) return@launch

            // Single sign-on models skip the email check and the security token, so
            // signUpWithToken receives null.
            when (authenticationModel) {
                is FirebaseSingleSignOnAuthentication,
                is EnterpriseSingleSignOnAuthentication,
                -> signUpWithToken(securityToken = null)

                else -> {
                    viewState.showProgress()
                    // Only a Failure result opens the security check with its message; any other
                    // result hides progress and shows the sign-up error. The token from that check
                    // returns through onReCaptchaTokenReceived or onPlayIntegrityTokenReceived.
                    when (val result = emailAvailabilityChecker.checkEmailAvailability()) {
                        is EmailAvailabilityChecker.Result.Failure ->
                            viewState.showSecurityCheck(result.errorMessage)

                        else -> {
                            viewState.hideProgress()
                            viewState.showSignUpError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes the email path after the view's security check by wrapping the response in a
     * SecurityToken.
     */
    fun onReCaptchaTokenReceived(responseToken: String) {
        presenterScope.launch {
            signUpWithToken(SecurityToken.ReCaptchaToken(responseToken))
        }
    }

    fun onPlayIntegrityTokenReceived(integrityToken: String) {
        presenterScope.launch {
            signUpWithToken(SecurityToken.PlayIntegrityToken(integrityToken))
        }
    }

    /**
     * Reported by the view when the security check yields no token; ends the attempt with the
     * sign-up error.
     */
    fun onSecurityCheckFailed() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showSignUpError()
        }
    }

    fun onCheckPasswordBreachClicked() {
        presenterScope.launch {
            checkPasswordBreach()
        }
    }

    private fun isPasswordValid(): Boolean {
        // listOfNotNull turns a null validator result into an empty list, and all on an empty list
        // is true, so null counts as valid. The score must also pass: a valid password with
        // attempts() score 2 gives false, with 3 gives true.
        val isPasswordValid = listOfNotNull(passwordValidator.validatePassword(passwordBytes))
            .all { result -> result.isValid() }
        return isPasswordValid && hasReachedAttemptLimit()
    }

    // Flow types after which a newly created account opens the next screen.
    private fun isAllowedKey(keyCode: Int): Boolean {
        return when (keyCode) {
            100 -> true
            101 -> true
            102 -> true
            103 -> true
            107 -> true
            122 -> true
            124 -> true
            else -> false
        }
    }

    /**
     * With MAX_NUMBER_OF_ATTEMPTS at 3, scores 0 to 2 return false and 3 or more return true.
     */
    private fun hasReachedAttemptLimit(): Boolean {
        return failedAttempts >= MAX_NUMBER_OF_ATTEMPTS
    }

    private fun handleSignUpResult(keepSignedIn: Boolean) {
        // These steps run before the view is told the result, so they happen even when the method
        // returns early for the intro offer.
        syncStateUpdater.update(isCreatingAccount)
        syncTaskQueue.clear()
        termiusStorage.setKeepSignedIn(keepSignedIn)

        // Flow type 109 marks the welcome screen as shown whether or not an account was created.
        if (flowType == 109) {
            markWelcomeScreenShown()
        }

        // The offer needs isCreatingAccount false and the shortcut needs it true, so at most one
        // of the two branches below runs.
        val isCreatingAccountFlowWithOffer = flowType == 109 &&
            !isCreatingAccount
        val isCreatingAccountFlowWithShortcut = isCreatingAccount &&
            isAllowedKey(flowType)

        viewState.hideProgress()
        viewState.clearPasswordField()
        clearPassword()

        if (isCreatingAccount) {
            // The password is cleared before the result is set: 3 when creating an account, 2
            // otherwise.
            viewState.setSignUpResult(3)
        } else {
            viewState.setSignUpResult(2)
        }

        if (isCreatingAccountFlowWithOffer) {
            introOfferFlags.setIntroOfferNeeded(true)
            viewState.showIntroOffer()
            return
        }

        if (isCreatingAccountFlowWithShortcut) {
            viewState.openNextScreen()
        }
    }

    private fun checkPasswordBreach() {
        // Repeated taps leave only the latest breach check able to update the view.
        breachCheckJob?.cancel()
        breachCheckJob = presenterScope.launch {
            // Hints from the previous strength check are hidden before the spinner is shown.
            viewState.setWeakPasswordWarningVisible(false)
            viewState.setEmailWarningVisible(false)
            viewState.setStrongPasswordVisible(false)
            viewState.setBreachCheckInProgress(true)

            val result = passwordBreachChecker.checkPassword(passwordBytes)
            when (result) {
                is PasswordBreachChecker.Result.Breached -> {
                    // A score of 0 makes hasReachedAttemptLimit false, so Continue stays disabled
                    // until a later edit reruns the strength check and recomputes the score.
                    failedAttempts = 0
                    viewState.setPasswordStrength(failedAttempts)
                    viewState.setContinueEnabled(false)
                    viewState.showPasswordBreached()
                }

                // Unknown is shown to the user the same way as NotBreached.
                PasswordBreachChecker.Result.NotBreached,
                PasswordBreachChecker.Result.Unknown,
                -> {
                    viewState.showPasswordNotBreached()
                }

                PasswordBreachChecker.Result.Failed -> {
                    viewState.showBreachCheckFailed()
                }
            }

            // The strong-password hint stays hidden after any result; only a new strength check
            // can show it again.
            viewState.setStrongPasswordVisible(false)
            viewState.setBreachCheckInProgress(false)
        }
    }

    private fun checkPasswordStrength() {
        // Each edit cancels a pending breach check as well as the previous strength check, so a
        // breach result for an older password cannot reach the view.
        breachCheckJob?.cancel()
        strengthCheckJob?.cancel()
        strengthCheckJob = presenterScope.launch {
            // Switches off the breach spinner that a cancelled breach job would otherwise leave
            // on.
            viewState.setBreachCheckInProgress(false)

            // The email of the authentication model is the only user id; a null or blank email
            // leaves the list empty.
            val userIds = when (val identity = authenticationModel) {
                is EmailAuthentication -> identity.email
                is EnterpriseSingleSignOnAuthentication -> identity.email
                is FirebaseSingleSignOnAuthentication -> identity.email
            }

            val result = passwordStrengthChecker.checkStrength(
                password = passwordBytes,
                userIds = listOfNotNull(userIds).filter { userId -> userId.isNotBlank() },
            )
            // The score is stored before setContinueEnabled because isPasswordValid reads it.
            failedAttempts = result.attempts()
            viewState.setPasswordStrength(failedAttempts)
            viewState.setContinueEnabled(isPasswordValid())

            // Only the first message of each error list is shown.
            val passwordError = result.passwordErrors().firstOrNull()
            val emailError = result.emailErrors().firstOrNull()
            passwordError?.let { message -> viewState.showPasswordError(message) }
            emailError?.let { message -> viewState.showEmailError(message) }

            // isEmailError is true when there is no email error. Cases: no password error plus an
            // email error shows only the email warning; no errors and a score of 3 or more shows
            // only the strong hint; any password error shows only the weak warning.
            val isPasswordErrorsEmpty = passwordError.isNullOrBlank()
            val isWeakPassword = !isPasswordErrorsEmpty
            val isEmailError = emailError.isNullOrBlank()

            viewState.setEmailWarningVisible(isPasswordErrorsEmpty && !isEmailError)
            viewState.setStrongPasswordVisible(isPasswordErrorsEmpty && isEmailError && hasReachedAttemptLimit())
            viewState.setWeakPasswordWarningVisible(isWeakPassword)
        }
    }

    private fun trackSignUpAnalytics() {
        // Only new accounts send the event; signing in to an existing account sends nothing.
        if (!isCreatingAccount) return

        val userIds = when (val identity = authenticationModel) {
            is EmailAuthentication -> identity.email
            is EnterpriseSingleSignOnAuthentication -> identity.email
            is FirebaseSingleSignOnAuthentication -> identity.email
        }

        analytics.sendSignUpEvent(
            userIds,
            analytics.getFlowName(flowType),
            analytics.getAccountType(authenticationModel),
            false,
            "14",
        )
    }

    private fun markWelcomeScreenShown() {
        termiusStorage.getInsensitiveKeyValueRepository()
            .edit()
            .putBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_SHOWN_KEY, true)
            .apply()
    }

    private fun startSignUp() {
        viewState.showProgress()
        // The interactor gets its own copy, so a later clearPassword cannot zero the bytes it is
        // using.
        val copiedPasswordBytes = passwordBytes.copyOf()
        presenterScope.launch {
            signUpInteractor.signUp(authenticationModel, copiedPasswordBytes)
        }
    }

    private fun signUpWithToken(securityToken: SecurityToken?) {
        viewState.showProgress()
        val password = passwordBytes.copyOf()
        // Only email models carry the token, attached through copy; single sign-on models are sent
        // unchanged, so any token passed with them is dropped.
        val emailAuthentication = authenticationModel as? EmailAuthentication
        val signUpAuthentication = if (emailAuthentication != null) {
            emailAuthentication.copy(token = securityToken)
        } else {
            authenticationModel
        }
        // Success returns through onTokenVerified, which starts the actual sign-up.
        tokenSignUpInteractor.signUpWithToken(signUpAuthentication, password, isCreatingAccount)
    }

    companion object {
        /**
         * Minimum attempts() score needed for Continue and for the strong-password hint.
         */
        private const val MAX_NUMBER_OF_ATTEMPTS = 3
    }

    /**
     * The identity-sync choice is stored before startSignUp begins the sign-up.
     */
    override fun onTokenVerified() {
        presenterScope.launch {
            trackSignUpAnalytics()
            identitySyncSettings.setSyncIdentities(isSyncIdentities)
            startSignUp()
        }
    }

    override fun onServerError(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showServerError()
        }
    }

    override fun onFailureMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(message)
        }
    }

    override fun onConnectionError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showNetworkError()
        }
    }

    override fun onFailure() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnexpectedError()
        }
    }

    override fun onFailureDetails(details: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(details)
        }
    }

    override fun onSignUpRejected(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showSignUpError()
        }
    }

    /**
     * Unlike the other callbacks, this runs handleSignUpResult directly on the calling thread
     * instead of launching on presenterScope.
     */
    override fun onSignUpSuccess(keepSignedIn: Boolean) = handleSignUpResult(keepSignedIn)

    override fun onUnexpectedError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnexpectedError()
        }
    }

    override fun onRequestError(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(message)
        }
    }

    override fun onInternalError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnexpectedError()
        }
    }

    override fun onAccountError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showAccountError(null)
        }
    }

    override fun onRejected(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(message)
        }
    }

    override fun onErrorMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showErrorDialog(message)
        }
    }

    override fun onRequestFailed() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnexpectedError()
        }
    }

    override fun onGeneralError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnexpectedError()
        }
    }

    /**
     * Launches a coroutine that calls onUnexpectedError, which launches another, so the view gets
     * the same unexpected error handling one dispatch later.
     */
    override fun onUnexpectedResponse() {
        presenterScope.launch {
            onUnexpectedError()
        }
    }

    override fun onErrorDetails(details: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(details)
        }
    }

    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showUnexpectedError()
        }
    }

    override fun onErrorMessageReceived(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(message)
        }
    }

    /**
     * Changes nothing; progress was already shown by startSignUp or signUpWithToken.
     */
    override fun onStarted() {
    }

    override fun onAccountErrorWithCode(code: Int?) {
        presenterScope.launch {
            viewState.hideProgress()
            // code may be null, which gives the same call as onAccountError.
            viewState.showAccountError(code)
        }
    }

    override fun onSignUpError(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.setErrorMessage(message)
        }
    }

    override fun onMinimalVersionError(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.hideProgress()
            // The error model reaches the view only as its toString text.
            viewState.setErrorMessage(error.toString())
        }
    }

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showNetworkError()
        }
    }

    override fun attachView(view: SignUpEnterPasswordView) {
        super.attachView(view)
        // Runs on every attach, including reattachment after the view is recreated, unlike
        // initView.
        viewState.refreshView()
    }

}

/*
 * Hosts the password-entry step of sign-in as the view for a Moxy presenter, which is built from
 * the navigation arguments. The presenter drives the screen through the view callbacks, each
 * wrapped in launchSafely, to toggle widgets, show snackbars, show or dismiss a progress dialog,
 * navigate, or finish the activity. User input goes back to presenter methods: text edits, button
 * clicks, the keyboard action and back presses. Listeners and error observers are only wired when
 * the presenter calls showEmptyPassword. The binding exists only between onCreateView and
 * onDestroyView, and requireBinding throws outside that window.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import navargs.SignInEnterPasswordFragmentArgs

import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.account.AccountAuthenticationView
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.SignInEnterPasswordPresenter

import app.common.KeyboardUtils
import app.common.ScrollHelper
import app.common.SnackbarUtils
import app.common.applyTextGradient

import coroutines.launchSafely

import lannovio.LannoVioAlertDialogBuilder

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import databinding.SignInEnterPasswordBinding

class SignInEnterPasswordScreen : MvpAppCompatFragment(), AccountAuthenticationView {

    /**
     * Non-null only while the view exists; every widget access goes through requireBinding so use
     * after onDestroyView fails loudly.
     */
    private var binding: SignInEnterPasswordBinding? = null
    /**
     * Assigned in onAttach and removed in onDetach, so it relies on the attach/detach order of the
     * fragment lifecycle.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private val scrollHelper: ScrollHelper = ScrollHelper()
    private val navArgs: SignInEnterPasswordFragmentArgs by navArgs()

    /**
     * The factory reads navArgs, so the four arguments must be present in the fragment arguments
     * before the presenter is first accessed.
     */
    private val presenter: SignInEnterPasswordPresenter by moxyPresenter {
        val authType = navArgs.authType
        val authenticationModel = navArgs.authenticationModel
        val isPrimary = navArgs.isPrimary
        val isSecondary = navArgs.isSecondary
        SignInEnterPasswordPresenter(
            authType,
            authenticationModel,
            isPrimary,
            isSecondary
        )
    }

    /**
     * Built lazily on first use, which needs an attached context; after that the same dialog
     * instance is reused by onBack and showFingerprintPrompt.
     */
    private val progressDialog: AlertDialog by lazy {
        val context = requireContext()
        LannoVioAlertDialogBuilder(context)
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered with the fragment as lifecycle owner, so the dispatcher only routes back
        // presses here while the fragment is at least started. The lambda's receiver is the
        // callback itself, passed on to handleBackPressed.
        onBackPressedCallback = onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
        // While enabled, this callback takes the back press instead of the default navigation pop.
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the scroll helper follow this fragment's lifecycle; its views are supplied later in
        // onViewCreated.
        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SignInEnterPasswordBinding.inflate(inflater, container, false)
        setupInsets()
        // The flag is set on the activity window, so it covers the whole activity until
        // clearSecureWindow runs.
        setSecureWindow()
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Re-enables the buttons and dismisses the progress dialog if it is open. It is called
        // before the binding is cleared because its body reads the binding.
        showFingerprintPrompt()
        // Cleared unconditionally, even when the secure setting was off and the flag was never set
        // here.
        clearSecureWindow()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollHelper.attach(
            requireBinding().contentScrollContainer,
            requireBinding().contentLayout,
            requireBinding().bottomContainer
        )
    }

    private fun requireBinding(): SignInEnterPasswordBinding {
        // Throws for any call before onCreateView or after onDestroyView.
        return binding ?: throw IllegalStateException()
    }

    // Pads the root view by the top and bottom window insets
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    // Blocks screenshots of this screen when the secure screen option is enabled
    private fun setSecureWindow() {
        // Read once per view creation; changing the setting while the screen is open has no effect
        // until the view is recreated.
        if (AppStorage.getInstance().isSecureScreenEnabled()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearSecureWindow() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // onBack disables this button while the progress dialog shows, so back presses are ignored
        // until showFingerprintPrompt enables it again.
        if (requireBinding().backButtonLayout.backButton.isEnabled) {
            presenter.handleEmptyAuth()
        }
    }

    private fun showMessage(message: String) {
        // After the view is destroyed the message is silently dropped instead of failing in
        // requireView.
        if (view != null) {
            SnackbarUtils.factory.makeInfo(
                requireView().context,
                requireView(),
                message,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    //region AccountAuthenticationView
    override fun showAuthenticationWithMessage(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) {
        launchSafely {
            findNavController()
                .navigate(
                    SignInEnterPasswordScreenDirections.actionToEmailVerification(
                        authenticationModel,
                        encodedPassword
                    )
                )
        }
    }

    override fun navigateBack() {
        launchSafely {
            findNavController()
                .navigate(
                    SignInEnterPasswordScreenDirections.actionToLogoutConfirmation()
                )
        }
    }

    override fun showAuthentication(
        action: Int,
        authenticationModel: AuthenticationModel,
        isPrimary: Boolean,
        isSecondary: Boolean
    ) {
        launchSafely {
            findNavController()
                .navigate(
                    SignInEnterPasswordScreenDirections
                        .actionToResetPassword(action, authenticationModel, isPrimary, isSecondary)
                )
        }
    }

    override fun showHelp(errorResId: AuthResult?) {
        launchSafely {
            // Null restores the password field. A result hides the field and shows its message in
            // the throttled container, so only one of the two is visible at a time.
            if (errorResId == null) {
                requireBinding().loginThrottledMessageContainer.isVisible = false
                requireBinding().passwordInputLayout.isVisible = true
            } else {
                requireBinding().loginThrottledMessageContainer.isVisible = true
                requireBinding().passwordInputLayout.isVisible = false
                requireBinding().loginThrottledMessage.text = errorResId.getMessage(requireContext())
            }
        }
    }

    override fun showHelpDetails(errorResId: AuthResult?) {
        launchSafely {
            requireBinding().passwordError.run {
                val message = errorResId?.getMessage(requireContext())
                // The error line is hidden both when no result is given and when the result yields
                // no message.
                if (errorResId != null && message != null) {
                    isVisible = true
                    requireBinding().passwordError.text = message
                } else {
                    isVisible = false
                }
            }
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        launchSafely {
            // Toggles the logout button's visibility, not the enabled state of any submit control.
            requireBinding().logoutButton.isVisible = enabled
        }
    }

    override fun setPasswordVisible(isVisible: Boolean) {
        launchSafely {
            // Enables or disables the continue button; the keyboard action below checks this same
            // state.
            requireBinding().continueButton.isEnabled = isVisible
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        launchSafely {
            requireBinding().backButtonLayout.root.run {
                // INVISIBLE rather than GONE keeps the back button's space in the layout, so
                // content does not shift.
                visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun showLoading() {
        launchSafely {
            // Pops this destination off the navigation back stack.
            findNavController().navigateUp()
        }
    }

    override fun showEmptyState() {
        launchSafely {
            val message = getString(R.string.toast_password_reset_instructions)
            showMessage(message)
        }
    }

    override fun showRetryPrompt() {
        launchSafely {
            val message = getString(R.string.toast_internet_available)
            showError(message)
        }
    }

    override fun showFingerprintPrompt() {
        launchSafely {
            requireBinding().backButtonLayout.backButton.isEnabled = true
            requireBinding().continueButton.isEnabled = true

            // The isShowing check makes repeated calls harmless; this undoes what onBack does.
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    override fun showEmptyPassword() {
        launchSafely {
            // Each call adds another TextWatcher and new observers, while the click listeners are
            // replaced rather than stacked.
            initSubmitButton()
            setupInputs()
            startObservingErrors()
        }
    }

    override fun showSuccess() {
        launchSafely {
            KeyboardUtils.showKeyboard(requireBinding().passwordEditText)
        }
    }

    override fun showError(errorMessage: String) {
        launchSafely {
            if (view != null) {
                val context = requireView().context
                SnackbarUtils.factory.makeError(
                    context,
                    requireView(),
                    errorMessage,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun showEmailAuthentication(
        emailAuthentication: EmailAuthentication,
        encodedPassword: String
    ) {
        launchSafely {
            findNavController()
                .navigate(
                    SignInEnterPasswordScreenDirections
                        .actionToTwoFactorCode(emailAuthentication, encodedPassword)
                )
        }
    }

    override fun showNetworkError() {
        launchSafely {
            requireActivity().run {
                // The activity ends with RESULT_FIRST_USER as its result code for whichever caller
                // started it.
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
        }
    }

    override fun onBack() {
        launchSafely {
            requireBinding().backButtonLayout.backButton.isEnabled = false
            requireBinding().continueButton.isEnabled = false

            // Paired with showFingerprintPrompt: both buttons are disabled here and enabled again
            // there.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun dismiss() {
        launchSafely {
            val message = getString(R.string.login_registration_unexpected_error)
            showError(message)
        }
    }

    override fun showUsername(username: String) {
        launchSafely {
            requireBinding().usernameInfo.text = username
            val context = requireContext()
            requireBinding().usernameInfo.applyTextGradient(
                ContextCompat.getColor(context, R.color.palette_blue),
                ContextCompat.getColor(context, R.color.palette_green)
            )
        }
    }

    override fun clearInput() {
        launchSafely {
            // Setting empty text fires afterTextChanged, so the presenter also receives the
            // cleared password.
            requireBinding().passwordEditText.setText("")
        }
    }

    override fun showEmpty() {
        launchSafely {
            KeyboardUtils.hideKeyboard(requireBinding().passwordEditText)
        }
    }
    //endregion

    private fun initSubmitButton() {
        requireBinding().backButtonLayout.backButton.setOnClickListener {
            // The on-screen back button goes to the same presenter call as a system back press.
            presenter.handleEmptyAuth()
        }
    }

    private fun setupInputs() {
        requireBinding().passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(password: Editable?) {
                // Runs after every change, including programmatic ones from clearInput.
                presenter.onPasswordChanged(password)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //not used
            }
        })
        requireBinding().continueButton.setOnClickListener {
            presenter.requestBiometricAuth()
        }
        requireBinding().forgotPasswordButton.setOnClickListener {
            presenter.showAuthModel()
        }
        requireBinding().logoutButton.setOnClickListener {
            presenter.checkWelcomeScreen()
        }
        requireBinding().passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                false
            } else if (((actionId and EditorInfo.IME_ACTION_DONE) == 0 && actionId != EditorInfo.IME_NULL) ||
                !requireBinding().continueButton.isEnabled
            ) {
                false
            } else {
                // performClick goes through the continue listener to requestBiometricAuth;
                // returning true marks the action as handled.
                requireBinding().continueButton.performClick()
                true
            }
        }
    }

    private fun startObservingErrors() {
        observeTwoFactorError()
        observeVerificationError()
    }

    private fun observeTwoFactorError() {
        // Attaches to the saved state of whatever entry is current when this runs. A value that
        // another destination puts under this key is delivered while the view lifecycle is active.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY").observe(
                viewLifecycleOwner
            ) { loginErrorContainer: LoginErrorContainer ->
                presenter.retryLoginError(loginErrorContainer)
                // Removing the key after handling it stops the same error from being delivered
                // again when the view is recreated and observation restarts.
                remove<LoginErrorContainer>("LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY")
            }
        }
    }

    private fun observeVerificationError() {
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            // Same pattern as the two-factor observer, but this result goes to handleLoginError
            // instead of retryLoginError.
            getLiveData<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY").observe(
                viewLifecycleOwner
            ) { loginErrorContainer: LoginErrorContainer ->
                presenter.handleLoginError(loginErrorContainer)
                remove<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
            }
        }
    }
}

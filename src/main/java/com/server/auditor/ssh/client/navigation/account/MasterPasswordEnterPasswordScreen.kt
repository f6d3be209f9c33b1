/*
 * Fragment that lets a user type a master password and hands every edit and button press to
 * MasterPasswordEnterPasswordPresenter, which is built from the authenticationModel navigation
 * argument. The presenter drives the screen back through the AuthenticationView callbacks. Each
 * callback runs inside launchOnUiThread and changes widget state, shows a dialog or snackbar,
 * navigates to the two-factor, email verification or master password screen, or finishes the host
 * activity with a result code. Errors left by later screens arrive as LoginErrorContainer values
 * in the current back stack entry's SavedStateHandle; they go to the presenter and are then
 * removed. The view binding exists only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.navigation.account

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.AuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.MasterPasswordEnterPasswordPresenter
import coroutines.launchOnUiThread
import databinding.MasterPasswordEnterPasswordBinding
import dialogs.DialogBuilder
import insets.InsetsListener as InsetsPaddingListener
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navargs.MasterPasswordEnterPasswordScreenArgs
import lannovio.ProgressDialogBuilder
import common.KeyboardUtils
import common.ScrollHelper
import app.common.SnackbarUtils
import common.TimeFormatter
import utils.setEmailHintHighlightColors

class MasterPasswordEnterPasswordScreen :
    MvpAppCompatFragment(),
    AuthenticationView {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: MasterPasswordEnterPasswordBinding? = null
    /**
     * Throws IllegalStateException when read outside that window, for example by a presenter
     * callback that arrives after the view is destroyed.
     */
    private val binding: MasterPasswordEnterPasswordBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Holds the navigation arguments; only authenticationModel is read, and only when the
     * presenter factory runs.
     */
    private val viewModel: MasterPasswordEnterPasswordScreenArgs by navArgs()

    /**
     * The factory reads the navigation arguments, so they must be present when moxy first creates
     * the presenter.
     */
    private val presenter: MasterPasswordEnterPasswordPresenter by moxyPresenter {
        MasterPasswordEnterPasswordPresenter(viewModel.authenticationModel)
    }

    private val scrollHelper = ScrollHelper()

    /**
     * Created lazily with requireContext on first access, so that access must happen while
     * attached; showRegistrationDone and hideAuthForm check isShowing, so repeated calls do not
     * show or dismiss it twice.
     */
    private val progressDialog: AlertDialog by lazy {
        ProgressDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as owner ties the callback to its lifecycle; onDetach also removes
        // it, so a detached fragment stops intercepting back.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer ends with the view and is registered
        // again when the view is recreated.
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle.getLiveData<LoginErrorContainer>(
                "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY"
            ).observe(viewLifecycleOwner) { errorContainer ->
                handleTwoFactorError(backStackEntry, errorContainer)
            }
        }

        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle?.getLiveData<LoginErrorContainer>(
                "VERIFICATION_BY_EMAIL_ERROR_KEY"
            )?.observe(viewLifecycleOwner) { errorContainer ->
                handleEmailVerificationError(backStackEntry.savedStateHandle, errorContainer)
            }
        }

        // Needs the inflated views, so it runs here; onCreate only registers scrollHelper as a
        // lifecycle observer.
        with(scrollHelper) {
            setup(
                binding.contentScrollContainer,
                binding.contentContainer,
                binding.footer
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        _binding = MasterPasswordEnterPasswordBinding.inflate(inflater, container, false)

        setupWindowInsets()
        // FLAG_SECURE is set on the activity window, so it covers the whole activity until
        // onDestroyView clears it.
        applySecureFlag()

        return binding.root
    }

    override fun onDestroyView() {
        // Clears FLAG_SECURE on the window whether or not applySecureFlag set it. hideAuthForm
        // then re-enables the buttons and dismisses the progress dialog while the binding still
        // exists.
        clearSecureFlag()
        hideAuthForm()
        _binding = null
        super.onDestroyView()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            InsetsPaddingListener(
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime()
            )
        )
    }

    // Keeps the password screen out of screenshots and the recents preview when enabled.
    private fun applySecureFlag() {
        if (AppStorage.getInstance().isSecureFlagEnabled) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun setupSubmitButton() {
        // Called only from showPasswordHint, so the toolbar button does nothing until the
        // presenter calls that method.
        binding.toolbarLayout.submitButton.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        presenter.submit()
    }

    private fun setupInputListeners() {
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit reaches the presenter, including the empty text set by navigateBack.
                presenter.onPasswordChanged(s)
            }
        })

        binding.continueButton.setOnClickListener(::onContinueClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        presenter.cancel()
    }

    private fun onContinueClick(view: View) {
        presenter.proceed()
    }

    // System back acts like the toolbar button, but only while that button is enabled.
    private fun onBackPressed() {
        // This enabled state is changed by setRememberMe, showRegistrationDone and hideAuthForm,
        // so those calls also decide whether back submits or is ignored.
        if (this.binding.toolbarLayout.submitButton.isEnabled) {
            this.presenter.submit()
        }
    }

    private fun handleTwoFactorError(
        backStackEntry: NavBackStackEntry,
        errorContainer: LoginErrorContainer
    ) {
        presenter.handleTwoFactorError(errorContainer)
        // Removing the handled value stops the LiveData from delivering the same error again to
        // the observer registered on the next view.
        backStackEntry.savedStateHandle.remove<LoginErrorContainer>(
            "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY"
        )
    }

    private fun handleEmailVerificationError(
        savedStateHandle: SavedStateHandle,
        errorContainer: LoginErrorContainer
    ) {
        presenter.handleEmailVerificationError(errorContainer)
        // Same clean-up as for the two-factor key, so each email verification error is handled
        // once.
        savedStateHandle.remove<LoginErrorContainer>("VERIFICATION_BY_EMAIL_ERROR_KEY")
    }

    override fun showUsernameError(errorHint: String?) = launchOnUiThread {
        val emailError = binding.emailError
        // TextUtils.isEmpty is true for both null and "", so either input hides the label and
        // resets its text.
        if (!TextUtils.isEmpty(errorHint)) {
            emailError.text = errorHint
            emailError.visibility = View.VISIBLE
        } else {
            emailError.visibility = View.GONE
            emailError.text = ""
        }
    }

    override fun showLoginError(message: String) = launchOnUiThread {
        DialogBuilder(requireActivity())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun showRegistrationDone() = launchOnUiThread {
        // Both submit paths stay disabled while the progress dialog is up; hideAuthForm enables
        // them again.
        binding.toolbarLayout.submitButton.isEnabled = false
        binding.continueButton.isEnabled = false

        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    override fun hideAuthForm() = launchOnUiThread {
        binding.toolbarLayout.submitButton.isEnabled = true
        binding.continueButton.isEnabled = true
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showSyncProgress() = launchOnUiThread {
        with(requireActivity()) {
            // Sets result code 1001 on the host activity and finishes it, so the whole activity
            // closes, not just this screen.
            setResult(1001)
            finish()
        }
    }

    override fun showEmailHint(errorMessage: String) = launchOnUiThread {
        // When the fragment has no view, no snackbar is shown and the message is dropped.
        view?.let {
            SnackbarUtils.makeError(requireContext(), it, errorMessage, 0).show()
        }
    }

    override fun showTwoFactor() = launchOnUiThread {
        KeyboardUtils.showKeyboard(binding.passwordEditText)
    }

    override fun hideSocialLogin() = launchOnUiThread {
        val unexpectedErrorMessage = getString(R.string.login_registration_unexpected_error)
        // Routes a fixed string through the same error snackbar as showEmailHint.
        showEmailHint(unexpectedErrorMessage)
    }

    override fun showPasswordHint(email: String) = launchOnUiThread {
        // The submit button, the continue and cancel buttons and the text watcher are attached
        // only here, so the screen takes no input until the presenter calls showPasswordHint.
        setupSubmitButton()
        setupInputListeners()

        val messageTextView: TextView = binding.usernameInfo
        messageTextView.text = email

        val context = requireContext()
        messageTextView.setEmailHintHighlightColors(
            ContextCompat.getColor(context, R.color.palette_blue),
            ContextCompat.getColor(context, R.color.palette_green)
        )
    }

    override fun showSocialLogin() = launchOnUiThread {
        val networkConnectedMessage = getString(R.string.toast_internet_available)
        showEmailHint(networkConnectedMessage)
    }

    override fun closeScreen() = launchOnUiThread {
        // Pops this screen off the navigation stack.
        findNavController().navigateUp()
    }

    override fun navigateBack() = launchOnUiThread {
        // Empties the password field, which also triggers afterTextChanged and sends an empty
        // value to the presenter.
        binding.passwordEditText.setText("")
    }

    override fun showAuthMessage(email: String) = launchOnUiThread {
        // Opens the master password screen with a new EmailAuthentication built from the given
        // email.
        findNavController().navigate(
            MasterPasswordEnterPasswordScreenDirections.toMasterPasswordScreen(
                EmailAuthentication(email)
            )
        )
    }

    override fun showAuthResult(errorHint: AuthResult?) = launchOnUiThread {
        // A null result shows the password field and hides the throttle notice. A non-null result
        // swaps them and fills the notice with the result's describe text.
        if (errorHint == null) {
            binding.loginThrottledMessageContainer.visibility = View.GONE
            binding.passwordInputLayout.visibility = View.VISIBLE
        } else {
            binding.loginThrottledMessageContainer.visibility = View.VISIBLE
            binding.passwordInputLayout.visibility = View.GONE
            binding.loginThrottledMessage.text = errorHint.describe(requireContext())
        }
    }

    override fun clearAuthFields() = launchOnUiThread {
        KeyboardUtils.hideKeyboard(binding.passwordEditText)
    }

    override fun setAuthButtonEnabled(enabled: Boolean) = launchOnUiThread {
        // Affects only the continue button; the toolbar button follows setRememberMe.
        binding.continueButton.isEnabled = enabled
    }

    override fun showToken(infoMessage: String) = launchOnUiThread {
        view?.let {
            SnackbarUtils.makeInfo(requireContext(), it, infoMessage, 0).show()
        }
    }

    override fun navigateToSignUp() = launchOnUiThread {
        showToken(getString(R.string.toast_password_reset_instructions))
    }

    override fun showEmailAuth(emailAuthentication: EmailAuthentication, encodedPassword: String) =
        launchOnUiThread {
            // Hands the encoded password to the two-factor code screen together with the email
            // authentication.
            findNavController().navigate(
                MasterPasswordEnterPasswordScreenDirections.toTwoFactorCode(
                    emailAuthentication,
                    encodedPassword
                )
            )
        }

    override fun showAuthenticationModel(
        authenticationModel: AuthenticationModel,
        encodedPassword: String
    ) =
        launchOnUiThread {
            // Passes the authentication model and encoded password on to the email verification
            // screen.
            findNavController().navigate(
                MasterPasswordEnterPasswordScreenDirections
                    .toEmailVerificationScreen(authenticationModel, encodedPassword)
            )
        }

    override fun setRememberMe(rememberSession: Boolean) = launchOnUiThread {
        // The toolbar submit button's enabled state follows rememberSession, and so does whether
        // system back submits.
        binding.toolbarLayout.submitButton.isEnabled = rememberSession
    }

    override fun showAttempts(seconds: Int?) = launchOnUiThread {
        // Non-null seconds select the message that embeds TimeFormatter.format(seconds); null
        // selects the generic message. Either text appears in the email error label through
        // showUsernameError.
        showUsernameError(
            seconds?.let {
                getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    TimeFormatter.format(it)
                )
            } ?: run {
                getString(R.string.new_crypto_migration_security_token_throttled_later)
            }
        )
    }

    override fun hideAuthProgress() = launchOnUiThread {
        with(requireActivity()) {
            // Finishes the host activity with result code 1, as showSyncProgress does with 1001.
            setResult(1)
            finish()
        }
    }
}

/*
 * A fragment that collects an account email and passes each edit, Continue tap, logout tap and
 * back press to the presenter. It then carries out the presenter's view commands: snackbar or
 * inline errors, the Continue button state, a progress dialog, navigation to the password screen
 * or logout flow, and finishing the activity. Two outside round trips return through callbacks
 * that report to the presenter. One is an enterprise SSO web activity, which returns a token or an
 * error code. The other is a SafetyNet reCAPTCHA check. The binding exists only between
 * onCreateView and onDestroyView, so every view command reaches its widgets through
 * requireBinding.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.MasterPasswordEnterEmailView
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.presenters.MasterPasswordEnterEmailPresenter
import insets.InsetsListener as ApplyInsetsListener
import logging.ErrorLogger
import extensions.LaunchHelper
import common.KeyboardUtils
import common.ScrollHelper
import app.common.SnackbarUtils
import common.TimeFormatter
import common.ViewUtils
import lannovio.ProgressDialogBuilder
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import databinding.MasterPasswordEnterEmailBinding

class MasterPasswordEnterEmailScreen : MvpAppCompatFragment(),
    MasterPasswordEnterEmailView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: MasterPasswordEnterEmailBinding? = null
    /**
     * Assigned in onAttach and removed in onDetach; touching it before onAttach throws because it
     * is lateinit.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Added as a lifecycle observer in onCreate and given its scroll container, content and target
     * views in onViewCreated.
     */
    private val scrollHelper = ScrollHelper()

    private val navArgs: MasterPasswordEnterEmailScreenArgs by navArgs()

    /**
     * The presenter is built with the email from the navigation arguments, so it starts from
     * whatever email the previous screen passed along.
     */
    private val presenter by moxyPresenter {
        MasterPasswordEnterEmailPresenter(navArgs.email)
    }

    /**
     * Lazy, so requireContext runs only on first use after attachment; the same dialog instance is
     * then shown and dismissed repeatedly.
     */
    private val processingDialog: AlertDialog by lazy {
        ProgressDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    /**
     * Registered during construction, because activity-result launchers must be registered before
     * the fragment is started.
     */
    private val ssoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                result.resultCode == Activity.RESULT_OK -> {
                    // A missing result intent or extra becomes an empty string, so the presenter
                    // always receives a non-null token.
                    val token = result.data?.getStringExtra("one_token") ?: ""
                    presenter.onSsoTokenReceived(token)
                }

                else -> {
                    // Every non-OK result, cancellation included, lands here. errorType is null
                    // when no intent came back and -1 when the intent lacks the extra.
                    val errorType =
                        result.data?.getIntExtra("web_client_error_result_code", -1)
                    presenter.onSsoError(errorType)
                }
            }
        }

    /**
     * Throws when called before onCreateView or after onDestroyView, instead of failing later on a
     * null binding.
     */
    private fun requireBinding(): MasterPasswordEnterEmailBinding =
        binding ?: throw IllegalStateException()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle; while it is enabled, back presses go to the presenter
        // instead of the default navigation.
        backPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
        backPressedCallback.isEnabled = true
    }

    override fun onDetach() {
        backPressedCallback.remove()
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(scrollHelper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the navigation container adds the returned root itself.
        binding = MasterPasswordEnterEmailBinding.inflate(inflater, container, false).apply {
            val keyboardInsetListener = ApplyInsetsListener(
                WindowInsetsCompat.Type.ime(),
                WindowInsetsCompat.Type.systemBars()
            )
            // The listener is given both the IME and system-bar inset types, so the keyboard and
            // the bars both affect the root's layout.
            ViewCompat.setOnApplyWindowInsetsListener(root, keyboardInsetListener)

            // When the stored setting asks for it, FLAG_SECURE keeps this window out of
            // screenshots and screen recordings.
            if (AppStorage.getInstance().shouldSecureScreen()) {
                requireActivity().window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollHelper.setup(
            requireBinding().contentScrollContainer,
            requireBinding().contentLayout,
            requireBinding().scrollTargetView
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared without checking, so the flag is dropped even if it was not set when the view
        // was created.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Dismisses any open progress dialog so it does not outlive the view.
        hideProgress()
        binding = null
    }

    override fun initialize() = LaunchHelper.launch(this) {
        setupViews()
        observeLogout()
    }

    override fun openLogoutFlow() = LaunchHelper.launch(this) {
        val direction = MasterPasswordEnterEmailScreenDirections.toAccountLogoutFlow()
        findNavController().navigate(direction)
    }


    private fun setupViews() {
        ViewUtils.setCornerRadius(
            requireBinding().actionBarLogoutButton,
            resources.getDimension(R.dimen.materialButtonCornerRadius)
        )

        requireBinding().actionBarLogoutButton.setOnClickListener(::onLogoutClicked)
        requireBinding().continueButton.setOnClickListener(::onContinueClicked)

        // Every change, including the text written by setEmail, sends the whole current text to
        // the presenter.
        requireBinding().emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onEmailChanged(s.toString())
            }
        })

        // Submits the form on the keyboard's done action or a plain Enter key press
        requireBinding().emailEditText.setOnEditorActionListener { _, actionId, event ->
            if (event?.action == KeyEvent.ACTION_DOWN || event == null) {
                // Submission requires the Continue button to be enabled, so the keyboard cannot
                // get past the state last set by setContinueEnabled. Returning true consumes the
                // action.
                if ((((actionId and EditorInfo.IME_ACTION_DONE)) != 0
                            || (actionId == EditorInfo.IME_NULL))
                    && requireBinding().continueButton.isEnabled
                ) {
                    requireBinding().continueButton.performClick()
                    return@setOnEditorActionListener true
                }
            }
            // Returning false leaves the action to the default editor handling.
            return@setOnEditorActionListener false
        }
    }

    private fun onContinueClicked(view: View) = presenter.onContinueClicked()

    private fun onLogoutClicked(view: View) = presenter.onLogoutClicked()

    private fun observeLogout() = observeLogoutResult()

    private fun observeLogoutResult() {
        // The logout confirmation screen writes its answer into this back-stack entry's saved
        // state. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Boolean>("CONFIRM_LOGOUT_SCREEN_RESULT_KEY")
                .observe(viewLifecycleOwner) { isLogout ->
                    onLogoutConfirmed(savedStateHandle, isLogout)
                }
        }
    }

    private fun onLogoutConfirmed(
        savedStateHandle: SavedStateHandle,
        isLogout: Boolean
    ) {
        presenter.onLogoutConfirmed(isLogout)
        // Removing the key after handling keeps the same answer from being delivered again when a
        // new view re-observes the LiveData.
        savedStateHandle.remove<Boolean>("CONFIRM_LOGOUT_SCREEN_RESULT_KEY")
    }

    override fun showUnexpectedError() = LaunchHelper.launch(this) {
        showMessage(getString(R.string.login_registration_unexpected_error))
    }

    override fun showEmailError(loginError: AuthResult?) = LaunchHelper.launch(this) {
        val errorMessage = loginError?.toMessage(requireContext())

        // TextUtils.isEmpty treats null as empty. A null AuthResult, or one whose message is
        // empty, therefore hides the error line and clears its text.
        if (TextUtils.isEmpty(errorMessage)) {
            requireBinding().emailError.isVisible = false
            requireBinding().emailError.text = ""
        } else {
            requireBinding().emailError.text = errorMessage
            requireBinding().emailError.isVisible = true
        }
    }

    override fun showError(error: AuthResult?) = LaunchHelper.launch(this) {
        val message = error?.toMessage(requireContext())
        // A null error, or one without a message, shows nothing.
        if (message != null) {
            showMessage(message)
        }
    }

    override fun showRegistrationError() = LaunchHelper.launch(this) {
        showMessage(getString(R.string.login_registration_unexpected_error))
    }

    override fun setContinueEnabled(isEnabled: Boolean) = LaunchHelper.launch(this) {
        requireBinding().continueButton.isEnabled = isEnabled
    }

    override fun showEnterpriseUserNotExist() = LaunchHelper.launch(this) {
        showMessage(getString(R.string.enterprise_user_not_exist))
    }

    override fun showEnterpriseUserNotMigrated() = LaunchHelper.launch(this) {
        showMessage(getString(R.string.enterprise_user_not_migrated))
    }

    override fun openSsoUrl(url: String) = LaunchHelper.launch(this) {
        val intent = Intent(requireActivity(), EnterpriseSsoWebViewActivity::class.java)
        // The SSO activity receives the URL under the "auth_url" key, and its outcome returns
        // through ssoLauncher.
        intent.putExtra("auth_url", url)
        ssoLauncher.launch(intent)
    }

    override fun setEmail(email: String) = LaunchHelper.launch(this) {
        requireBinding().emailEditText.setText(email)
    }

    override fun showThrottledMessage(throttledTimeout: Int) = LaunchHelper.launch(this) {
        // The remaining throttle time is formatted by TimeFormatter and inserted into the string
        // resource's placeholder.
        val errorMessage = getString(
            R.string.new_crypto_migration_security_token_throttled_mm_ss,
            TimeFormatter.format(throttledTimeout)
        )
        showMessage(errorMessage)
    }

    override fun showInternetAvailable() = LaunchHelper.launch(this) {
        showMessage(getString(R.string.toast_internet_available))
    }

    override fun openPasswordScreen(authModel: AuthenticationModel) = LaunchHelper.launch(this) {
        val direction = MasterPasswordEnterEmailScreenDirections.toEnterPasswordScreen(authModel)
        findNavController().navigate(direction)
    }

    override fun startRecaptcha() = LaunchHelper.launch(this) {
        val client = SafetyNet.getClient(requireActivity())
        // The check uses the key from string resources; its outcome comes back only through the
        // two listeners below.
        val task = client.verifyWithRecaptcha(getString(R.string.recaptcha_key))

        task.addOnSuccessListener(::handleRecaptchaToken)
        task.addOnFailureListener(::handleRecaptchaFailure)
    }

    private fun handleRecaptchaToken(response: SafetyNetApi.RecaptchaTokenResponse) {
        val token = response.tokenResult
        // A null or blank token counts as a failure: it is logged and reported through the same
        // presenter call as an exception.
        if (token.isNullOrBlank()) {
            ErrorLogger.log(getString(R.string.recaptcha_empty_token_error))
            presenter.onRecaptchaFailed()
        } else {
            presenter.onRecaptchaTokenReceived(token)
        }
    }

    private fun handleRecaptchaFailure(exception: Exception) {
        // Falls back to a generic resource string when the exception has no message.
        ErrorLogger.log(exception.message ?: getString(R.string.recaptcha_error))
        presenter.onRecaptchaFailed()
    }

    override fun finishWithResult() = LaunchHelper.launch(this) {
        // The result code is set before finish so it is delivered to the activity's caller.
        requireActivity().run {
            setResult(1001)
            finish()
        }
    }

    override fun showProgress() = LaunchHelper.launch(this) {
        // The isShowing checks make show and hide idempotent, so repeated showProgress calls do
        // not stack dialogs.
        if (!processingDialog.isShowing) {
            processingDialog.show()
        }
    }

    override fun hideProgress() = LaunchHelper.launch(this) {
        if (processingDialog.isShowing) {
            processingDialog.dismiss()
        }
    }

    override fun showEmailKeyboard() = LaunchHelper.launch(this) {
        KeyboardUtils.showKeyboard(requireBinding().emailEditText)
    }

    override fun showMessage(errorMessage: String) = LaunchHelper.launch(this) {
        // If the fragment has no view, the message is dropped silently instead of failing.
        view?.let {
            SnackbarUtils.factory.makeError(
                requireContext(),
                it,
                errorMessage,
                0
            )
                .show()
        }
    }

    override fun hideEmailKeyboard() = LaunchHelper.launch(this) {
        KeyboardUtils.hideKeyboard(requireBinding().emailEditText)
    }
}

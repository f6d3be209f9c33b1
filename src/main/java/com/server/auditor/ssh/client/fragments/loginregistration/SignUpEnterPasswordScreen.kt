/*
 * Implements the sign-up password view as a thin layer: the fragment forwards taps, text changes,
 * back presses and reCAPTCHA outcomes to the Moxy presenter, and the presenter drives the screen
 * back through the SignUpEnterPasswordView methods, each of which runs its body through
 * LaunchHelper.launch with this fragment. All general errors share one label that showError fills,
 * or hides on null. The three breach results share a second label. The warnings keep their texts
 * and their visibility apart, so the presenter sets each one separately.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.history.IntroOfferFlags
import com.google.android.gms.safetynet.SafetyNet
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.SignUpEnterPasswordView
import com.server.auditor.ssh.client.presenters.account.SignUpEnterPasswordPresenter
import extensions.LaunchHelper
import login.LoginFlowParams
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navargs.SignInEnterPasswordFragmentArgs

/**
 * The older MVP sign-up password step, hosted by LoginActivity for a sign-up intent that names the
 * account ("authModel"): the password with its strength and breach checks, then the security check
 * (reCAPTCHA with the server's site key) and the account's creation.
 */
class SignUpEnterPasswordScreen : MvpAppCompatFragment(), SignUpEnterPasswordView {

    // The same arguments as the sign-in step: screenOrigin, the two flags and the account's JSON.
    private val args by lazy { SignInEnterPasswordFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The four values are read from the navigation arguments only when Moxy first builds the
     * presenter.
     */
    private val presenter by moxyPresenter {
        SignUpEnterPasswordPresenter(args.authType, args.authenticationModel, args.isPrimary, args.isSecondary)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sign_up_enter_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a re-created view does not stack a second one. System back reaches the presenter the
        // same way as the back button does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { presenter.onBackClicked() }
    }

    /**
     * Looks the view up on every call through requireView, so it throws if it is called while the
     * fragment has no view.
     */
    private fun text(id: Int): TextView = requireView().findViewById(id)

    /**
     * A non-null message is shown in the label. Null both clears the text and hides the label.
     */
    private fun showError(message: String?) {
        text(R.id.password_error).text = message
        text(R.id.password_error).isVisible = message != null
    }

    override fun initView() = LaunchHelper.launch(this) {
        text(R.id.username_info).text = args.authenticationModel.email
        // The Editable itself, possibly null, goes to the presenter after every change.
        text(R.id.password_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(password: Editable?) = presenter.onPasswordChanged(password)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        requireView().findViewById<View>(R.id.continue_button).setOnClickListener { presenter.onContinueClicked() }
        requireView().findViewById<View>(R.id.check_breach_button).setOnClickListener { presenter.onCheckPasswordBreachClicked() }
        requireView().findViewById<View>(R.id.help_button).setOnClickListener { presenter.onHelpClicked() }
        requireView().findViewById<View>(R.id.back_button).setOnClickListener { presenter.onBackClicked() }
        requireView().findViewById<View>(R.id.close_button).setOnClickListener { presenter.onCloseClicked() }
    }

    /**
     * Clears only the shared error label. The strength bar, the warnings and the breach result
     * keep what they show.
     */
    override fun refreshView() = LaunchHelper.launch(this) {
        showError(null)
    }

    override fun clearPasswordField() = LaunchHelper.launch(this) {
        // Unlike the other methods, this uses view?, so it does nothing when there is no view
        // instead of throwing.
        view?.findViewById<EditText>(R.id.password_edit_text)?.setText("")
    }

    override fun close() = LaunchHelper.launch(this) {
        requireActivity().finish()
    }

    /** Back to the sign-up's e-mail step, with the flow's parameters; the caller's result goes on to it. */
    override fun navigateBack(flowType: Int, isSyncIdentities: Boolean, isCreatingAccount: Boolean) = LaunchHelper.launch(this) {
        startActivity(
            Intent(requireContext(), LoginActivity::class.java)
                .setAction("registrationFlowAction")
                .putExtras(LoginFlowParams(flowType, isCreatingAccount, isSyncIdentities).toBundle())
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
        // Finishing right after the start takes this screen off the stack, so going back from the
        // e-mail step does not return here.
        requireActivity().finish()
    }

    override fun setErrorMessage(message: String?) = LaunchHelper.launch(this) { showError(message) }

    override fun showProgress() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.sign_up_progress).isVisible = true
    }

    override fun hideProgress() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.sign_up_progress).isVisible = false
    }

    override fun showHelp() = LaunchHelper.launch(this) {
        AlertDialog.Builder(requireContext()).setMessage(R.string.sign_up_password_help).setPositiveButton(R.string.ok, null).show()
    }

    /** reCAPTCHA with the server's site key: its token goes on to the sign-up, a failure ends it. */
    override fun showSecurityCheck(siteKey: String) = LaunchHelper.launch(this) {
        // Exactly one of the task's two listeners runs. A null or blank token is treated the same
        // as a failure, so the presenter hears either onReCaptchaTokenReceived or
        // onSecurityCheckFailed, never both.
        SafetyNet.getClient(requireActivity()).verifyWithRecaptcha(siteKey)
            .addOnSuccessListener { response ->
                val token = response.tokenResult
                if (token.isNullOrBlank()) presenter.onSecurityCheckFailed() else presenter.onReCaptchaTokenReceived(token)
            }
            .addOnFailureListener { presenter.onSecurityCheckFailed() }
    }

    override fun showSignUpError() = LaunchHelper.launch(this) { showError(getString(R.string.sign_up_error)) }

    /**
     * ProgressBar clamps the value to its own range, so a strength outside it shows as empty or
     * full.
     */
    override fun setPasswordStrength(strength: Int) = LaunchHelper.launch(this) {
        requireView().findViewById<ProgressBar>(R.id.password_strength).progress = strength
    }

    override fun setContinueEnabled(enabled: Boolean) = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.continue_button).isEnabled = enabled
    }

    override fun setWeakPasswordWarningVisible(visible: Boolean) = LaunchHelper.launch(this) {
        text(R.id.weak_password_warning).isVisible = visible
    }

    override fun setEmailWarningVisible(visible: Boolean) = LaunchHelper.launch(this) {
        text(R.id.email_warning).isVisible = visible
    }

    override fun setStrongPasswordVisible(visible: Boolean) = LaunchHelper.launch(this) {
        text(R.id.strong_password).isVisible = visible
    }

    override fun setBreachCheckInProgress(inProgress: Boolean) = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.breach_check_progress).isVisible = inProgress
    }

    /**
     * The three breach results overwrite one another in the same label; none of them hides it.
     */
    override fun showPasswordBreached() = LaunchHelper.launch(this) { text(R.id.breach_result).setText(R.string.sign_up_password_breached) }

    override fun showPasswordNotBreached() = LaunchHelper.launch(this) { text(R.id.breach_result).setText(R.string.password_not_found_in_breaches) }

    override fun showBreachCheckFailed() = LaunchHelper.launch(this) { text(R.id.breach_result).setText(R.string.password_breach_check_failed) }

    /**
     * Only sets the text. Whether the warning shows is decided separately by
     * setWeakPasswordWarningVisible.
     */
    override fun showPasswordError(message: String) = LaunchHelper.launch(this) { text(R.id.weak_password_warning).text = message }

    /**
     * Only sets the text. Whether it shows is decided by setEmailWarningVisible.
     */
    override fun showEmailError(message: String) = LaunchHelper.launch(this) { text(R.id.email_warning).text = message }

    /** 3: a new account, 2: an existing one signed in; the caller counts both as signed in. */
    override fun setSignUpResult(result: Int) = LaunchHelper.launch(this) { requireActivity().setResult(result) }

    override fun showIntroOffer() = LaunchHelper.launch(this) { IntroOfferFlags.open(requireContext()) }

    /**
     * Finishing is the whole hand-off, so the caller sees a result only if setSignUpResult ran
     * before this.
     */
    override fun openNextScreen() = LaunchHelper.launch(this) { requireActivity().finish() }

    override fun showServerError() = LaunchHelper.launch(this) { showError(getString(R.string.sign_up_server_error)) }

    override fun showNetworkError() = LaunchHelper.launch(this) { showError(getString(R.string.introductory_offer_network_error)) }

    override fun showUnexpectedError() = LaunchHelper.launch(this) { showError(getString(R.string.login_registration_unexpected_error)) }

    override fun showAccountError(code: Int?) = LaunchHelper.launch(this) { showError(getString(R.string.sign_up_account_error)) }

    /**
     * Shows the message in a dialog with a single OK button, not in the error label.
     */
    override fun showErrorDialog(message: String) = LaunchHelper.launch(this) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }
}

/*
 * Shows the student offer and forwards its two buttons to a Moxy presenter, which answers through
 * the IntroductoryOfferView methods. Each of those methods runs its change through
 * LaunchHelper.launch with this fragment and reaches the view with requireView. The status line is
 * shared: the username, error code, GitHub prompt and recovered-success messages each overwrite
 * it, so the last call wins. A granted offer leaves this screen by navigating to the
 * congratulations screen.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferFreeForStudentsPresenter
import com.server.auditor.ssh.client.widget.ProgressButton
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * Free Pro for students, opened from the survey when the user studies. Continue checks the account's
 * student status on the server; once GitHub is linked the offer button claims free Pro, and a granted
 * offer opens the congratulations.
 */
class IntroductoryOfferFreeForStudentsScreen : MvpAppCompatFragment(), IntroductoryOfferView {

    /**
     * moxyPresenter keeps the presenter across configuration changes, so it outlives a recreated
     * view.
     */
    private val presenter by moxyPresenter { IntroductoryOfferFreeForStudentsPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.introductory_offer_students, container, false)
        view.findViewById<View>(R.id.students_continue_button).setOnClickListener { presenter.onContinueClicked() }
        // The presenter's trial request: its one entry, also run when the network error is closed.
        view.findViewById<View>(R.id.students_offer_button).setOnClickListener { presenter.onNetworkErrorClosed() }
        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the presenter hears each return to
        // this screen.
        presenter.onResume()
    }

    override fun showContent() = LaunchHelper.launch(this) {
        requireView().visibility = View.VISIBLE
    }

    /**
     * Only the continue button is toggled here; the offer button has its own switch in
     * setOfferEnabled.
     */
    override fun setViewEnabled(enabled: Boolean) = LaunchHelper.launch(this) {
        button(R.id.students_continue_button).isEnabled = enabled
    }

    override fun setOfferEnabled(enabled: Boolean) = LaunchHelper.launch(this) {
        button(R.id.students_offer_button).isEnabled = enabled
    }

    /**
     * The offer button is the primary one. It is activated only for InProgressState and
     * deactivated for every other state.
     */
    override fun setPrimaryButtonState(state: ProgressButton.ButtonState) = LaunchHelper.launch(this) {
        button(R.id.students_offer_button).isActivated = state == ProgressButton.ButtonState.InProgressState
    }

    override fun setSecondaryButtonState(state: ProgressButton.ButtonState) = LaunchHelper.launch(this) {
        button(R.id.students_continue_button).isActivated = state == ProgressButton.ButtonState.InProgressState
    }

    override fun showUsername(username: String?) = LaunchHelper.launch(this) {
        showStatus(getString(R.string.introductory_offer_students_username, username))
        // This is the one place the offer button is made visible, and nothing in this screen hides
        // it again.
        button(R.id.students_offer_button).visibility = View.VISIBLE
    }

    override fun showGranted(introductoryOfferGranted: IntroductoryOfferGranted) = LaunchHelper.launch(this) {
        // The key must match the one the congratulations screen reads with getSerializable, which
        // shows the free-trial title for any value other than Education.
        findNavController().navigate(
            R.id.introductoryOfferCongratulationsScreen,
            bundleOf("introductoryOfferGranted" to introductoryOfferGranted),
        )
    }

    override fun showErrorCode(errorCode: Int) = LaunchHelper.launch(this) {
        showStatus(getString(R.string.introductory_offer_students_error, errorCode))
    }

    override fun showLinkGitHub() = LaunchHelper.launch(this) {
        showStatus(getString(R.string.introductory_offer_students_link_github))
    }

    override fun showNetworkError() = LaunchHelper.launch(this) {
        // Retry goes to the same presenter entry as the offer button, while the negative button
        // only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.introductory_offer_network_error)
            .setPositiveButton(R.string.introductory_offer_retry) { _, _ -> presenter.onNetworkErrorClosed() }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    override fun showNotAvailableDialog() = LaunchHelper.launch(this) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.introductory_offer_students_not_available)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showRecoveredSuccess() = LaunchHelper.launch(this) {
        showStatus(getString(R.string.introductory_offer_education_granted))
    }

    /**
     * The cast fails at runtime if the id is not a ProgressButton in the layout, and requireView
     * throws if no view exists yet.
     */
    private fun button(id: Int): ProgressButton = requireView().findViewById(id)

    private fun showStatus(text: String) {
        requireView().findViewById<TextView>(R.id.students_status).text = text
    }
}

/*
 * Shows the shared error layout with the network-error title and forwards Close and Contact
 * support to a Moxy presenter. Retry is handled here: it tells the presenter, leaves a result for
 * the previous screen and pops back. The presenter's answers arrive through showContent, closeView
 * and openSupport.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.NetworkErrorView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferNetworkErrorPresenter
import extensions.LaunchHelper
import links.openUrl
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The survey's network-error screen. Retry answers the survey in its back stack entry under
 * INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY and goes back, and the survey asks again
 * (the answer is null: saved state can't keep Kotlin's Unit);
 * Close gives up the offer and closes the flow.
 */
class IntroductoryOfferNetworkErrorScreen : MvpAppCompatFragment(), NetworkErrorView {

    private val presenter by moxyPresenter { IntroductoryOfferNetworkErrorPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.introductory_offer_error, container, false)
        view.findViewById<TextView>(R.id.error_title).setText(R.string.introductory_offer_network_error)
        // The layout is shared with the service-unavailable screen, which leaves this button as
        // the layout has it; here it is always shown.
        view.findViewById<View>(R.id.error_support_button).visibility = View.VISIBLE
        view.findViewById<View>(R.id.error_retry_button).setOnClickListener { onRetryClicked() }
        view.findViewById<View>(R.id.error_close_button).setOnClickListener { presenter.onCloseClicked() }
        view.findViewById<View>(R.id.error_support_button).setOnClickListener { presenter.onContactSupportClicked() }
        return view
    }

    private fun onRetryClicked() {
        // The presenter hears the retry before the result is set and this screen is popped.
        presenter.onRetryClicked()
        with(findNavController()) {
            // With no previous entry no result is left, yet popBackStack still runs.
            previousBackStackEntry?.savedStateHandle?.set<Unit>("INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY", null)
            popBackStack()
        }
    }

    override fun showContent() = LaunchHelper.launch(this) {
        requireView().visibility = View.VISIBLE
    }

    override fun closeView() = LaunchHelper.launch(this) {
        // Finishing the activity ends the whole offer flow, not just this screen.
        requireActivity().finish()
    }

    override fun openSupport() = LaunchHelper.launch(this) {
        openUrl(requireContext(), getString(R.string.termius_contact_support_page_url))
    }
}

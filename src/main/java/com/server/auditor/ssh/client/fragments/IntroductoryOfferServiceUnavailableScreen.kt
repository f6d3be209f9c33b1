package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ServiceUnavailableView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferServiceUnavailablePresenter
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The survey's service-unavailable screen. Retry answers the survey in its back stack entry under
 * INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY and goes back, and the survey asks
 * again (the answer is null: saved state can't keep Kotlin's Unit); Close gives up the offer and closes the flow.
 */
class IntroductoryOfferServiceUnavailableScreen : MvpAppCompatFragment(), ServiceUnavailableView {

    private val presenter by moxyPresenter { IntroductoryOfferServiceUnavailablePresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.introductory_offer_error, container, false)
        view.findViewById<TextView>(R.id.error_title).setText(R.string.introductory_offer_service_unavailable)
        view.findViewById<View>(R.id.error_retry_button).setOnClickListener { presenter.onRetry() }
        view.findViewById<View>(R.id.error_close_button).setOnClickListener { presenter.hideOffer() }
        return view
    }

    override fun showInitialState() = LaunchHelper.launch(this) {
        requireView().visibility = View.VISIBLE
    }

    override fun showRetrying() = LaunchHelper.launch(this) {
        with(findNavController()) {
            previousBackStackEntry?.savedStateHandle?.set<Unit>("INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY", null)
            popBackStack()
        }
    }

    override fun showOfferHidden() = LaunchHelper.launch(this) {
        requireActivity().finish()
    }
}

package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.history.IntroOfferFlags
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted

/** Says which introductory offer the server granted (argument "introductoryOfferGranted"); Continue ends the flow. */
class IntroductoryOfferCongratulationsScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.introductory_offer_congratulations, container, false)
        val granted = requireArguments().getSerializable("introductoryOfferGranted")
        view.findViewById<TextView>(R.id.congratulations_title).setText(
            if (granted == IntroductoryOfferGranted.Education) R.string.introductory_offer_education_granted
            else R.string.introductory_offer_free_trial_granted
        )
        // Continue ends the flow: the offer is settled, so the survey does not open again.
        view.findViewById<View>(R.id.congratulations_continue_button).setOnClickListener {
            IntroOfferFlags(TermiusStorage.getInstance()).setIntroOfferNeeded(false)
            requireActivity().finish()
        }
        return view
    }
}

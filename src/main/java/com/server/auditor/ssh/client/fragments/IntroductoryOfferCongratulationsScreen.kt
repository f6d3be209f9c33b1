package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted

/** Says which introductory offer the server granted (argument "introductoryOfferGranted"). */
class IntroductoryOfferCongratulationsScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.introductory_offer_congratulations, container, false) as TextView
        val granted = requireArguments().getSerializable("introductoryOfferGranted")
        view.setText(
            if (granted == IntroductoryOfferGranted.Education) R.string.introductory_offer_education_granted
            else R.string.introductory_offer_free_trial_granted
        )
        return view
    }
}

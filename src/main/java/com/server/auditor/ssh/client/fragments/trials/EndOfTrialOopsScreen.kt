package com.server.auditor.ssh.client.fragments.trials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.trials.EndOfTrialOopsScreenView
import com.server.auditor.ssh.client.presenters.premium.trial.EndOfTrialOopsScreenPresenter
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import team.navigation.TeamTrialOwnerOopsDirections

/**
 * The end-of-trial "Oops" screen, shown when the team trial or a purchase could not be set up.
 * Retry hides it: the screen before it gets "retryLastRequestResultKey" in its back stack entry and
 * asks again. Close ends the flow; Back does nothing (the request must be retried or given up). In the expired
 * team's flow, Log out opens the logout flow.
 */
class EndOfTrialOopsScreen : MvpAppCompatFragment(), EndOfTrialOopsScreenView {

    private val presenter by moxyPresenter { EndOfTrialOopsScreenPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.end_of_trial_oops_screen, container, false)
        view.findViewById<View>(R.id.oops_retry_button).setOnClickListener { presenter.hideOopsScreen() }
        view.findViewById<View>(R.id.oops_close_button).setOnClickListener { requireActivity().finish() }
        if (findNavController().currentDestination?.id == R.id.teamTrialOwnerAwaitingDowngradeOopsScreen) {
            view.findViewById<View>(R.id.oops_logout_button).apply { visibility = View.VISIBLE }
                .setOnClickListener { findNavController().navigate(TeamTrialOwnerOopsDirections.create()) }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = presenter.emptyAction()
        })
        return view
    }

    override fun onFirstAttach() {
        presenter.showOopsScreen()
    }

    override fun showOopsScreen() = LaunchHelper.launch(this) {
        requireView().visibility = View.VISIBLE
    }

    override fun hideOopsScreen() = LaunchHelper.launch(this) {
        with(findNavController()) {
            previousBackStackEntry?.savedStateHandle?.set("retryLastRequestResultKey", true)
            popBackStack()
        }
    }
}

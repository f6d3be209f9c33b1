/*
 * A Moxy fragment that carries out its view contract's commands on a layout inflated from a
 * resource. The two button clicks only call the presenter. The actual work happens in
 * performPrimaryAction and performSecondaryAction. Each command body runs through
 * LaunchHelper.launch(this).
 */
package com.server.auditor.ssh.client.fragments.teamtrial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.teamtrial.TeamTrialExtensionRejectedView
import com.server.auditor.ssh.client.presenters.teamtrial.TeamTrialExtensionRejectedScreenPresenter
import extensions.LaunchHelper
import links.openUrl
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The server refused to extend the team trial. Contact support (the primary button) opens the
 * support page; Close (the secondary button) ends the flow.
 */
class TeamTrialExtensionRejectedScreen : MvpAppCompatFragment(), TeamTrialExtensionRejectedView {

    /**
     * The presenter is created and held through moxyPresenter. Both button handlers call it rather
     * than acting on their own.
     */
    private val presenter by moxyPresenter { TeamTrialExtensionRejectedScreenPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.team_trial_extension_rejected_screen, container, false)

    /**
     * The listeners are attached before the root is made visible, so the buttons are wired by the
     * time they can be seen. requireView throws if this runs while the fragment has no view.
     */
    override fun initView() = LaunchHelper.launch(this) {
        val view = requireView()
        view.findViewById<View>(R.id.rejected_primary_button).setOnClickListener { presenter.onPrimaryButtonClick() }
        view.findViewById<View>(R.id.rejected_secondary_button).setOnClickListener { presenter.onSecondaryButtonClick() }
        view.visibility = View.VISIBLE
    }

    override fun performPrimaryAction() = LaunchHelper.launch(this) {
        // Opens the support page, whose address comes from a string resource.
        openUrl(requireContext(), getString(R.string.termius_contact_support_page_url))
    }

    override fun performSecondaryAction() = LaunchHelper.launch(this) {
        // Finishing the host activity closes the whole flow, not just this fragment.
        requireActivity().finish()
    }
}

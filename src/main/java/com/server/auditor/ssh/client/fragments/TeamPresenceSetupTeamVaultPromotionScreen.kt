package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.team.TeamPresenceSetupTeamVaultPromotionView
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.NavigationDestination
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination
import com.server.auditor.ssh.client.presenters.TeamPresenceSetupTeamVaultPromotionPresenter
import extensions.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The team presence flow (the "team online" setting): a promotion to set up the team vault of the
 * account's team. Its button opens the team vault set-up, whose funnel id is this promotion's
 * session; when the set-up is over the flow closes.
 */
class TeamPresenceSetupTeamVaultPromotionScreen : MvpAppCompatFragment(), TeamPresenceSetupTeamVaultPromotionView {

    private val presenter by moxyPresenter {
        TeamPresenceSetupTeamVaultPromotionPresenter(
            TermiusStorage.getInstance().insensitiveKeyValueRepository.getInt("team_id", -1)
        )
    }

    private val setupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onSetupComplete()
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.team_presence_setup_team_vault_promotion, container, false)
        view.findViewById<View>(R.id.setup_team_vault_button).setOnClickListener { presenter.confirmPromotion() }
        view.findViewById<View>(R.id.do_it_later_button).setOnClickListener { requireActivity().finish() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showSetupPrompt()
    }

    override fun showLoading() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.promotion_progress).isVisible = true
        requireView().findViewById<View>(R.id.promotion_content).isVisible = false
    }

    override fun showPrompt() = LaunchHelper.launch(this) {
        requireView().findViewById<View>(R.id.promotion_progress).isVisible = false
        requireView().findViewById<View>(R.id.promotion_content).isVisible = true
    }

    /** The set-up makes the team vault of the signed-in account's team, so it needs only the funnel id. */
    override fun setupTeamVault(teamId: Int, sessionId: String) = LaunchHelper.launch(this) {
        NavigationPopUpWhenLargeActivity.navigate(
            setupLauncher,
            requireContext(),
            NavigationDestination.SetupTeamVaultFlow(SetupTeamVaultFlowStartDestination.Onboarding(emptyList(), sessionId)),
        )
    }
}

package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account2.ProTrialExtensionRepository
import app.di.ServiceModule
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import java.time.Instant
import java.util.Calendar
import kotlinx.coroutines.launch
import plan.ProTrialSuccessfullyExtendedScreenArgs
import trialprogress.EndOfTrialCreateTeamTrialProgressArgs

/**
 * The end-of-trial flow's first screen: a team trial (created on the progress screen), a Pro trial extension
 * (asked for here: the extended screen, or the Oops screen when the server refuses or can't be reached), or the
 * team trial extension flow.
 */
class EndOfTrialChooseScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.end_of_trial_choose_screen, container, false)
        view.findViewById<View>(R.id.start_team_trial_button).setOnClickListener {
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_endOfTrialCreateTeamTrialProgressScreen,
                EndOfTrialCreateTeamTrialProgressArgs(emptyArray<TeamMemberInvitation>(), true, true).toBundle())
        }
        view.findViewById<View>(R.id.extend_pro_trial_button).setOnClickListener { extendProTrial() }
        view.findViewById<View>(R.id.extend_team_trial_button).setOnClickListener {
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_team_trial_extension_flow)
        }
        return view
    }

    private fun extendProTrial() = viewLifecycleOwner.lifecycleScope.launch {
        val result = ProTrialExtensionRepository(ServiceModule.getSyncClientFactoryCloud()).extendProTrial()
        if (result is ProTrialExtensionRepository.ExtensionResult.Success) {
            val until = Calendar.getInstance().apply { timeInMillis = Instant.parse(result.validUntil).toEpochMilli() }
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_proTrialSuccessfullyExtendedScreen,
                ProTrialSuccessfullyExtendedScreenArgs(until).toBundle())
        } else {
            findNavController().navigate(R.id.action_endOfTrialChooseScreen_to_endOfTrialOopsScreen)
        }
    }
}

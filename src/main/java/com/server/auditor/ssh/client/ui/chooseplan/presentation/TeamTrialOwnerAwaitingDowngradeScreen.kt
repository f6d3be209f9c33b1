/*
 * Shows the owner's downgrade prompt. The first Downgrade click creates the deactivation view
 * model for DowngradeToStarterPlan and starts collecting its actions; later clicks call
 * onRetryLastRequest instead. A deactivated result leads to the deactivated screen with
 * DowngradeToStarterPlan, and a failure follows the oops direction. When a view is created while
 * the view model already exists, onViewCreated starts collecting again and listens for a retry
 * value in the saved state.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamDeactivationProgressViewModel
import kotlinx.coroutines.launch
import screens.TeamSuccessfullyDeactivatedArgs
import team.navigation.TeamTrialOwnerDowngradeDirections
import trial.viewmodels.TeamDeactivationProgressFactory

/**
 * The owner of a team whose trial has ended: Downgrade to Starter asks the server to end the team
 * (TeamDeactivationProgressViewModel), then the deactivated screen, or the Oops screen, whose Retry asks again.
 */
class TeamTrialOwnerAwaitingDowngradeScreen : Fragment() {

    /** Made at the first Downgrade, which starts the request. */
    private var viewModel: TeamDeactivationProgressViewModel? = null

    /**
     * The layout is inflated here, but the view model is made only on click, so opening the screen
     * sends no request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.team_trial_owner_awaiting_downgrade_screen, container, false)
        view.findViewById<View>(R.id.team_trial_owner_downgrade_button).setOnClickListener {
            // When viewModel is null the safe call gives null, and the run block creates the view
            // model and starts collecting.
            viewModel?.onRetryLastRequest() ?: run {
                // Created through the provider with this fragment as owner, so it outlives view
                // recreation along with the fragment.
                viewModel = ViewModelProvider(this, TeamDeactivationProgressFactory(EndOfTeamTrialTargetAction.DowngradeToStarterPlan))[
                    TeamDeactivationProgressViewModel::class.java]
                // Collection starts here on the first click, because onViewCreated ran earlier
                // with viewModel null and returned early.
                observeActions()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On the first view nothing exists yet, so neither collection nor the retry listener is
        // set up here.
        if (viewModel == null) return
        // The previous collector ended with the previous view's lifecycle, so it is started again
        // for this view.
        observeActions()
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Any>("retryLastRequestResultKey").observe(viewLifecycleOwner) {
                // Removed first so that one retry signal causes one request.
                handle.remove<Any>("retryLastRequestResultKey")
                viewModel?.onRetryLastRequest()
            }
        }
    }

    /**
     * Uses viewLifecycleOwner, so it may only be called while a view exists; it does nothing while
     * viewModel is null.
     */
    private fun observeActions() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel?.screenActionFlow?.collect { action ->
            when (action) {
                // The target action here is fixed to DowngradeToStarterPlan, matching the factory
                // argument above.
                TeamDeactivationProgressViewModel.Action.NavigateToDeactivated -> findNavController().navigate(
                    R.id.action_teamTrialOwnerAwaitingDowngradeScreen_to_teamSuccessfullyDeactivatedScreen,
                    TeamSuccessfullyDeactivatedArgs(EndOfTeamTrialTargetAction.DowngradeToStarterPlan).toBundle(),
                )
                TeamDeactivationProgressViewModel.Action.NavigateToOops ->
                    findNavController().navigate(TeamTrialOwnerDowngradeDirections.create())
            }
        }
    }
}

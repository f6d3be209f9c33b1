/*
 * Shows the deactivation progress composable while a TeamDeactivationProgressViewModel does the
 * deactivation. The view model is built from the target action in this screen's arguments, and the
 * screen navigates on each action it emits. The arguments use the TeamSuccessfullyDeactivatedArgs
 * format, and the same target action is passed on to the deactivated screen. A value under
 * retryLastRequestResultKey in this entry's saved state calls onRetryLastRequest.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import chooseplan.presentation.TeamDeactivationProgressSingletons
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamDeactivationProgressViewModel
import kotlinx.coroutines.launch
import screens.TeamSuccessfullyDeactivatedArgs
import trial.viewmodels.TeamDeactivationProgressFactory

/**
 * Shows "Processing your request…" while the team is deactivated for the chosen plan (its arguments
 * are those of the deactivated screen, passed on), then the deactivated screen or the oops screen,
 * whose Retry asks again.
 */
class TeamDeactivationProgressScreen : Fragment() {

    /**
     * Lazy, so the arguments are read only on first use, after the fragment has them.
     * ViewModelProvider keeps one view model per fragment, so later views reuse it and the factory
     * matters only the first time.
     */
    private val viewModel by lazy {
        // The bundle must hold TeamSuccessfullyDeactivatedArgs; its target action decides which
        // plan the deactivation is for.
        val factory = TeamDeactivationProgressFactory(TeamSuccessfullyDeactivatedArgs.fromBundle(requireArguments()).endOfTeamTrialTargetAction)
        ViewModelProvider(this, factory)[TeamDeactivationProgressViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                TeamDeactivationProgressSingletons.INSTANCE.composable.invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a current back-stack entry or saved state, no retry listener is attached.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Any>("retryLastRequestResultKey").observe(viewLifecycleOwner) {
                // Removed first so that one retry signal causes one call.
                handle.remove<Any>("retryLastRequestResultKey")
                viewModel.onRetryLastRequest()
            }
        }
        // Collected for the lifetime of the view; each new view starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenActionFlow.collect { action ->
                when (action) {
                    // Passes the view model's own target action on, so the deactivated screen
                    // describes the same plan this screen was opened with.
                    TeamDeactivationProgressViewModel.Action.NavigateToDeactivated -> findNavController().navigate(
                        R.id.action_teamDeactivationProgressScreen_to_teamSuccessfullyDeactivatedScreen,
                        TeamSuccessfullyDeactivatedArgs(viewModel.teamTrialTargetAction).toBundle(),
                    )
                    TeamDeactivationProgressViewModel.Action.NavigateToOops -> findNavController().navigate(
                        R.id.action_teamDeactivationProgressScreen_to_endOfTrialOopsScreen,
                    )
                }
            }
        }
    }
}

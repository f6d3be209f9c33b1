/*
 * Shows the extension progress composable while TeamTrialRequestExtensionViewModel delivers one
 * navigation action; the view model sends its request when it is created. The extended case passes
 * the count and end date through TeamTrialSuccessfullyExtendedScreen.arguments, so the bundle keys
 * match what that screen reads. The rejected case navigates without arguments.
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
import chooseplan.presentation.TeamTrialRequestExtensionSingletons
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialRequestExtensionViewModel
import kotlinx.coroutines.launch

/**
 * Shows "Processing your extension request…" while the team trial extension is asked for, then the
 * extended screen (with the extension count and new end date) or the rejected screen.
 */
class TeamTrialRequestExtensionScreen : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this)[TeamTrialRequestExtensionViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                TeamTrialRequestExtensionSingletons.INSTANCE.composable.invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model's channel is buffered, so an action sent before this collector starts is
        // held until it is received.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenActionFlow.collect { action ->
                when (action) {
                    is TeamTrialRequestExtensionViewModel.Action.NavigateToExtended -> findNavController().navigate(
                        R.id.action_teamTrialRequestExtensionScreen_to_teamTrialSuccessfullyExtendedScreen,
                        TeamTrialSuccessfullyExtendedScreen.arguments(action.extensionCount, action.extendedUntilDate),
                    )
                    TeamTrialRequestExtensionViewModel.Action.NavigateToRejected -> findNavController().navigate(
                        R.id.action_teamTrialRequestExtensionScreen_to_teamTrialExtensionRejectedScreen,
                    )
                }
            }
        }
    }
}

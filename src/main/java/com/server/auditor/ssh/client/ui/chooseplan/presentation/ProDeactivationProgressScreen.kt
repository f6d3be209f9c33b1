/*
 * Uses the team deactivation progress composable as a waiting screen. Once the view exists, it
 * asks the server on the IO executor to end the Pro subscription. Success leads to the Pro
 * deactivated screen. No authenticated client, a non-successful response or an IOException leads
 * to the oops screen.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.ServiceModule
import chooseplan.presentation.TeamDeactivationProgressSingletons
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClient
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows "Processing your request…" (the team deactivation's progress content) while the server ends
 * the Pro subscription, then the Pro deactivated screen, or the oops screen when the server refused.
 */
class ProDeactivationProgressScreen : Fragment() {

    /**
     * A ComposeView rather than an inflated layout; the screen shows only the shared progress
     * content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                TeamDeactivationProgressSingletons.INSTANCE.composable.invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle: if the view is destroyed before the call returns, the
        // coroutine is cancelled and nothing navigates. A newly created view sends the request
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            val client = ServiceModule.getSyncClientFactoryCloud().createAuthenticated(SyncRestApiClient::class.java)
            // Short-circuits: with no client, no request is made and deactivated is false.
            val deactivated = client != null && try {
                withContext(ServiceModule.getIoExecutor()) { client.deactivateProSubscription().isSuccessful }
            } catch (e: IOException) {
                false
            }
            // Exactly one navigation per request, chosen only by the deactivated flag.
            findNavController().navigate(
                if (deactivated) R.id.action_proDeactivationProgressScreen_to_proSuccessfullyDeactivatedScreen
                else R.id.action_proDeactivationProgressScreen_to_endOfTrialOopsScreen,
            )
        }
    }
}

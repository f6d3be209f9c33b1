package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceModule
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.TeamDeactivationRequest
import com.server.auditor.ssh.client.synchronization.retrofit.VaultRestApiClient
import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The team is being deactivated for the user's choice at the end of the team trial: the server ends
 * the team and the user goes on with Starter, or with Pro (which the account must hold). The
 * deactivated screen follows only when the server did it, else the oops screen, from which the
 * request can be retried.
 */
class TeamDeactivationProgressViewModel @JvmOverloads constructor(
    val teamTrialTargetAction: EndOfTeamTrialTargetAction,
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceModule.getSyncClientFactoryCloud(),
) : ViewModel() {

    sealed class Action {
        data object NavigateToDeactivated : Action()
        data object NavigateToOops : Action()
    }

    private val actions = Channel<Action>(Channel.BUFFERED)
    val screenActionFlow: Flow<Action> = actions.receiveAsFlow()

    init {
        deactivateTeam()
    }

    fun onRetryLastRequest() {
        deactivateTeam()
    }

    private fun deactivateTeam() {
        viewModelScope.launch {
            actions.send(if (requestDeactivation()) Action.NavigateToDeactivated else Action.NavigateToOops)
        }
    }

    private suspend fun requestDeactivation(): Boolean {
        val client = restApiClientFactory.createAuthenticated(VaultRestApiClient::class.java) ?: return false
        val plan = if (teamTrialTargetAction == EndOfTeamTrialTargetAction.DowngradeToStarterPlan) "Starter" else "Pro"
        return try {
            withContext(ServiceModule.getIoExecutor()) { client.deactivateTeam(TeamDeactivationRequest(plan)).isSuccessful }
        } catch (e: IOException) {
            false
        }
    }
}

package com.server.auditor.ssh.client.ui.chooseplan.domain

import actions.ScreenAction
import app.di.ServiceModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import com.server.auditor.ssh.client.synchronization.retrofit.InviteRequest
import com.server.auditor.ssh.client.synchronization.retrofit.NameRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.VaultRestApiClient
import iu.f_2
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates the team on the server and invites its members; the trial-started screen follows only
 * when the server created the team, else the oops screen, from which the request can be retried.
 */
class EndOfTrialCreateTeamTrialProgressViewModel @JvmOverloads constructor(
    private val teamName: String,
    private val invites: List<TeamMemberInvitation>,
    private val isTeamOption: Boolean,
    private val isTrialOption: Boolean,
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceModule.getSyncClientFactoryCloud(),
) : ViewModel() {

    private val actions = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActionFlow: f_2<ScreenAction> = ActionFlow(actions.receiveAsFlow())

    init {
        createTeam()
    }

    fun onRetryLastRequest() {
        createTeam()
    }

    /** The team can't be left while the server creates it. */
    fun onBackPressed() = Unit

    private fun createTeam() {
        viewModelScope.launch {
            actions.send(
                if (requestTeam()) {
                    ScreenAction.NavigateToTrialStarted(
                        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, TEAM_TRIAL_DAYS) }
                    )
                } else {
                    ScreenAction.NavigateToOops
                }
            )
        }
    }

    private suspend fun requestTeam(): Boolean {
        val client = restApiClientFactory.createAuthenticated(VaultRestApiClient::class.java) ?: return false
        return try {
            withContext(ServiceModule.getIoExecutor()) {
                if (!client.createTeam(NameRequest(teamName)).isSuccessful) return@withContext false
                invites.forEach { client.inviteMember(InviteRequest(it.email, MEMBER_ROLE)) }
                true
            }
        } catch (e: IOException) {
            false
        }
    }

    private companion object {
        const val TEAM_TRIAL_DAYS = 14
        const val MEMBER_ROLE = "Member"
    }
}

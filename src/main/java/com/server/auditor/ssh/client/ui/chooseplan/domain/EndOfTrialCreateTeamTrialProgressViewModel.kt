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
import java.time.Instant
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Creates the team on the server and invites its members; the trial-started screen follows only
 * when the server created the team on a trial (its end as the account's team subscription reports it),
 * else the oops screen, from which the request can be retried.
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
            actions.send(requestTeam()?.let { ScreenAction.NavigateToTrialStarted(it) } ?: ScreenAction.NavigateToOops)
        }
    }

    /** The end of the new team's trial, as the server's account answer gives it; null when there is none. */
    private suspend fun requestTeam(): Calendar? {
        val client = restApiClientFactory.createAuthenticated(VaultRestApiClient::class.java) ?: return null
        return try {
            withContext(ServiceModule.getIoExecutor()) {
                if (!client.createTeam(NameRequest(teamName)).isSuccessful) return@withContext null
                invites.forEach { client.inviteMember(InviteRequest(it.email, MEMBER_ROLE)) }
                restApiClientFactory.createAuthenticatedRestApiClient()?.getBulkAccount()?.body()?.teamSubscription?.validUntil
                    ?.let { until -> Calendar.getInstance().apply { timeInMillis = Instant.parse(until).toEpochMilli() } }
            }
        } catch (e: IOException) {
            null
        }
    }

    private companion object {
        const val MEMBER_ROLE = "Member"
    }
}

/*
 * Requests a team trial extension as soon as the view model is created and delivers exactly one
 * navigation action through screenActionFlow. requestExtension makes the call on the IO executor.
 * No authenticated client, a non-successful response, an empty body or an IOException each yield
 * NavigateToRejected. Only a successful response with a body yields NavigateToExtended, carrying
 * the extension count and the end date.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceModule
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import java.time.Instant
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks the server to extend the team trial while the progress screen is shown: the extended screen
 * follows only when the server granted it, else the rejected screen.
 */
class TeamTrialRequestExtensionViewModel @JvmOverloads constructor(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceModule.getSyncClientFactoryCloud(),
) : ViewModel() {

    /**
     * The two outcomes the screen navigates on; only the extended case carries data.
     */
    sealed class Action {
        data class NavigateToExtended(val extensionCount: Int, val extendedUntilDate: Calendar) : Action()
        data object NavigateToRejected : Action()
    }

    private val actions = Channel<Action>(Channel.BUFFERED)
    val screenActionFlow: Flow<Action> = actions.receiveAsFlow()

    init {
        // Started in init, so the request runs once per view model instance, not once per view.
        viewModelScope.launch { actions.send(requestExtension()) }
    }

    private suspend fun requestExtension(): Action {
        // Without an authenticated client no request is sent at all.
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return Action.NavigateToRejected
        val body = try {
            // Only the network call runs on the IO executor; the result is mapped back in the
            // calling coroutine.
            withContext(ServiceModule.getIoExecutor()) { client.requestTeamTrialExtension() }
                .takeIf { it.isSuccessful }?.body()
        } catch (e: IOException) {
            null
        } ?: return Action.NavigateToRejected
        // Converts the server's ISO-8601 validUntil text to epoch milliseconds and wraps it in a
        // Calendar for the device's default time zone.
        val until = Calendar.getInstance().apply { timeInMillis = Instant.parse(body.validUntil).toEpochMilli() }
        return Action.NavigateToExtended(body.extensionCount, until)
    }
}

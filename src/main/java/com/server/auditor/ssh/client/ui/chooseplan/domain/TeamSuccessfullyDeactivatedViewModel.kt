/*
 * Keeps the end-of-team-trial action it was built with as fixed UI state, and turns both Done and
 * Back into one Close action that the screen collects from screenActionFlow.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import actions.ScreenAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import screens.TeamSuccessfullyDeactivatedUiState

/** The team was deactivated; the screen shows what follows from the user's choice. */
class TeamSuccessfullyDeactivatedViewModel(
    teamTrialTargetAction: EndOfTeamTrialTargetAction,
) : ViewModel() {

    /**
     * Buffered, so a Close sent before the screen starts collecting waits in the channel and the
     * sending coroutine does not suspend.
     */
    private val actions = Channel<ScreenAction>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each action goes to just one collector and is not replayed to later
     * ones.
     */
    val screenActionFlow: Flow<ScreenAction> = actions.receiveAsFlow()
    /**
     * Exposed as read-only and never updated here, so the state only ever carries the action
     * passed to the constructor.
     */
    val uiState: StateFlow<TeamSuccessfullyDeactivatedUiState> =
        MutableStateFlow(TeamSuccessfullyDeactivatedUiState(teamTrialTargetAction))

    fun onDoneButtonClicked() {
        viewModelScope.launch { actions.send(ScreenAction.Close) }
    }

    /**
     * Back behaves exactly like Done and closes the screen.
     */
    fun onBackPressed() = onDoneButtonClicked()
}

/*
 * Builds the trial-started screen's state once, when the model is created, from the days left
 * until grantedUntilDate. Done or back then become a single Finish action.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import actions.ScreenAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import endoftrial.UiState
import iu.f_2
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The team trial started; the screen shows the days of access granted until grantedUntilDate. */
class EndOfTrialTeamTrialStartedViewModel(grantedUntilDate: Calendar) : ViewModel() {

    private val actions = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActionFlow: f_2<ScreenAction> = ActionFlow(actions.receiveAsFlow())
    /**
     * The state is fixed when the model is built and daysUntil is not run again, so the count
     * stays the same while the screen is open.
     */
    val uiState: StateFlow<UiState> = MutableStateFlow(UiState(daysUntil(grantedUntilDate)))

    fun onDoneButtonClicked() {
        viewModelScope.launch { actions.send(ScreenAction.Finish) }
    }

    fun onBackPressed() = onDoneButtonClicked()
}

/*
 * Shows how long the extended Pro trial lasts and ends the screen on Done or back. daysUntil,
 * which the team trial screen also uses, turns a date into the whole days left.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.ScreenEvent
import iu.f_2
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import plan.UiState

/** The server extended the Pro trial until extendedUntilDate; the screen shows the days left. */
class ProTrialSuccessfullyExtendedViewModel(extendedUntilDate: Calendar) : ViewModel() {

    private val actions = Channel<ScreenEvent>(Channel.BUFFERED)
    val screenActionFlow: f_2<ScreenEvent> = ActionFlow(actions.receiveAsFlow())
    /**
     * The state holds both the day count and the date itself, worked out once when the model is
     * created.
     */
    val uiState: StateFlow<UiState> = MutableStateFlow(UiState(daysUntil(extendedUntilDate), extendedUntilDate))

    fun onDoneButtonClicked() {
        viewModelScope.launch { actions.send(ScreenEvent.Finish) }
    }

    fun onBackPressed() = onDoneButtonClicked()
}

/** Whole days from now until date, rounded up, never below 0. */
internal fun daysUntil(date: Calendar): Int {
    val millis = date.timeInMillis - System.currentTimeMillis()
    if (millis <= 0) return 0
    // Adding one day minus one millisecond before dividing rounds up: with 25 hours left, (25h +
    // 24h − 1ms) / 24h gives 2 days.
    return ((millis + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1)).toInt()
}

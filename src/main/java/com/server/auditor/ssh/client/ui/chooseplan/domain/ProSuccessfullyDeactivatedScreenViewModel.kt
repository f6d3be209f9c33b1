/*
 * Gives the screen a single close action through a buffered channel, so the action waits until the
 * screen collects it.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import actions.ProSuccessfullyDeactivatedAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import iu.f_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Pro was deactivated: done or back closes the screen. */
class ProSuccessfullyDeactivatedScreenViewModel : ViewModel() {

    private val actions = Channel<ProSuccessfullyDeactivatedAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each action to only one collector. ActionFlow wraps it as the f_2
     * type the screen reads.
     */
    val screenActionFlow: f_2<ProSuccessfullyDeactivatedAction> = ActionFlow(actions.receiveAsFlow())

    fun onDoneButtonClicked() {
        viewModelScope.launch { actions.send(ProSuccessfullyDeactivatedAction.CloseScreen) }
    }

    fun onBackPressed() = onDoneButtonClicked()
}

package com.server.auditor.ssh.client.ui.enterprise.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import iu.f_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The enterprise "continue on desktop" prompt: going back skips it, dismissing the pop-up closes it;
 * the screen reacts to each through enterpriseIntroductionStatusFlow.
 */
class EnterpriseContinueOnDesktopViewModel : ViewModel() {

    private val status = Channel<EnterpriseIntroductionEvent.Action>(Channel.BUFFERED)
    val enterpriseIntroductionStatusFlow: f_2<EnterpriseIntroductionEvent.Action> = StatusFlow(status.receiveAsFlow())

    fun onBackPressed() {
        viewModelScope.launch { status.send(EnterpriseIntroductionEvent.Action.Skipped) }
    }

    fun onDismissPopUpRequested() {
        viewModelScope.launch { status.send(EnterpriseIntroductionEvent.Action.Closed) }
    }

    private class StatusFlow<T>(flow: Flow<T>) : f_2<T>, Flow<T> by flow
}

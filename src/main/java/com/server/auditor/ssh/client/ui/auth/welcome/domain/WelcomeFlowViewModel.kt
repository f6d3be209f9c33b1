package com.server.auditor.ssh.client.ui.auth.welcome.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** The welcome flow's shared state: how the flow ended, for the activity hosting it to close. */
class WelcomeFlowViewModel : ViewModel() {

    sealed class FinishAction {
        data class SignedIn(val isError: Boolean) : FinishAction()
        data object SkippedTrialOffer : FinishAction()
        data object HasDesktop : FinishAction()
    }

    /** Whether plans can be bought in this build; without them the trial offer is skipped. */
    sealed class BillingPlansState {
        data object NotAvailable : BillingPlansState()

        /** The store's plans that the trial offer shows. */
        data class Available(val plans: List<com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan>) : BillingPlansState()
    }

    private val _finish = Channel<FinishAction>(Channel.BUFFERED)
    val finish = _finish.receiveAsFlow()

    fun finishSignedIn(isError: Boolean) {
        _finish.trySend(FinishAction.SignedIn(isError))
    }

    fun finishWelcomeFlowSkippedTrialOffer() {
        _finish.trySend(FinishAction.SkippedTrialOffer)
    }

    fun finishWelcomeFlowHasDesktop() {
        _finish.trySend(FinishAction.HasDesktop)
    }
}

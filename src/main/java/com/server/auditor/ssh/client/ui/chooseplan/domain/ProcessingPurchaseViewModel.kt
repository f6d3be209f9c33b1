package com.server.auditor.ssh.client.ui.chooseplan.domain

import action.ScreenAction
import app.account.SubscriptionUpgradeRepository
import app.di.ServiceModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingService
import iu.f_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Sends a store purchase to the server. The thanks screen follows only when the server accepts
 * it; any other answer leads to the oops screen, from which the request can be retried.
 */
class ProcessingPurchaseViewModel @JvmOverloads constructor(
    private val purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo,
    private val billingService: BillingService = ServiceModule.getBillingService(),
) : ViewModel() {

    private val actions = Channel<ScreenAction>(Channel.BUFFERED)
    val screenActionFlow: f_2<ScreenAction> = ActionFlow(actions.receiveAsFlow())

    init {
        acknowledge()
    }

    fun onRetryLastRequest() {
        acknowledge()
    }

    /** The purchase can't be left while the server is asked. */
    fun onBackPressed() = Unit

    private fun acknowledge() {
        viewModelScope.launch {
            val result = billingService.acknowledgeSubscription(purchasedSubscriptionInfo)
            actions.send(
                if (result == SubscriptionUpgradeRepository.Result.Success) ScreenAction.Subscription
                else ScreenAction.EndOfTrial
            )
        }
    }
}

package com.server.auditor.ssh.client.ui.auth.promo.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SubscriptionUpgradeRepository
import app.di.ServiceModule
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingService
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel.BillingPlansState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The trial offer after sign-up: the store's plans, the chosen one, and its purchase. A store
 * purchase leads on only once the server has acknowledged it; without billing the offer is left.
 */
class WelcomeTryPremiumPromoViewModel @JvmOverloads constructor(
    private val billingService: BillingService = ServiceModule.getBillingService(),
) : ViewModel() {

    /** Asks the screen to open the store's purchase of subscriptionType. */
    data class StartBuySubscription(val billingService: BillingService, val subscriptionType: BillingSubscriptionType)

    /** The purchase is acknowledged: the congratulation for a trial of trialDays follows. */
    data class NavigateToCongratulation(val trialDays: Int)

    private val _plans = MutableStateFlow<List<SubscriptionPlan>>(emptyList())
    val plans: StateFlow<List<SubscriptionPlan>> = _plans.asStateFlow()

    private val _isLockedUI = MutableStateFlow(false)
    val isLockedUI: StateFlow<Boolean> = _isLockedUI.asStateFlow()

    private val _startBuySubscription = Channel<StartBuySubscription>(Channel.BUFFERED)
    val startBuySubscription = _startBuySubscription.receiveAsFlow()

    private val _billingIsNotAvailable = Channel<Unit>(Channel.BUFFERED)
    val billingIsNotAvailable = _billingIsNotAvailable.receiveAsFlow()

    private val _cannotRestoreSubscription = Channel<Unit>(Channel.BUFFERED)
    val cannotRestoreSubscription = _cannotRestoreSubscription.receiveAsFlow()

    private val _navigateToCongratulationScreen = Channel<NavigateToCongratulation>(Channel.BUFFERED)
    val navigateToCongratulationScreen = _navigateToCongratulationScreen.receiveAsFlow()

    /** Whether the offer is on screen (the skip path clears it). */
    private var isScreenStarted = false

    fun updateScreenStarted(started: Boolean) {
        isScreenStarted = started
    }

    fun updatePlansState(state: BillingPlansState) {
        when (state) {
            is BillingPlansState.Available -> _plans.value = state.plans
            BillingPlansState.NotAvailable -> _billingIsNotAvailable.trySend(Unit)
        }
    }

    fun updateSelectedPlan(index: Int) {
        if (_isLockedUI.value) return
        _plans.value = _plans.value.mapIndexed { i, plan -> plan.withSelected(i == index) }
    }

    /** Buys the chosen plan; the screen stays locked until the store answers. */
    fun onContinueClicked() {
        if (_isLockedUI.value) return
        val plan = _plans.value.firstOrNull { it.isSelected } ?: return
        _isLockedUI.value = true
        _startBuySubscription.trySend(StartBuySubscription(billingService, plan.subscriptionType))
    }

    fun unlockUI() {
        _isLockedUI.value = false
    }

    /** The store says the plan is bought already, on an account that the server doesn't hold as paid. */
    fun onProductAlreadyOwned() {
        unlockUI()
        _cannotRestoreSubscription.trySend(Unit)
    }

    fun onBillingServicesUnavailable() {
        unlockUI()
        _billingIsNotAvailable.trySend(Unit)
    }

    /** The trial starts only once the server has acknowledged the store purchase. */
    fun onProductPurchased(purchase: AcknowledgeSubscriptionInfo) {
        val trialDays = _plans.value.firstOrNull { it.isSelected }?.trialDays ?: 0
        viewModelScope.launch {
            val result = billingService.acknowledgeSubscription(purchase)
            if (result == SubscriptionUpgradeRepository.Result.Success) {
                _navigateToCongratulationScreen.send(NavigateToCongratulation(trialDays))
            } else {
                unlockUI()
                _cannotRestoreSubscription.send(Unit)
            }
        }
    }
}

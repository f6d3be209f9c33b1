package com.server.auditor.ssh.client.billing

import analytics.Analytics
import analytics.AnalyticsEvents
import android.app.Activity
import app.account.SubscriptionUpgradeRepository
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import offers.OfferStore
import purchases.PurchaseStore

/**
 * Buys subscriptions in the store and has the server acknowledge them. A store purchase alone
 * makes nothing paid: only acknowledgeSubscription's Success from the server does.
 */
class BillingService(
    private val billingManager: BillingManager,
    private val billingApiClient: BillingApiClient,
    private val purchaseStore: PurchaseStore,
    private val offerStore: OfferStore,
    private val analytics: Analytics,
) {
    sealed class PurchaseResult {
        data object AlreadyOwned : PurchaseResult()
        data object Cancelled : PurchaseResult()
        data object Failed : PurchaseResult()
        data object BillingUnavailable : PurchaseResult()
        data class Purchased(val purchase: AcknowledgeSubscriptionInfo) : PurchaseResult()
    }

    /** What restoring a purchase came to: the store can't be asked, it holds no Pro subscription, or the server's answer. */
    sealed class RestoreResult {
        data object BillingUnavailable : RestoreResult()
        data object NothingToRestore : RestoreResult()
        data class Sent(val result: SubscriptionUpgradeRepository.Result) : RestoreResult()
    }

    suspend fun launchPurchase(
        activity: Activity,
        subscriptionType: BillingSubscriptionType,
        screen: AnalyticsEvents.PurchaseScreen,
    ): PurchaseResult {
        analytics.logEvent(screen, subscriptionType.productId)
        if (!billingManager.connect()) return PurchaseResult.BillingUnavailable
        val update = billingManager.launchBillingFlow(activity, subscriptionType.productId)
        return when (update.responseCode) {
            BillingResponseCode.OK -> {
                val purchase = update.purchases.firstOrNull {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        subscriptionType.productId in it.products
                } ?: return PurchaseResult.Failed
                val info = AcknowledgeSubscriptionInfo(subscriptionType.productId, purchase.purchaseToken)
                purchaseStore.setPendingPurchase(info)
                PurchaseResult.Purchased(info)
            }
            BillingResponseCode.USER_CANCELED -> PurchaseResult.Cancelled
            BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseResult.AlreadyOwned
            BillingResponseCode.BILLING_UNAVAILABLE -> PurchaseResult.BillingUnavailable
            else -> PurchaseResult.Failed
        }
    }

    /** Sends a Pro subscription that the store holds as bought (bought before, or not acknowledged yet) to the server again. */
    suspend fun restorePurchase(): RestoreResult {
        if (!billingManager.connect()) return RestoreResult.BillingUnavailable
        for (type in listOf(ProSubscriptionType.AnnualFreeTrial, ProSubscriptionType.MonthlyFreeTrial)) {
            val token = billingManager.purchasedTokens(type.productId).firstOrNull() ?: continue
            return RestoreResult.Sent(acknowledgeSubscription(AcknowledgeSubscriptionInfo(type.productId, token)))
        }
        return RestoreResult.NothingToRestore
    }

    /** Sends the purchase to the server; the purchase stays pending until the server accepts it. */
    suspend fun acknowledgeSubscription(info: AcknowledgeSubscriptionInfo): SubscriptionUpgradeRepository.Result {
        // Only a purchase the store holds as bought goes to the server.
        if (info.purchaseToken !in billingManager.purchasedTokens(info.productId)) {
            return SubscriptionUpgradeRepository.Result.UnknownError
        }
        val result = billingApiClient.acknowledgeSubscription(info)
        if (result == SubscriptionUpgradeRepository.Result.Success) purchaseStore.setPendingPurchase(null)
        return result
    }
}

/*
 * Wraps the store's BillingClient so that callers can suspend on its callbacks. connect and
 * purchasedTokens turn the client's listeners into coroutine results, and launchBillingFlow parks
 * a CompletableDeferred in pendingPurchase that onPurchasesUpdated completes later. The client is
 * built in the initializer with this object as its purchases listener, and the object observes the
 * given lifecycle so that onDestroy ends the connection. launchBillingFlow does not connect by
 * itself; BillingService calls connect first. Only one launched purchase is tracked at a time.
 */
package com.server.auditor.ssh.client.billing

import analytics.Analytics
import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Talks to the store's billing client: connects, launches a purchase and waits for its outcome.
 * The connection ends with the process lifecycle.
 */
class BillingManager(
    context: Context,
    lifecycle: Lifecycle,
    private val analytics: Analytics,
    clientFactory: (PurchasesUpdatedListener) -> BillingClient,
) : PurchasesUpdatedListener, DefaultLifecycleObserver {

    /** The outcome of a launched purchase: the store's response code and the purchases it made. */
    data class PurchaseUpdate(val responseCode: Int, val purchases: List<Purchase>)

    /** Bit 3 of mask: the billing client is the store's own, built for context. */
    constructor(
        context: Context,
        lifecycle: Lifecycle,
        analytics: Analytics,
        clientFactory: ((PurchasesUpdatedListener) -> BillingClient)?,
        mask: Int,
        marker: Any?,
    ) : this(
        context,
        lifecycle,
        analytics,
        if (mask and 8 != 0 || clientFactory == null) { listener ->
            BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()
        } else clientFactory,
    )

    /**
     * The factory gets this instance as the listener, so every purchase update of the client lands
     * in onPurchasesUpdated.
     */
    private val client: BillingClient = clientFactory(this)
    /**
     * Set by launchBillingFlow and cleared when its update arrives or the launch fails; null means
     * no launch is waiting.
     */
    private var pendingPurchase: CompletableDeferred<PurchaseUpdate>? = null

    init {
        lifecycle.addObserver(this)
    }

    /** True once the store's billing service is connected and ready. */
    suspend fun connect(): Boolean {
        // A client that is already connected counts as ready without starting a new connection.
        if (client.isReady) return true
        return suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The listener stays registered after setup, so a later disconnect can call
                    // back again; the isActive check resumes the continuation only once, since a
                    // second resume would throw.
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // A disconnect before setup finishes counts as not ready.
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    suspend fun launchBillingFlow(activity: Activity, productId: String): PurchaseUpdate {
        val deferred = CompletableDeferred<PurchaseUpdate>()
        pendingPurchase = deferred
        val params = BillingFlowParams.newBuilder().setProductId(productId).build()
        val result = client.launchBillingFlow(activity, params)
        // When the store refuses to start the flow, the code returns its code at once with no
        // purchases and clears pendingPurchase, so a later update has nothing to complete.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            pendingPurchase = null
            analytics.logError(result.debugMessage)
            return PurchaseUpdate(result.responseCode, emptyList())
        }
        // Suspends until onPurchasesUpdated completes this deferred.
        return deferred.await()
    }

    /** The tokens of the purchases of productId that the store holds as bought; none when it can't be asked. */
    suspend fun purchasedTokens(productId: String): List<String> {
        // With no connection the answer is an empty list, which
        // BillingService.acknowledgeSubscription turns into UnknownError.
        if (!connect()) return emptyList()
        return suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(BillingClient.ProductType.SUBS) { result, purchases ->
                if (continuation.isActive) continuation.resume(
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) emptyList()
                    else purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && productId in it.products }
                        .map { it.purchaseToken }
                )
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An update with no launch waiting is dropped; a null purchase list becomes an empty one.
        pendingPurchase?.complete(PurchaseUpdate(billingResult.responseCode, purchases.orEmpty()))
        pendingPurchase = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        client.endConnection()
    }

    companion object
}

package com.server.auditor.ssh.client.billing

import app.account.SubscriptionUpgradeRepository
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher

/** Asks the server to upgrade the account for a store purchase; the server's answer decides. */
class BillingApiClient(
    restApiClientFactory: SyncRestApiClientFactory,
    networkDispatcher: CoroutineDispatcher,
) {
    private val upgradeRepository = SubscriptionUpgradeRepository(restApiClientFactory, networkDispatcher)

    suspend fun acknowledgeSubscription(info: AcknowledgeSubscriptionInfo): SubscriptionUpgradeRepository.Result =
        upgradeRepository.requestUpgrade(info.productId, info.purchaseToken)
}

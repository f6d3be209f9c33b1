package com.server.auditor.ssh.client.billing

import java.io.Serializable

/** The Pro subscriptions on sale, each with its store product id. */
sealed class ProSubscriptionType(val productId: String) : Serializable {
    data object AnnualFreeTrial : ProSubscriptionType("pro_annual_free_trial")
    data object MonthlyFreeTrial : ProSubscriptionType("pro_monthly_free_trial")
}

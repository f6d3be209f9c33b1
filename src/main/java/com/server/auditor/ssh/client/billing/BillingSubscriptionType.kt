package com.server.auditor.ssh.client.billing

import java.io.Serializable

/** A subscription the user can buy in the store. */
sealed class BillingSubscriptionType(val productId: String) : Serializable {
    data class Pro(val type: ProSubscriptionType) : BillingSubscriptionType(type.productId)
}

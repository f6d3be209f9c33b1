package com.server.auditor.ssh.client.billing

import java.io.Serializable

/**
 * A store purchase that the server has yet to acknowledge: the processing-purchase screen sends it
 * to the server, and only the server's answer makes the account paid.
 */
data class AcknowledgeSubscriptionInfo(
    val productId: String,
    val purchaseToken: String,
) : Serializable

package com.server.auditor.ssh.client.models

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/** The start and end of a subscription, as the server writes them (ISO 8601). */
data class SubscriptionPeriod(val start: String?, val end: String?)

/** A subscription period as the subscription screen shows it. */
data class SubscriptionPeriodInfo(val period: SubscriptionPeriod?, val isExpired: Boolean)

object SubscriptionPeriodUtils {

    /** True while now is before the period's end; a period without a readable end is not active. */
    @JvmStatic
    fun isActive(period: SubscriptionPeriod): Boolean {
        val end = period.end ?: return false
        val endInstant = try {
            OffsetDateTime.parse(end).toInstant()
        } catch (e: DateTimeParseException) {
            try {
                Instant.parse(end)
            } catch (e: DateTimeParseException) {
                return false
            }
        }
        return Instant.now().isBefore(endInstant)
    }
}

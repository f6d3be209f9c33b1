/*
 * Uses the device's default locale for symbol placement, grouping and decimals;
 * Currency.getInstance throws IllegalArgumentException for an unsupported currency code.
 */
package com.server.auditor.ssh.client.navigation

import java.text.NumberFormat
import java.util.Currency

/** Formats a plan's price in its currency, e.g. "$99.00". */
class PlanPriceFormatter {
    companion object {
        fun format(price: Double, currency: String): String {
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currency)
            return format.format(price)
        }
    }
}

package analyticsargs

import analytics.AnalyticsEvents

/** The values of a "vault action completed" event from the snippets list. */
data class SelectArgs(
    val target: AnalyticsEvents.VaultTarget,
    val wizardId: String?,
    val hosts: AnalyticsEvents.Hosts,
    val source: AnalyticsEvents.WizardSource,
)

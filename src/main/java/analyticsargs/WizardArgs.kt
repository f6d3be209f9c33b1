package analyticsargs

import analytics.AnalyticsEvents

/** The values of a "vault wizard started" event from the snippets list. */
data class WizardArgs(
    val target: AnalyticsEvents.VaultTarget,
    val source: AnalyticsEvents.WizardSource,
    val hosts: AnalyticsEvents.Hosts,
    val wizardId: String?,
    val vaultSource: AnalyticsEvents.VaultSource,
    val encryption: AnalyticsEvents.Encryption,
)

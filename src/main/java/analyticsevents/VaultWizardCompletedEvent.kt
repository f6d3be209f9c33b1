package analyticsevents

import analytics.AnalyticsEvents

/** The values of a "vault wizard completed" event from the port forwarding list. */
data class VaultWizardCompletedEvent(
    val action: AnalyticsEvents.VaultAction,
    val wizardId: String?,
    val entityType: AnalyticsEvents.EntityType,
    val source: AnalyticsEvents.Source,
)

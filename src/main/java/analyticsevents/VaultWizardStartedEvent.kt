package analyticsevents

import analytics.AnalyticsEvents

/** The values of a "vault wizard started" event from the port forwarding list. */
data class VaultWizardStartedEvent(
    val action: AnalyticsEvents.VaultAction,
    val source: AnalyticsEvents.Source,
    val entityType: AnalyticsEvents.EntityType,
    val wizardId: String?,
    val rootSelection: AnalyticsEvents.RootSelection,
    val sourceVault: AnalyticsEvents.SourceVault,
)

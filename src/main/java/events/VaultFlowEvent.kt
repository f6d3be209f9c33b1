package events

import analytics.AnalyticsEvents

/** One step of a vault move/copy flow as the analytics log gets it (Analytics.logFlow). */
data class VaultFlowEvent(
    val flow: AnalyticsEvents.VaultFlow,
    val screen: AnalyticsEvents.Screen,
    val entityType: AnalyticsEvents.EntityType,
    val wizardId: String?,
    val wayToVault: AnalyticsEvents.WayToVault,
    val vaultType: AnalyticsEvents.VaultType
)

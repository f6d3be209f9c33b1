package jp

import analytics.AnalyticsEvents

/** A vault copy/move wizard that started: what, from where, of which entities, to which vault. */
data class VaultCopyMoveStarted(
    val action: AnalyticsEvents.VaultAction,
    val source: AnalyticsEvents.VaultActionSource,
    val entityType: AnalyticsEvents.VaultEntityType,
    val wizardId: String?,
    val destination: AnalyticsEvents.VaultDestination,
    val origin: AnalyticsEvents.VaultOrigin,
)

/** A vault copy/move wizard that finished, under the id its start was sent with. */
data class VaultCopyMoveFinished(
    val action: AnalyticsEvents.VaultAction,
    val wizardId: String?,
    val entityType: AnalyticsEvents.VaultEntityType,
    val source: AnalyticsEvents.VaultActionSource,
)

package tracking

import analytics.AnalyticsEvents

/** Maps the identity editor's vault flow (its label, destination and vault) to analytics values. */
object VaultFlowAnalytics {
    private const val PERSONAL_VAULT_ID = -1024L

    /** "Create", "Move" or "Copy"; any other label has no flow. */
    @JvmStatic
    fun flowFromLabel(label: String?): AnalyticsEvents.VaultFlow? = when (label?.lowercase()) {
        "create" -> AnalyticsEvents.VaultFlow.CREATE
        "move" -> AnalyticsEvents.VaultFlow.MOVE
        "copy" -> AnalyticsEvents.VaultFlow.COPY
        else -> null
    }

    @JvmStatic
    fun wayToVault(toPersonal: Boolean): AnalyticsEvents.WayToVault =
        if (toPersonal) AnalyticsEvents.WayToVault.PERSONAL else AnalyticsEvents.WayToVault.NOT_MINUSPERSONAL

    @JvmStatic
    fun vaultType(vaultId: Long?): AnalyticsEvents.VaultType =
        if (vaultId == null || vaultId == PERSONAL_VAULT_ID) AnalyticsEvents.VaultType.PERSONAL else AnalyticsEvents.VaultType.TEAM
}

/*
 * Turns port forwarding list data into analytics enum values through stateless companion
 * functions; each input maps to one constant, with a fallback for null or unknown input.
 */
package analyticsmapping

import analytics.AnalyticsEvents
import com.server.auditor.ssh.client.database.models.RuleDBModel

/** Maps what the port forwarding list knows (labels, selected rules, vault ids) to analytics values. */
class AnalyticsMapper {
    companion object {
        /**
         * VaultResolver keeps its own copy of -1024, so changing one alone makes the two lists
         * report the same vault id differently.
         */
        private const val PERSONAL_VAULT_ID = -1024L

        /**
         * Lowercasing first makes "Team" and "TEAM" both SHARED; null skips every branch and lands
         * in NONE.
         */
        fun toCredentialsMode(credentialsMode: String?): AnalyticsEvents.CredentialsMode = when (credentialsMode?.lowercase()) {
            "personal" -> AnalyticsEvents.CredentialsMode.PERSONAL
            "shared", "team" -> AnalyticsEvents.CredentialsMode.SHARED
            else -> AnalyticsEvents.CredentialsMode.NONE
        }

        /** "Move" or "Copy"; any other label has no vault action. */
        fun toVaultAction(label: String?): AnalyticsEvents.VaultAction? = when (label?.lowercase()) {
            "move" -> AnalyticsEvents.VaultAction.MOVE
            "copy" -> AnalyticsEvents.VaultAction.COPY
            "create" -> AnalyticsEvents.VaultAction.CREATE
            "share" -> AnalyticsEvents.VaultAction.SHARE
            else -> null
        }

        /**
         * Only more than one rule counts as MULTIPLE, so an empty list also reports
         * PORT_FORWARDING_RULE.
         */
        fun toEntityType(rules: List<RuleDBModel>): AnalyticsEvents.EntityType =
            if (rules.size > 1) AnalyticsEvents.EntityType.MULTIPLE else AnalyticsEvents.EntityType.PORT_FORWARDING_RULE

        fun toRootSelection(inRoot: Boolean): AnalyticsEvents.RootSelection =
            if (inRoot) AnalyticsEvents.RootSelection.ROOT else AnalyticsEvents.RootSelection.NOT_ROOT

        fun toSourceVault(encryptedWith: Long?): AnalyticsEvents.SourceVault = when (encryptedWith) {
            null -> AnalyticsEvents.SourceVault.NONE
            PERSONAL_VAULT_ID -> AnalyticsEvents.SourceVault.PERSONAL
            else -> AnalyticsEvents.SourceVault.TEAM
        }
    }
}

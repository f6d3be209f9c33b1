/*
 * Stateless mapping functions: each companion function turns one fact about the wizard into an
 * analytics enum, and toVaultAction defers entirely to AnalyticsMapper.
 */
package ip

import analytics.AnalyticsEvents
import analyticsmapping.AnalyticsMapper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel

/** Maps what the keychain list's vault copy/move wizard knows (the action label, the selection, the vaults) to analytics values. */
class VaultWizardAnalytics {
    companion object {
        private const val PERSONAL_VAULT_ID = -1024L

        /** "Move" or "Copy"; any other label has no vault action. */
        fun toVaultAction(label: String?): AnalyticsEvents.VaultAction? = AnalyticsMapper.toVaultAction(label)

        /**
         * Any list of two or more entities is MULTIPLE, whatever their types. A single identity or
         * host gets its own type, and an empty list or any other single model falls back to
         * SSH_KEY.
         */
        fun toEntityType(entities: List<SyncableModel>): AnalyticsEvents.VaultEntityType = when {
            entities.size > 1 -> AnalyticsEvents.VaultEntityType.MULTIPLE
            entities.firstOrNull() is IdentityDBModel -> AnalyticsEvents.VaultEntityType.IDENTITY
            entities.firstOrNull() is HostDBModel -> AnalyticsEvents.VaultEntityType.HOST
            else -> AnalyticsEvents.VaultEntityType.SSH_KEY
        }

        fun toDestination(isPrivateVaultTransition: Boolean): AnalyticsEvents.VaultDestination =
            if (isPrivateVaultTransition) AnalyticsEvents.VaultDestination.PERSONAL else AnalyticsEvents.VaultDestination.TEAM

        /**
         * A null id and PERSONAL_VAULT_ID both count as the personal vault; for example, -1024
         * gives PERSONAL and 7 gives TEAM.
         */
        fun toOrigin(encryptedWith: Long?): AnalyticsEvents.VaultOrigin =
            if (encryptedWith == null || encryptedWith == PERSONAL_VAULT_ID) AnalyticsEvents.VaultOrigin.PERSONAL
            else AnalyticsEvents.VaultOrigin.TEAM
    }
}

/*
 * Gives Java the call shape of a Kotlin companion: the static Companion field holds the only
 * Helper, whose stateless methods map action labels, list sizes and vault ids to analytics
 * constants.
 */
package analyticsmapping;

import java.util.List;

import analytics.AnalyticsEvents;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/** Maps what the snippets list knows (action labels, selected items, vault ids) to analytics values. */
public final class VaultResolver {

    public static final Helper Companion = new Helper();

    /**
     * Same value as AnalyticsMapper's; a vault id equal to it counts as personal.
     */
    private static final long PERSONAL_VAULT_ID = -1024L;

    private VaultResolver() {
    }

    public static final class Helper {

        private Helper() {
        }

        /** "Move" or "Copy"; any other label gives null. */
        public AnalyticsEvents.VaultTarget getVaultTarget(String action) {
            // equalsIgnoreCase returns false for a null argument, so a null action falls through
            // both checks and yields null.
            if ("Move".equalsIgnoreCase(action)) {
                return AnalyticsEvents.VaultTarget.MOVE;
            }
            if ("Copy".equalsIgnoreCase(action)) {
                return AnalyticsEvents.VaultTarget.COPY;
            }
            return null;
        }

        public AnalyticsEvents.VaultSource getVaultSource(boolean personal) {
            return personal ? AnalyticsEvents.VaultSource.PERSONAL : AnalyticsEvents.VaultSource.TEAM;
        }

        public AnalyticsEvents.Encryption getEncryption(Long encryptedWith) {
            if (encryptedWith == null) {
                return AnalyticsEvents.Encryption.NONE;
            }
            // The boxed id is unboxed for the == against the long constant, so values, not
            // references, are compared: -1024 gives PERSONAL, 7 gives TEAM.
            return encryptedWith == PERSONAL_VAULT_ID ? AnalyticsEvents.Encryption.PERSONAL : AnalyticsEvents.Encryption.TEAM;
        }

        public AnalyticsEvents.Hosts getHosts(List<? extends SyncableModel> models) {
            // models must be non-null, since isEmpty is called on it directly.
            if (models.isEmpty()) {
                return AnalyticsEvents.Hosts.NONE;
            }
            return models.size() == 1 ? AnalyticsEvents.Hosts.SINGLE : AnalyticsEvents.Hosts.MULTIPLE;
        }

        public AnalyticsEvents.VaultSelection getVaultSelection(String credentialsMode) {
            // Any mode other than "personal", null included, counts as TEAM; there is no NONE
            // here, unlike AnalyticsMapper.toCredentialsMode.
            return "personal".equalsIgnoreCase(credentialsMode)
                    ? AnalyticsEvents.VaultSelection.PERSONAL
                    : AnalyticsEvents.VaultSelection.TEAM;
        }
    }
}

/*
 * Copies port-forwarding-style rules, each carrying a bound address, local port, host and remote
 * port, so that every copy points at a copy of its host. copy looks up the rule's host and
 * resolves it to a copy through the SyncContext mapping or HostCopier. It then saves a new rule
 * whose label ends in " Copy". A missing host, or a host that cannot be copied, means no rule is
 * created.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RuleCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;

    private final String targetCredentialsMode;

    public RuleCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");

        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    /**
     * A host already mapped in this context is reused, so several rules on one host share a single
     * host copy. Otherwise HostCopier copies it; HostCopier returns null for a host already marked
     * as copied or one with a local config, and the rule is then dropped.
     */
    private Long resolveHostId(HostDBModel originalHost, Long targetVaultId) {
        SyncContext.Companion companion = SyncContext.Companion;
        Long mappedId = companion.mapper().findMappedId(originalHost.getIdInDatabase(), HostDBModel.class);

        if (mappedId == null) {
            HostCopier hostCopier = new HostCopier(entityGraphHelper, targetCredentialsMode);
            SyncableModel copiedHost = hostCopier.copy(originalHost, targetVaultId);
            if (copiedHost != null) {
                companion.mapper().addMapping(originalHost, copiedHost);
                return copiedHost.getIdInDatabase();
            }
            return null;
        }

        return mappedId;
    }

    @Override
    public RuleDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        if (!(originalEntity instanceof RuleDBModel)) {
            return null;
        }

        RuleDBModel originalRule = (RuleDBModel) originalEntity;
        long hostId = originalRule.getHostId();
        HostDBModel originalHost = entityGraphHelper.findHost(hostId);

        if (originalHost == null) {
            return null;
        }

        Long resolvedHostId = resolveHostId(originalHost, targetVaultId);
        if (resolvedHostId == null) {
            return null;
        }

        RuleDBModel newRule = new RuleDBModel(
            resolvedHostId,
            originalRule.getType(),
            originalRule.getBoundAddress(),
            originalRule.getLocalPort(),
            originalRule.getHost(),
            originalRule.getRemotePort(),
            originalRule.getLabel() + " Copy"
        );

        // The source rule's vault is kept, not targetVaultId.
        newRule.setEncryptedWith(originalRule.getEncryptedWith());
        newRule.setIdInDatabase(EntitySaver.Companion.save(newRule));
        return newRule;
    }
}

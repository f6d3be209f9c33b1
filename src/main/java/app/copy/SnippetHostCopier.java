/*
 * Copies a snippet-host link into a target vault and replaces the host it points at with that
 * host's copy. copy builds the link from the original snippet and host ids, sets its vault and
 * shared flag, lets copyHostReference swap in the copied host's id, then saves it. SnippetCopier
 * later points the saved link at the copied snippet.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SnippetHostCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;

    /**
     * Handed to HostCopier when the linked host has not been copied yet.
     */
    private final String targetCredentialsMode;

    public SnippetHostCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");

        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    /**
     * If the host is missing or cannot be copied, the link keeps the original host id from the
     * constructor. A host copied here is saved again in the target vault, like the link (the
     * copier keeps the source's vault on it).
     */
    private void copyHostReference(SnippetHostDBModel originalHostRef, SnippetHostDBModel copiedHostRef, Long targetVaultId) {
        SyncableModel originalHost = entityGraphHelper.findHost(originalHostRef.getHostId());
        if (originalHost == null) {
            return;
        }

        // A host already mapped in this context is reused, so links from several snippets to one
        // host share a single host copy.
        SyncContext.Companion companion = SyncContext.Companion;
        Long newHostId = companion.mapper().findMappedId(originalHost.getIdInDatabase(), HostDBModel.class);

        if (newHostId != null) {
            copiedHostRef.setHostId(newHostId);
            return;
        }

        HostCopier hostCopier = new HostCopier(entityGraphHelper, targetCredentialsMode);
        SyncableModel copiedHost = hostCopier.copy(originalHost, targetVaultId);
        if (copiedHost != null) {
            companion.mapper().addMapping(originalHost, copiedHost);
            HostWithTagsModel copiedHostWithTags = (HostWithTagsModel) copiedHost;
            // The copied host is detached from any group before it is saved into the target vault.
            copiedHostWithTags.setGroupId(null);
            copiedHostWithTags.setEncryptedWith(targetVaultId);
            copiedHostWithTags.setShared(targetVaultId != null);
            EntitySaver.Companion.save(copiedHostWithTags);
            copiedHostRef.setHostId(copiedHostWithTags.getIdInDatabase());
        }
    }

    @Override
    public SnippetHostDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        if (!(originalEntity instanceof SnippetHostDBModel)) {
            return null;
        }

        SnippetHostDBModel originalHostRef = (SnippetHostDBModel) originalEntity;
        SnippetHostDBModel copiedHostRef = new SnippetHostDBModel(
            originalHostRef.getSnippetId(),
            originalHostRef.getHostId());

        // The vault and shared flag follow the target: a null targetVaultId leaves the link
        // unshared.
        copiedHostRef.setEncryptedWith(targetVaultId);
        copiedHostRef.setShared(targetVaultId != null);
        copyHostReference(originalHostRef, copiedHostRef, targetVaultId);
        copiedHostRef.setIdInDatabase(EntitySaver.Companion.save(copiedHostRef));
        return copiedHostRef;
    }
}

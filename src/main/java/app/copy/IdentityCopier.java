/*
 * Copies identity records, either copying the linked SSH key too or reusing a key already copied
 * in the current SyncContext. copy builds an unsaved copy through copyIdentity, sets its vault,
 * shared flag and key id, then saves it once. copyIdentity on its own only builds the model and
 * leaves saving to its caller.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;

    private final String targetCredentialsMode;

    /**
     * When true, copy resolves the SSH key through copySshKey; when false, the new identity points
     * at the original key.
     */
    private final boolean copyKeys;

    public IdentityCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode, boolean copyKeys) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");

        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
        this.copyKeys = copyKeys;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public IdentityCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode, boolean copyKeys,
                          int defaultsMask, DefaultConstructorMarker marker) {
        // The mask 6 used by ProxyCopier sets bits 2 and 4, so it keeps the given helper, uses
        // "no_credentials_sharing" as the mode and turns copyKeys on.
        this((defaultsMask & 1) != 0
                ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 262143, null) : entityGraphHelper,
                (defaultsMask & 2) != 0 ? "no_credentials_sharing" : targetCredentialsMode,
                (defaultsMask & 4) != 0 ? true : copyKeys);
    }

    /**
     * A key already copied in this context is reused through the SyncContext mapping. Otherwise
     * SshKeyCopier copies it and the mapping is recorded, so later identities sharing the key
     * reuse that copy. A null id, a missing key or a failed copy leaves the key id that
     * copyIdentity took from the original.
     */
    private void copySshKey(Long sshKeyId, IdentityDBModel newIdentity, Long targetVaultId) {
        if (sshKeyId != null) {
            SyncableModel sshKey = entityGraphHelper.findSshKey(sshKeyId);
            if (sshKey != null) {
                SyncContext.Companion companion = SyncContext.Companion;
                Long mappedKeyId = companion.mapper().findMappedId(sshKey.getIdInDatabase(), sshKey.getClass());
                if (mappedKeyId != null) {
                    newIdentity.setSshKeyId(mappedKeyId);
                } else {
                    SshKeyCopier keyCopier = new SshKeyCopier(entityGraphHelper);
                    SyncableModel copiedKey = keyCopier.copy(sshKey, targetVaultId);
                    if (copiedKey != null) {
                        companion.mapper().addMapping(sshKey, copiedKey);
                        newIdentity.setSshKeyId(copiedKey.getIdInDatabase());
                    }
                }
            }
        }
    }

    @Override
    public IdentityDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        if (!(originalEntity instanceof IdentityDBModel)) {
            return null;
        }

        IdentityDBModel identity = (IdentityDBModel) originalEntity;
        // Mask 2 makes copyIdentity$default pass addCopySuffix as true, so the title "prod"
        // becomes "prod Copy".
        IdentityDBModel newIdentity = copyIdentity$default(this, identity, false, 2, null);
        // The source vault is kept, while the shared flag only reflects whether a target vault was
        // given.
        newIdentity.setEncryptedWith(identity.getEncryptedWith());
        newIdentity.setShared(targetVaultId != null);

        if (copyKeys) {
            copySshKey(identity.getSshKeyId(), newIdentity, targetVaultId);
        } else {
            newIdentity.setSshKeyId(identity.getSshKeyId());
        }

        // This method only saves; recording the original-to-copy mapping is left to callers such
        // as ProxyCopier.
        newIdentity.setIdInDatabase(EntitySaver.Companion.save(newIdentity));
        return newIdentity;
    }

    /**
     * Returns an unsaved model with no vault or id. Passing addCopySuffix as false keeps the title
     * unchanged.
     */
    public final IdentityDBModel copyIdentity(IdentityDBModel originalIdentity, boolean addCopySuffix) {
        Intrinsics.checkNotNullParameter(originalIdentity, "originalIdentity");

        String copySuffix = addCopySuffix ? " Copy" : "";
        return new IdentityDBModel(
            originalIdentity.getUsername(),
            originalIdentity.getPassword(),
            originalIdentity.getTitle() + copySuffix,
            originalIdentity.getSshKeyId(),
            originalIdentity.getBiometricKeyId(),
            originalIdentity.isVisible());
    }

    public static /* synthetic */ IdentityDBModel copyIdentity$default(IdentityCopier copier, 
                                                                        IdentityDBModel originalIdentity, 
                                                                        boolean addCopySuffix,
                                                                        int defaultsMask,
                                                                        Object marker) {
        // Bit 2 selects the default for addCopySuffix, which is true.
        if ((defaultsMask & 2) != 0) {
            addCopySuffix = true;
        }
        return copier.copyIdentity(originalIdentity, addCopySuffix);
    }
}

/*
 * Copies proxy records into a target vault, first resolving the proxy's identity to its copy. copy
 * calls copyIdentity, which reuses an identity already mapped in SyncContext or else copies it
 * through IdentityCopier and records the mapping. copy then builds and saves a new proxy that
 * points at that identity id. copyProxy makes a plain duplicate that keeps the original identity
 * id.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;

    public ProxyCopier(EntityGraphHelper entityGraphHelper) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        this.entityGraphHelper = entityGraphHelper;
    }

    /**
     * Returns null when there is no identity id, when the identity is not found, or when its copy
     * fails, and the new proxy then has no identity.
     */
    private Long copyIdentity(Long identityId, Long targetVaultId) {
        if (identityId == null) {
            return null;
        }

        SyncableModel originalIdentity = entityGraphHelper.findIdentity(identityId);
        if (originalIdentity == null) {
            return null;
        }

        SyncContext.Companion companion = SyncContext.Companion;
        Long mappedId = companion.mapper().findMappedId(originalIdentity.getIdInDatabase(), originalIdentity.getClass());
        
        if (mappedId != null) {
            return mappedId;
        }

        // Mask 6 sets bits 2 and 4: the null mode is replaced by "no_credentials_sharing" and
        // copyKeys by true, so the identity's SSH key is copied as well.
        IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper, null, false, 6, null);
        SyncableModel copiedIdentity = identityCopier.copy(originalIdentity, targetVaultId);
        if (copiedIdentity != null) {
            // IdentityCopier.copy records no mapping itself, so it is added here for any later
            // proxy that shares this identity.
            companion.mapper().addMapping(originalIdentity, copiedIdentity);
            return copiedIdentity.getIdInDatabase();
        }

        return null;
    }

    @Override
    public ProxyDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        if (!(originalEntity instanceof ProxyDBModel)) {
            return null;
        }

        ProxyDBModel originalProxy = (ProxyDBModel) originalEntity;
        Long newIdentityId = copyIdentity(originalProxy.getIdentityId(), targetVaultId);

        ProxyDBModel newProxy = new ProxyDBModel(
            originalProxy.getType(),
            originalProxy.getHost(),
            originalProxy.getPort(),
            newIdentityId
        );

        // Unlike the rest of the fields, the vault comes from targetVaultId rather than from the
        // source proxy.
        newProxy.setEncryptedWith(targetVaultId);
        newProxy.setIdInDatabase(EntitySaver.Companion.save(newProxy));
        return newProxy;
    }

    public final ProxyDBModel copyProxy(ProxyDBModel originalProxy) {
        Intrinsics.checkNotNullParameter(originalProxy, "originalProxy");

        ProxyDBModel newProxy = new ProxyDBModel(
            originalProxy.getType(),
            originalProxy.getHost(),
            originalProxy.getPort(),
            originalProxy.getIdentityId()
        );

        // Saved with no vault set and without recording anything in SyncContext.
        newProxy.setIdInDatabase(EntitySaver.Companion.save(newProxy));
        return newProxy;
    }

    // A set bit 1 of defaultsMask replaces the helper with a default one.
    public ProxyCopier(EntityGraphHelper entityGraphHelper, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0
                ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 262143, null) : entityGraphHelper);
    }
}

package app.copy;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.ArrayList;
import java.util.List;

import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;

/**
 * Copies a jump-host chain into a vault: each host of the chain is copied (or its copy from this
 * run reused) and the copy lists the copies in the same order. The copy stays on the original SSH
 * config until the caller moves it to the config's copy.
 */
public final class ChainHostsCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;
    private final String targetCredentialsMode;

    public ChainHostsCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    @Override
    public ChainHostsDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        if (!(originalEntity instanceof ChainHostsDBModel)) {
            return null;
        }
        ChainHostsDBModel original = (ChainHostsDBModel) originalEntity;
        List<String> hostIds = new ArrayList<>();
        String ids = original.getChainigHosts();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                Long copiedId = copyHost(Long.parseLong(id.trim()), targetVaultId);
                if (copiedId != null) {
                    hostIds.add(String.valueOf(copiedId));
                }
            }
        }
        ChainHostsDBModel copy = new ChainHostsDBModel(original.getSshConfigId(), String.join(",", hostIds));
        copy.setEncryptedWith(targetVaultId);
        copy.setShared(targetVaultId != null);
        copy.setIdInDatabase(EntitySaver.Companion.save(copy));
        return copy;
    }

    private Long copyHost(long hostId, Long targetVaultId) {
        Long mappedId = SyncContext.Companion.mapper().findMappedId(hostId, HostDBModel.class);
        if (mappedId != null) {
            return mappedId;
        }
        HostDBModel host = entityGraphHelper.findHost(hostId);
        if (host == null) {
            return null;
        }
        SyncableModel hostCopy = new HostCopier(entityGraphHelper, targetCredentialsMode).copy(host, targetVaultId);
        if (hostCopy == null) {
            // A host this run already copied, or one that cannot be copied, stays as it is.
            return hostId;
        }
        SyncContext.Companion.mapper().addMapping(host, hostCopy);
        return hostCopy.getIdInDatabase();
    }
}

/*
 * A single shared instance whose copy call builds a fresh CopyEngine and graph helper each time
 * and returns the copies that run saved.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.List;

/**
 * Copies selected entities into a vault over the app's database.
 */
public final class VaultEntityCopier {

    public static final VaultEntityCopier INSTANCE = new VaultEntityCopier();

    private VaultEntityCopier() {
    }

    public List<SyncableModel> copy(List<? extends SyncableModel> entities, Long targetVaultId, String credentialsMode) {
        return new CopyEngine().copy(entities, targetVaultId, credentialsMode, CopyEngine.newGraph());
    }
}

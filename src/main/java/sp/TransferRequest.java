package sp;

import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * One entity asked to go into the vault targetVaultId (null: the personal vault). The way its
 * credentials go along is handed to the move engine beside the request.
 */
public final class TransferRequest {

    public static final Companion Companion = new Companion();

    private final SyncableModel entity;
    private final Long targetVaultId;

    private TransferRequest(SyncableModel entity, Long targetVaultId) {
        this.entity = entity;
        this.targetVaultId = targetVaultId;
    }

    public SyncableModel getEntity() {
        return entity;
    }

    public Long getTargetVaultId() {
        return targetVaultId;
    }

    public static final class Companion {
        private Companion() {
        }

        public TransferRequest create(SyncableModel entity, String credentialsSharingMode, Long targetVaultId) {
            return new TransferRequest(entity, targetVaultId);
        }
    }
}

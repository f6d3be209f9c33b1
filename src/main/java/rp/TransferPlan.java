package rp;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.List;

/** What a transfer moves: the requested entities that are not in the target vault already. */
public final class TransferPlan {

    private final List<SyncableModel> entities;

    public TransferPlan(List<SyncableModel> entities) {
        this.entities = entities;
    }

    public List<SyncableModel> getEntities() {
        return entities;
    }
}

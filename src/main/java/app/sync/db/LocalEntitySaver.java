package app.sync.db;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes one entity into the table behind a single adapter and returns its local id.
 */
public class LocalEntitySaver {
    private final DbAdapterAbstract adapter;

    public LocalEntitySaver(DbAdapterAbstract dbAdapterAbstract) {
        Intrinsics.checkNotNullParameter(dbAdapterAbstract, "adapter");
        this.adapter = dbAdapterAbstract;
    }

    /**
     * A stored entity (local id set) is updated in place. Otherwise an entity the server knows is
     * matched by its remote id, so a sync does not store it twice; anything else is inserted.
     */
    public long save(SyncableModel syncableModel) {
        Intrinsics.checkNotNullParameter(syncableModel, "entity");
        if (syncableModel.getIdInDatabase() != 0) {
            this.adapter.editByLocalId(syncableModel.getIdInDatabase(), syncableModel);
            return syncableModel.getIdInDatabase();
        }
        if (syncableModel.getIdOnServer() != -1) {
            SyncableModel stored = this.adapter.getItemByRemoteId(syncableModel.getIdOnServer());
            if (stored != null) {
                syncableModel.setIdInDatabase(stored.getIdInDatabase());
                this.adapter.editByLocalId(stored.getIdInDatabase(), syncableModel);
                return stored.getIdInDatabase();
            }
        }
        return this.adapter.add(syncableModel);
    }
}

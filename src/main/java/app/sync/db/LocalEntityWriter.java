/*
 * Sets status 2 on a syncable entity and writes it through one database adapter. Rows never given
 * a server id are deleted; all others are edited in place by local id.
 */
package app.sync.db;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import kotlin.jvm.internal.Intrinsics;

public class LocalEntityWriter {
    private final DbAdapterAbstract adapter;

            public LocalEntityWriter(DbAdapterAbstract dbAdapterAbstract) {
        Intrinsics.checkNotNullParameter(dbAdapterAbstract, "adapter");
        this.adapter = dbAdapterAbstract;
    }

            /**
             * The status is set on the model before the branch, so an edited row carries it.
             * Returns 0 after a delete, and otherwise the result of editByLocalId. For example,
             * idOnServer -1 deletes the local row, while idOnServer 57 edits it.
             */
            public int saveEntity(SyncableModel syncableModel) {
        Intrinsics.checkNotNullParameter(syncableModel, "entity");
        syncableModel.setStatus(2);
        // Entities never synced to the server are removed outright
        if (syncableModel.getIdOnServer() == -1) {
            this.adapter.removeItemByLocalId(syncableModel.getIdInDatabase());
            return 0;
        }
        return this.adapter.editByLocalId(syncableModel.getIdInDatabase(), syncableModel);
    }
}

package vp;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.List;

import app.history.ConflictsChecker;
import app.sync.db.EntitySaver;
import app.vault.selector.VaultMoveResult;
import lo.EntityIdMapper;
import rp.ConflictsResult;

/**
 * Moves entities to another vault: the vault move engine the lists share. When something is in
 * the way (see ConflictsChecker) nothing moves and the caller gets the conflicts to resolve;
 * otherwise each entity is put under the target vault in place, marked to be sent to the server,
 * and the caller gets what moved. Copies go through app.copy.CopyEngine instead.
 */
public final class ChainHostsCopier {

    /** What the caller hears from a move. */
    public interface Callback {
        void onConflictsFound(List sourceEntities, ConflictsResult conflicts, Long targetEncryptedWith, String credentialsMode);

        void onMoveCompleted(VaultMoveResult moveResult);
    }

    private final EntityIdMapper idMapper;
    private final ConflictsChecker conflictsChecker = new ConflictsChecker();

    public ChainHostsCopier(EntityIdMapper idMapper) {
        this.idMapper = idMapper;
    }

    /** wayToMove ("context_menu", "drag_and_drop", "editor") says where the move was asked for. */
    public void move(List<? extends SyncableModel> entities, Long targetEncryptedWith, String credentialsMode,
                     String wayToMove, Callback callback) {
        ConflictsResult conflicts = conflictsChecker.findConflicts(entities, targetEncryptedWith);
        if (!conflicts.isEmpty()) {
            callback.onConflictsFound(entities, conflicts, targetEncryptedWith, credentialsMode);
            return;
        }
        moveInPlace(entities, targetEncryptedWith);
        callback.onMoveCompleted(new VaultMoveResult(idMapper.toIdentifiers(entities), targetEncryptedWith));
    }

    /** Puts each entity under the target vault in place, marked to be sent (also once the conflicts screens resolved the conflicts). */
    public static void moveInPlace(List<? extends SyncableModel> entities, Long targetEncryptedWith) {
        for (SyncableModel entity : entities) {
            entity.setEncryptedWith(targetEncryptedWith);
            entity.setShared(targetEncryptedWith != null);
            entity.setStatus(SyncableModel.STATUS_CHANGED);
            EntitySaver.Companion.save(entity);
        }
    }
}

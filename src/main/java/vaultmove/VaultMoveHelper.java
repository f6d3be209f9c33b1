/*
 * Adapts ChainHostsCopier's two outcomes to the list's callback: conflicts are reported with the
 * copier's entities and target, and a finished move with the caller's own entities and target,
 * followed by a selection reset.
 */
package vaultmove;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.List;

import lo.EntityIdMapper;
import rp.ConflictsResult;
import app.vault.selector.VaultMoveResult;
import vaults.HostsChange;
import vp.ChainHostsCopier;

/**
 * Moves a list's entities to another vault through the lists' move engine (vp.ChainHostsCopier) and
 * tells the list what changed: the entities moved, or conflicts stopped the move.
 */
public final class VaultMoveHelper {

    public interface Callback {
        /**
         * flowId gets the wayToMove string given to moveToVault in both outcomes.
         */
        void onHostsChanged(List list, HostsChange change, Long targetEncryptedWith, String flowId);

        /**
         * Called only after a completed move, so the selection is left as it was when conflicts
         * are reported.
         */
        void onSelectionCleared();
    }

    private final ChainHostsCopier mover;

    public VaultMoveHelper(EntityIdMapper idMapper) {
        mover = new ChainHostsCopier(idMapper);
    }

    public void moveToVault(List<? extends SyncableModel> entities, Long targetEncryptedWith, String credentialsMode,
                            String wayToMove, Callback callback) {
        mover.move(entities, targetEncryptedWith, credentialsMode, wayToMove, new ChainHostsCopier.Callback() {
            @Override
            public void onConflictsFound(List sourceEntities, ConflictsResult conflicts, Long target, String mode) {
                callback.onHostsChanged(sourceEntities, HostsChange.CONFLICTS, target, wayToMove);
            }

            @Override
            public void onMoveCompleted(VaultMoveResult moveResult) {
                // The list handles the MOVED change before its selection is cleared.
                callback.onHostsChanged(entities, HostsChange.MOVED, targetEncryptedWith, wayToMove);
                callback.onSelectionCleared();
            }
        });
    }
}

package vaultmove;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.ArrayList;
import java.util.List;

import keys.KeyStorage;
import lo.EntityIdMapper;
import rp.ConflictsResult;
import app.vault.selector.VaultMoveResult;
import vault.MoveResult;
import vaultconflicts.ConflictsInfo;
import vp.ChainHostsCopier;

/**
 * Moves port-forwarding rules to another vault through the lists' move engine (vp.ChainHostsCopier):
 * when conflicts are in the way the caller is handed them to resolve, else the move is confirmed.
 */
public final class MoveToVaultController {

    /** What the list hears: "Move to vault" asked from its menu, conflicts to resolve, a move done. */
    public interface Callback {
        void onMoveToVaultClicked();

        void onVaultChosen(List<Integer> selectedIds, ConflictsInfo targetFolderInfo, Long targetFolderEncryptedWith,
                           String targetFolderCredentialsMode);

        void onMoveToVaultConfirmed(MoveResult selectedItem);
    }

    private final ChainHostsCopier mover;

    public MoveToVaultController(KeyStorage keyStorage) {
        mover = new ChainHostsCopier(new EntityIdMapper(keyStorage.getKeyValueStorage()));
    }

    public void moveToVault(List sources, Long targetEncryptedWith, String credentialsMode, String wayToMove, Callback callback) {
        mover.move((List<? extends SyncableModel>) sources, targetEncryptedWith, credentialsMode, wayToMove, new ChainHostsCopier.Callback() {
            @Override
            public void onConflictsFound(List sourceEntities, ConflictsResult conflicts, Long target, String mode) {
                List<Integer> ids = new ArrayList<>();
                for (Object entity : sourceEntities) {
                    ids.add((int) ((SyncableModel) entity).getIdInDatabase());
                }
                callback.onVaultChosen(ids, new ConflictsInfo(conflicts), target, mode);
            }

            @Override
            public void onMoveCompleted(VaultMoveResult moveResult) {
                callback.onMoveToVaultConfirmed(new MoveResult(moveResult));
            }
        });
    }
}

package vp;

import java.util.List;

import app.vault.selector.VaultMoveResult;
import lo.EntityIdMapper;
import lo.SyncKeysAndIdentitiesRepository;
import rp.ConflictsResult;
import rp.TransferPlan;
import sp.TransferRequest;

/**
 * Carries out a transfer's plan through the lists' move engine (ChainHostsCopier): the planned
 * entities go into vaultId unless something is in the way, and the callback hears which.
 */
public final class MoveEngine {

    private static final ChainHostsCopier.Callback NO_CALLBACK = new ChainHostsCopier.Callback() {
        @Override
        public void onConflictsFound(List sourceEntities, ConflictsResult conflicts, Long targetEncryptedWith, String credentialsMode) {
        }

        @Override
        public void onMoveCompleted(VaultMoveResult moveResult) {
        }
    };

    private final SyncKeysAndIdentitiesRepository repository;

    public MoveEngine(SyncKeysAndIdentitiesRepository repository) {
        this.repository = repository;
    }

    public void move(TransferRequest request, TransferPlan plan, Long vaultId, String credentialsSharingMode,
                     String wayToMove, ChainHostsCopier.Callback callback) {
        if (plan.getEntities().isEmpty()) {
            return;
        }
        new ChainHostsCopier(new EntityIdMapper(repository.getKeyValueStorage()))
                .move(plan.getEntities(), vaultId, credentialsSharingMode, wayToMove, callback);
    }

    /** Bit 16 of mask gives wayToMove "context_menu", bit 32 a callback that hears nothing. */
    public static void move$default(MoveEngine engine, TransferRequest request, TransferPlan plan, Long vaultId,
                                    String credentialsSharingMode, String wayToMove, ChainHostsCopier.Callback callback,
                                    int mask, Object marker) {
        engine.move(request, plan, vaultId, credentialsSharingMode,
                (mask & 16) != 0 ? "context_menu" : wayToMove,
                (mask & 32) != 0 ? NO_CALLBACK : callback);
    }
}

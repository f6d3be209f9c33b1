/*
 * Routes a copy or a move of one syncable entity into a vault. handleAction picks the path from
 * the action string. Copies go to a CopyEngine. Moves build a TransferRequest, derive a
 * TransferPlan from TransferPlanner and hand both to a MoveEngine built with the
 * keys-and-identities repository. Both engines are created once per handler and reused for every
 * call.
 */
package app.vault.selector;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import lo.SyncKeysAndIdentitiesRepository;

import rp.TransferPlan;
import rp.TransferPlanner;

import sp.TransferRequest;

import tt.Intrinsics;

import app.copy.CopyEngine;

import vp.MoveEngine;

public final class EntityTransferHandler {
    private final CopyEngine copyEngine;
    private final MoveEngine moveEngine;

    public EntityTransferHandler(SyncKeysAndIdentitiesRepository syncKeysAndIdentitiesRepository) {
        Intrinsics.f(syncKeysAndIdentitiesRepository, "syncKeysAndIdentitiesRepository");
        this.copyEngine = new CopyEngine();
        this.moveEngine = new MoveEngine(syncKeysAndIdentitiesRepository);
    }

    private final void copyEntity(SyncableModel syncableModel, Long vaultId) {
        // The entity is passed as a one-element array through et.v_2.h, with mask 12 given to
        // copy$default.
        CopyEngine.copy$default(this.copyEngine, et.v_2.h(new SyncableModel[]{syncableModel}), vaultId, null, null, 12, null);
    }

    private final void moveEntity(SyncableModel syncableModel, Long vaultId, String credentialsSharingMode, boolean confirmed) {
        TransferRequest transferRequest = TransferRequest.Companion.create(syncableModel, credentialsSharingMode, vaultId);
        TransferPlan transferPlan = TransferPlanner.INSTANCE.plan(transferRequest);
        MoveEngine.move$default(this.moveEngine, transferRequest, transferPlan, vaultId, credentialsSharingMode, null, null, 48, null);
    }

    /**
     * Fills omitted arguments by mask: bit 8 sets the mode to "no_credentials_sharing" and bit
     * 0x10 sets confirmed to false. All other arguments pass through as given.
     */
    public static void handleAction$default(EntityTransferHandler entityTransferHandler, SyncableModel syncableModel, String action, Long vaultId, String credentialsSharingMode, boolean confirmed, int mask, Object marker) {
        if ((mask & 8) != 0) {
            credentialsSharingMode = "no_credentials_sharing";
        }
        if ((mask & 0x10) != 0) {
            confirmed = false;
        }
        entityTransferHandler.handleAction(syncableModel, action, vaultId, credentialsSharingMode, confirmed);
    }

    /**
     * vaultId is not checked and may be null. The action is matched against "Copy" and "Move"; any
     * other string does nothing.
     */
    public final void handleAction(SyncableModel syncableModel, String action, Long vaultId, String credentialsSharingMode, boolean confirmed) {
        Intrinsics.f(syncableModel, "entity");
        Intrinsics.f(action, "action");
        Intrinsics.f(credentialsSharingMode, "credentialsSharingMode");
        if (Intrinsics.b(action, "Copy")) {
            this.copyEntity(syncableModel, vaultId);
        } else if (Intrinsics.b(action, "Move")) {
            this.moveEntity(syncableModel, vaultId, credentialsSharingMode, confirmed);
        }
    }
}

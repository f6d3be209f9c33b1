package vp;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import java.util.ArrayList;
import java.util.List;

import app.history.ConflictsChecker;
import app.sync.db.EntitySaver;
import app.vault.selector.VaultMoveResult;
import graph.EntityGraphHelper;
import lo.EntityIdMapper;
import rp.ConflictsResult;

/**
 * Moves entities to another vault: the vault move engine the lists share. When something is in
 * the way (see ConflictsChecker) nothing moves and the caller gets the conflicts to resolve;
 * otherwise each entity (a host with what it takes along) is put under the target vault in place, marked to be sent to the server,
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
            if (entity instanceof HostDBModel) {
                moveInPlace(linkedTo((HostDBModel) entity), targetEncryptedWith);
            }
        }
    }

    /** What a host takes along: its configs, and its SSH config's proxy, chain and own (hidden) identity. */
    private static List<SyncableModel> linkedTo(HostDBModel host) {
        EntityGraphHelper graph = new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 262143, null);
        SshRemoteConfigDBModel config = graph.findSshRemoteConfig(host.getSshConfigId());
        List<SyncableModel> linked = new ArrayList<>();
        linked.add(graph.findTelnetRemoteConfig(host.getTelnetConfigId()));
        if (config != null) {
            linked.add(config);
            linked.add(graph.findProxyById(config.getProxyId()));
            linked.add(graph.findChainHostsByConfigId(config.getIdInDatabase()));
            SshConfigIdentityDBModel link = graph.findSshConfigIdentityByConfigId(config.getIdInDatabase());
            IdentityDBModel identity = link != null ? graph.findIdentityById(link.getIdentityId()) : null;
            linked.add(identity != null && !identity.isVisible() ? identity : null);
        }
        linked.removeIf(java.util.Objects::isNull);
        return linked;
    }
}

package app.copy;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;

import java.util.ArrayList;
import java.util.List;

import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;

/**
 * Copies a selection of entities into a vault in one run, each with the copier for its kind, so
 * that what they share is copied once.
 */
public class CopyEngine {

    /**
     * Returns the copies made. Entities of a kind no copier handles (groups, tags, known hosts) are
     * left out.
     */
    public final List<SyncableModel> copy(List<? extends SyncableModel> entities, Long targetVaultId,
                                          String credentialsMode, EntityGraphHelper graph) {
        List<SyncableModel> copies = new ArrayList<>();
        SyncContext.Companion.begin();
        try {
            for (SyncableModel entity : entities) {
                EntityCopier copier = copierFor(entity, graph, credentialsMode);
                SyncableModel copy = copier != null ? copier.copy(entity, targetVaultId) : null;
                if (copy != null) {
                    // The copiers keep the source's vault on the copy (they resolve the sharing
                    // direction from it); the copy then goes into the target vault.
                    copy.setEncryptedWith(targetVaultId);
                    copy.setShared(targetVaultId != null);
                    EntitySaver.Companion.save(copy);
                    copies.add(copy);
                }
            }
        } finally {
            SyncContext.Companion.end();
        }
        return copies;
    }

    /**
     * Bit 4 of mask gives credentialsMode its default "no_credentials_sharing", bit 8 gives a graph
     * over the app's database. marker is not read.
     */
    public static List<SyncableModel> copy$default(CopyEngine engine, List<? extends SyncableModel> entities,
                                                   Long targetVaultId, String credentialsMode,
                                                   EntityGraphHelper graph, int mask, Object marker) {
        return engine.copy(entities, targetVaultId,
                (mask & 4) != 0 ? "no_credentials_sharing" : credentialsMode,
                (mask & 8) != 0 ? newGraph() : graph);
    }

    static EntityGraphHelper newGraph() {
        return new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 262143, null);
    }

    private static EntityCopier copierFor(SyncableModel entity, EntityGraphHelper graph, String mode) {
        if (entity instanceof HostDBModel) {
            return new HostCopier(graph, mode);
        } else if (entity instanceof IdentityDBModel) {
            return new IdentityCopier(graph, mode, true);
        } else if (entity instanceof SshKeyDBModel) {
            return new SshKeyCopier(graph);
        } else if (entity instanceof ProxyDBModel) {
            return new ProxyCopier(graph);
        } else if (entity instanceof RuleDBModel) {
            return new RuleCopier(graph, mode);
        } else if (entity instanceof SnippetPackageDBModel) {
            return new SnippetPackageCopier(graph, mode);
        } else if (entity instanceof SnippetDBModel) {
            return new SnippetCopier(graph, mode);
        } else if (entity instanceof SnippetHostDBModel) {
            return new SnippetHostCopier(graph, mode);
        } else if (entity instanceof SshRemoteConfigDBModel) {
            return new RemoteConfigCopier(graph, mode);
        } else if (entity instanceof TelnetRemoteConfigDBModel) {
            return new TelnetRemoteConfigSharer(graph, mode);
        } else if (entity instanceof SshConfigIdentityDBModel) {
            return new SshConfigIdentityCopier();
        } else if (entity instanceof TelnetConfigIdentityDBModel) {
            return new TelnetConfigIdentityCopier();
        }
        return null;
    }
}

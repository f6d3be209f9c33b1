/*
 * Builds the list of conflicts that block moving entities into the vault whose encryptedWith value
 * is targetEncryptedWith. For each entity it scans the non-deleted items of the same kind, read
 * through the AppComponents database adapters, for a same-named item already in that vault. For a
 * port forwarding rule it also checks where the rule's host lives. hasPfConflicts then tells
 * whether any resulting conflict is of the rule kind.
 */
package app.history;

import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.di.AppComponents;
import rp.ConflictsResult;

/**
 * Finds what stops entities from moving to another vault as they are: an item of the same kind and
 * name already in the target vault ("ordinary"), or a port forwarding rule whose host neither moves
 * with it nor is in the target vault ("pf").
 */
public final class ConflictsChecker {

    public ConflictsResult findConflicts(List<? extends SyncableModel> entities, Long targetEncryptedWith) {
        List<ConflictsArgData> conflicts = new ArrayList<>();
        for (SyncableModel entity : entities) {
            String name = nameOf(entity);
            for (SyncableModel other : itemsOfKind(entity)) {
                // The entity itself is skipped by its database id, and a null name never matches.
                // Example: moving host "db" into vault 7 while another host titled "db" has
                // encryptedWith 7 gives one ordinary conflict.
                if (other.getIdInDatabase() != entity.getIdInDatabase()
                        && Objects.equals(other.getEncryptedWith(), targetEncryptedWith)
                        && name != null && name.equals(nameOf(other))) {
                    conflicts.add(new ConflictsArgData(ConflictsArgData.KIND_ORDINARY, name,
                            "An item with this name is in the target vault", null));
                    // At most one ordinary conflict per entity, however many items share its name.
                    break;
                }
            }
            if (entity instanceof RuleDBModel) {
                HostDBModel host = AppComponents.getInstance().getHostDBAdapter()
                        .getItemByLocalId(((RuleDBModel) entity).getHostId());
                // No conflict when the host is gone, is already in the target vault, or moves in
                // the same batch; a rule can add both an ordinary and a pf conflict.
                if (host != null && !Objects.equals(host.getEncryptedWith(), targetEncryptedWith)
                        && !containsId(entities, host)) {
                    conflicts.add(new ConflictsArgData(ConflictsArgData.KIND_PF, ((RuleDBModel) entity).getLabel(),
                            "The rule's host " + host.getTitle() + " stays in its vault", null));
                }
            }
        }
        return new ConflictsResult(conflicts);
    }

    /**
     * True at the first pf conflict; false for an empty array.
     */
    public boolean hasPfConflicts(ConflictsArgData[] conflicts) {
        for (ConflictsArgData conflict : conflicts) {
            if (ConflictsArgData.KIND_PF.equals(conflict.getKind())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on exact class as well as database id, so a host and a key sharing an id number are
     * not confused.
     */
    private static boolean containsId(List<? extends SyncableModel> entities, SyncableModel model) {
        for (SyncableModel entity : entities) {
            if (entity.getClass() == model.getClass() && entity.getIdInDatabase() == model.getIdInDatabase()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys and rules clash by label, and identities, hosts and snippets by title; other kinds have
     * no name.
     */
    private static String nameOf(SyncableModel entity) {
        if (entity instanceof SshKeyDBModel) {
            return ((SshKeyDBModel) entity).getLabel();
        } else if (entity instanceof IdentityDBModel) {
            return ((IdentityDBModel) entity).getTitle();
        } else if (entity instanceof HostDBModel) {
            return ((HostDBModel) entity).getTitle();
        } else if (entity instanceof RuleDBModel) {
            return ((RuleDBModel) entity).getLabel();
        } else if (entity instanceof SnippetDBModel) {
            return ((SnippetDBModel) entity).getTitle();
        }
        return null;
    }

    /**
     * Any other kind gets an empty list, and so never an ordinary conflict.
     */
    private static List<? extends SyncableModel> itemsOfKind(SyncableModel entity) {
        AppComponents components = AppComponents.getInstance();
        if (entity instanceof SshKeyDBModel) {
            return components.getSshKeyDBAdapter().getItemListWhichNotDeleted();
        } else if (entity instanceof IdentityDBModel) {
            return components.getIdentityDBAdapter().getItemListWhichNotDeleted();
        } else if (entity instanceof HostDBModel) {
            return components.getHostDBAdapter().getItemListWhichNotDeleted();
        } else if (entity instanceof RuleDBModel) {
            return components.getTalraTraDBAdapter().getItemListWhichNotDeleted();
        } else if (entity instanceof SnippetDBModel) {
            return components.getSnippetDBAdapter().getItemListWhichNotDeleted();
        }
        return new ArrayList<>();
    }
}

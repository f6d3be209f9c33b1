package app.copy;

import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * Copies one kind of entity (with what it refers to) into a vault. Each copier returns the saved
 * copy, or null when the entity is not of its kind or was not copied.
 */
public abstract class EntityCopier {

    /** targetVaultId is the key id of the vault the copy goes to; null is the personal vault. */
    public abstract SyncableModel copy(SyncableModel originalEntity, Long targetVaultId);
}

/*
 * Builds new identity-link rows that tie a telnet config id to an identity id, converting between
 * the plain and shared link models or duplicating either one. Each method constructs the new model
 * from the source's two ids, saves it through EntitySaver and stores the returned database id on
 * it before returning, so callers receive an already persisted row they can repoint and save
 * again.
 */
package app.copy;

import app.sync.db.EntitySaver;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;

public final class TelnetConfigIdentityCopier extends EntityCopier {

    /**
     * Converts a shared link into a plain one; the argument must be non-null because its ids are
     * read directly.
     */
    public final TelnetConfigIdentityDBModel toTelnetConfigIdentity(SharedTelnetConfigIdentityDBModel originalEntity) {
        TelnetConfigIdentityDBModel newEntity = new TelnetConfigIdentityDBModel(originalEntity.getTelnetConfigId(), originalEntity.getIdentityId());
        newEntity.setIdInDatabase(EntitySaver.Companion.save(newEntity));
        return newEntity;
    }

    /**
     * Returns null unless the source is a plain link; the shared result carries newEncryptedWithId
     * before it is saved.
     */
    public final SharedTelnetConfigIdentityDBModel toSharedTelnetConfigIdentity(SyncableModel originalEntity, Long newEncryptedWithId) {
        if (!(originalEntity instanceof TelnetConfigIdentityDBModel)) {
            return null;
        }
        SharedTelnetConfigIdentityDBModel entity = new SharedTelnetConfigIdentityDBModel(((TelnetConfigIdentityDBModel) originalEntity).getTelnetConfigId(), ((TelnetConfigIdentityDBModel) originalEntity).getIdentityId());
        entity.setEncryptedWith(newEncryptedWithId);
        entity.setIdInDatabase(EntitySaver.Companion.save(entity));
        return entity;
    }

    public final SharedTelnetConfigIdentityDBModel copySharedTelnetConfigIdentity(SyncableModel originalEntity, Long newEncryptedWithId) {
        if (!(originalEntity instanceof SharedTelnetConfigIdentityDBModel)) {
            return null;
        }
        SharedTelnetConfigIdentityDBModel copy = new SharedTelnetConfigIdentityDBModel(((SharedTelnetConfigIdentityDBModel) originalEntity).getTelnetConfigId(), ((SharedTelnetConfigIdentityDBModel) originalEntity).getIdentityId());
        copy.setEncryptedWith(newEncryptedWithId);
        copy.setIdInDatabase(EntitySaver.Companion.save(copy));
        return copy;
    }

    /**
     * Only a plain link is accepted, anything else gives null. Unlike the shared variants,
     * newEncryptedWithId is not applied to the copy here.
     */
    @Override
    public TelnetConfigIdentityDBModel copy(SyncableModel originalEntity, Long newEncryptedWithId) {
        if (!(originalEntity instanceof TelnetConfigIdentityDBModel)) {
            return null;
        }
        TelnetConfigIdentityDBModel copy = new TelnetConfigIdentityDBModel(((TelnetConfigIdentityDBModel) originalEntity).getTelnetConfigId(), ((TelnetConfigIdentityDBModel) originalEntity).getIdentityId());
        copy.setIdInDatabase(EntitySaver.Companion.save(copy));
        return copy;
    }
}

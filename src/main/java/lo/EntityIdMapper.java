package lo;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;

import java.util.ArrayList;
import java.util.List;

import storage.KeyValueStorage;

/**
 * Names the entities of a selection by local id and model class, as a vault move reports them.
 * The keychain hands it the app's key-value storage; nothing here reads it.
 */
public final class EntityIdMapper {

    public EntityIdMapper(KeyValueStorage keyValueStorage) {
    }

    public List<TypedEntityIdentifier> toIdentifiers(List<? extends SyncableModel> entities) {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        for (SyncableModel entity : entities) {
            identifiers.add(new TypedEntityIdentifier(entity.getIdInDatabase(), entity.getClass()));
        }
        return identifiers;
    }
}

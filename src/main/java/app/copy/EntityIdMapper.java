package app.copy;

import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The ids of the copies made in the current copy run (see {@link SyncContext}), by original id
 * and model class.
 */
public final class EntityIdMapper {

    public static final Companion Companion = new Companion();

    private static final EntityIdMapper INSTANCE = new EntityIdMapper();

    private EntityIdMapper() {
    }

    /** The local id of the copy of the entity id of class type, or null when not copied yet. */
    public Long findMappedId(long id, Class<?> type) {
        return SyncContext.Companion.mapper().findMappedId(id, type);
    }

    /** The same as {@link #findMappedId}: the copy that the other vault shares. */
    public Long findSharedId(long id, Class<?> type) {
        return findMappedId(id, type);
    }

    public void addMapping(SyncableModel original, SyncableModel copy) {
        SyncContext.Companion.mapper().addMapping(original, copy);
    }

    public void putMappedId(SyncableModel original, SyncableModel copy) {
        addMapping(original, copy);
    }

    public static final class Companion {

        private Companion() {
        }

        public EntityIdMapper getInstance() {
            return INSTANCE;
        }
    }
}

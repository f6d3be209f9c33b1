package app.copy;

import com.server.auditor.ssh.client.database.models.SyncableModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What one copy run has done so far, on the thread that runs it: the entities already copied and
 * the local id each original got in its copy, so that entities shared by several others are
 * copied once and the copies refer to each other.
 */
public final class SyncContext {

    public static final Companion Companion = new Companion();

    private static final ThreadLocal<SyncContext> CURRENT = new ThreadLocal<>();

    private final Set<String> copied = new HashSet<>();
    private final IdMapper mapper = new IdMapper();

    private SyncContext() {
    }

    private static String keyOf(SyncableModel entity) {
        return entity.getClass().getName() + "#" + entity.getIdInDatabase();
    }

    /** Original local ids mapped to the local ids of their copies, by model class. */
    public static final class IdMapper {

        private final Map<String, Long> ids = new HashMap<>();

        private IdMapper() {
        }

        public void addMapping(SyncableModel original, SyncableModel copy) {
            ids.put(original.getClass().getName() + "#" + original.getIdInDatabase(), copy.getIdInDatabase());
        }

        /** The local id of the copy of the entity id of class type, or null when not copied yet. */
        public Long findMappedId(long id, Class<?> type) {
            return ids.get(type.getName() + "#" + id);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /** Starts a new run on this thread, forgetting what earlier runs copied. */
        public void begin() {
            CURRENT.set(new SyncContext());
        }

        /** Ends the run on this thread. */
        public void end() {
            CURRENT.remove();
        }

        private SyncContext current() {
            SyncContext context = CURRENT.get();
            if (context == null) {
                context = new SyncContext();
                CURRENT.set(context);
            }
            return context;
        }

        public boolean isAlreadyCopied(SyncableModel entity) {
            return current().copied.contains(keyOf(entity));
        }

        public void markAsCopied(SyncableModel entity) {
            current().copied.add(keyOf(entity));
        }

        public IdMapper mapper() {
            return current().mapper;
        }
    }
}

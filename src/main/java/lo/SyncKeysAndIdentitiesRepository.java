package lo;

import storage.KeyValueStorage;

/** The key-value storage that a vault move names its moved keys and identities from. */
public final class SyncKeysAndIdentitiesRepository {

    private final KeyValueStorage keyValueStorage;

    public SyncKeysAndIdentitiesRepository(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    public KeyValueStorage getKeyValueStorage() {
        return keyValueStorage;
    }
}

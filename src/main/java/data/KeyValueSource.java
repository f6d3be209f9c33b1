package data;

import storage.KeyValueStorage;

/** The encrypted key-value values (keys, tokens) as a data source: each read or written by name. */
public final class KeyValueSource {

    private final KeyValueStorage storage;

    public KeyValueSource(KeyValueStorage storage) {
        this.storage = storage;
    }

    /** The value stored under key, or null when there is none. */
    public byte[] getValue(String key) {
        return storage.getValue(key, null);
    }

    public void putValue(String key, byte[] value) {
        storage.putValue(key, value);
    }
}

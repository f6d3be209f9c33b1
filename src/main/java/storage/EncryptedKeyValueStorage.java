package storage;

/**
 * A store of secret values (tokens, keys, account data), each kept encrypted under its name.
 */
public abstract class EncryptedKeyValueStorage {

    /** The value stored under key, or defaultValue when there is none. */
    public abstract byte[] getValue(String key, byte[] defaultValue);

    public abstract void putValue(String key, byte[] value);

    public void putBytes(String key, byte[] value) {
        putValue(key, value);
    }
}

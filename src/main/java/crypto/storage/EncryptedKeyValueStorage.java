/*
 * Abstract contract for storing byte arrays under string keys in a key-value repository;
 * EncryptedStorageProvider calls init after choosing an implementation.
 */
package crypto.storage;

import app.di.InsensitiveKeyValueRepository;

public abstract class EncryptedKeyValueStorage {
    public abstract byte[] read(String key, byte[] defaultValue);

    public abstract boolean containsKey(String key);

    public abstract void delete(String key);

    public abstract InsensitiveKeyValueRepository getRepository();

    public abstract void init();

    public abstract void write(String key, byte[] value);

    public abstract void writeEncoded(String key, byte[] value);

    /**
     * Passes an empty array instead of defaultValue when mask bit 2 is set, and rejects any
     * non-null handler with UnsupportedOperationException.
     */
    public static byte[] readWithDefaults(EncryptedKeyValueStorage storage, String key, byte[] defaultValue, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: read");
        }
        return storage.read(key, (mask & 2) != 0 ? new byte[0] : defaultValue);
    }
}

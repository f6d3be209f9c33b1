/*
 * Unchecked exception the storage provider throws when existing data requires an unavailable key
 * store.
 */
package crypto.storage;

public final class EncryptedStorageException extends RuntimeException {
    public EncryptedStorageException(String message) {
        super(message);
    }
}

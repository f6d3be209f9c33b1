package storage;

import android.os.Build;

import java.security.KeyStore;

import app.di.InsensitiveKeyValueRepository;
import crypto.storage.EncryptedStorageProvider;

/**
 * The app's encrypted store: values go through the crypto.storage implementation that
 * EncryptedStorageProvider picks for the repository (the Android Keystore where there is one).
 */
public class KeyValueStorage extends EncryptedKeyValueStorage {

    private final crypto.storage.EncryptedKeyValueStorage storage;

    public KeyValueStorage(crypto.storage.EncryptedKeyValueStorage storage) {
        this.storage = storage;
    }

    /** Opens the encrypted store whose ciphertext is kept in repository, keyed by the Android Keystore. */
    public KeyValueStorage(InsensitiveKeyValueRepository repository) {
        this(repository, androidKeyStore());
    }

    /**
     * Opens the store with the AES key kept in keyStore (loaded). With a null key store a new,
     * empty repository falls back to Base64 only (see EncryptedStorageProvider).
     */
    public KeyValueStorage(InsensitiveKeyValueRepository repository, KeyStore keyStore) {
        this(new EncryptedStorageProvider().get(keyStore, repository, Build.VERSION.SDK_INT));
    }

    /** The Android Keystore, or null where the platform has none. */
    private static KeyStore androidKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public byte[] getValue(String key, byte[] defaultValue) {
        return storage.read(key, defaultValue);
    }

    @Override
    public void putValue(String key, byte[] value) {
        storage.write(key, value);
    }
}

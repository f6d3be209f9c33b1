/*
 * Chooses a storage implementation for a key-value repository from the SDK level recorded in it,
 * falling back to plain Base64 storage when no key store can be used. The level is written under
 * its own key on first use, so later launches keep the implementation the data was written with
 * even if the device level changes. Failures are logged. They are rethrown when the repository
 * already held data, and otherwise fall back to Base64 with level 0 recorded.
 */
package crypto.storage;

import java.security.KeyStore;

import app.di.InsensitiveKeyValueRepository;
import logging.ErrorLogger;

public final class EncryptedStorageProvider {
    public static final Companion Companion = new Companion();
    private final String sdkVersionKey;

    public EncryptedStorageProvider() {
        this.sdkVersionKey = "encrypted_storage_api_int";
    }

    public final EncryptedKeyValueStorage get(KeyStore keyStore, InsensitiveKeyValueRepository keyValueRepository, int sdkInt) {
        // Checked before the level key is written, since that write would make the repository look
        // non-empty.
        boolean isEmpty = keyValueRepository.getAll().keySet().isEmpty();
        try {
            int storedSdkInt;
            if (!keyValueRepository.contains(this.sdkVersionKey)) {
                keyValueRepository.edit().putInt(this.sdkVersionKey, sdkInt).commit();
                storedSdkInt = sdkInt;
            } else {
                storedSdkInt = keyValueRepository.getInt(this.sdkVersionKey, sdkInt);
            }
            // A stored level above the current one is only logged; the stored value still decides
            // the implementation.
            if (storedSdkInt > sdkInt) {
                ErrorLogger.INSTANCE.log("Actual sdk version is lower than currently uses " + storedSdkInt + "/" + sdkInt + ".");
            }
            EncryptedKeyValueStorage storage;
            // Level 0 marks Base64 storage, so a repository that has fallen back stays on Base64.
            if (storedSdkInt == 0) {
                keyValueRepository.edit().putInt(this.sdkVersionKey, 0).commit();
                storage = new Base64Storage(keyValueRepository);
            } else if (keyStore == null) {
                // Without a key store existing data cannot be read, so the exception thrown here
                // reaches the catch below and is rethrown; an empty repository switches to Base64
                // instead.
                if (!isEmpty) {
                    ErrorLogger.INSTANCE.log("AndroidKeyStore is required to decrypt data (sdkInt " + storedSdkInt + ")");
                    throw new EncryptedStorageException("");
                }
                keyValueRepository.edit().putInt(this.sdkVersionKey, 0).commit();
                storage = new Base64Storage(keyValueRepository);
            } else {
                // API levels below 23 use a different key store backed storage
                storage = storedSdkInt < 23 ? new LegacyKeyStoreStorage(keyStore, keyValueRepository) : new KeyStoreStorage(keyStore, keyValueRepository);
            }
            storage.init();
            return storage;
        } catch (Throwable throwable) {
            ErrorLogger.INSTANCE.logException(throwable);
            // For example, an empty repository whose key store storage fails in init gets level 0
            // and Base64 storage, so later launches go straight to the level 0 branch.
            if (!isEmpty) {
                throw throwable;
            }
            keyValueRepository.edit().putInt(this.sdkVersionKey, 0).commit();
            Base64Storage fallbackStorage = new Base64Storage(keyValueRepository);
            fallbackStorage.init();
            return fallbackStorage;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

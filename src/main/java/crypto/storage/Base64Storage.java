package crypto.storage;

import android.util.Base64;

import java.util.Objects;

import app.di.InsensitiveKeyValueRepository;
import security.KeyObfuscator;

public final class Base64Storage extends EncryptedKeyValueStorage {
    private final InsensitiveKeyValueRepository repository;

    public Base64Storage(InsensitiveKeyValueRepository keyValueRepository) {
        this.repository = keyValueRepository;
    }

    @Override
    public void init() {
        // This method is empty intentionally
    }

    @Override
    public InsensitiveKeyValueRepository getRepository() {
        return this.repository;
    }

    @Override
    public byte[] read(String key, byte[] defaultValue) {
        String hashedKey = KeyObfuscator.obfuscate(key);
        Objects.requireNonNull(hashedKey);
        return readOrDefault(hashedKey, defaultValue);
    }

    /**
     * Expects a key that is already mapped. A null string, or the empty default returned for a
     * missing key, gives back defaultValue.
     */
    public byte[] readOrDefault(String key, byte[] defaultValue) {
        String string = getRepository().getString(key, "");
        if (string != null && string.length() != 0) {
            try {
                return decodeBase64(string);
            } catch (Throwable ignored) {
                // invalid Base64 falls back to the default value
            }
        }
        return defaultValue;
    }

    @Override
    public boolean containsKey(String key) {
        // A key that is present but holds empty text still reports false, matching readOrDefault,
        // which returns the default for it.
        String hashedKey = KeyObfuscator.obfuscate(key);
        boolean containsKey = getRepository().contains(hashedKey);
        if (!containsKey) {
            return false;
        }
        CharSequence value = getRepository().getString(hashedKey, "");
        if (value != null && value.length() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Removes the key as given, without mapping it.
     */
    public void removeEntry(String key) {
        getRepository().edit().remove(key).apply();
    }

    @Override
    public void delete(String key) {
        String hashedKey = KeyObfuscator.obfuscate(key);
        Objects.requireNonNull(hashedKey);
        removeEntry(hashedKey);
    }

    @Override
    public void write(String key, byte[] value) {
        String hashedKey = KeyObfuscator.obfuscate(key);
        Objects.requireNonNull(hashedKey);
        writeEncoded(hashedKey, value);
    }

    @Override
    public void writeEncoded(String key, byte[] value) {
        getRepository().edit().putString(key, encodeBase64(value)).apply();
    }

    private final byte[] decodeBase64(String value) {
        // Flag 2 is Base64.NO_WRAP, so encoded text carries no line breaks, and decoding uses the
        // same setting.
        return Base64.decode(value, 2);
    }

    private final String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, 2);
    }
}

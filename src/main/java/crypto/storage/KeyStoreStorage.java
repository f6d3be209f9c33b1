/*
 * Stores byte values in the insensitive key-value repository, each one encrypted with a single AES
 * key from the given KeyStore and written as Base64 text. Reads and writes depend on init having
 * run first, since init loads or creates secretKey. Subclasses change only the block mode,
 * padding, transformation and decrypt parameter spec; the stored layout of IV length, IV and
 * ciphertext is the same for all of them.
 */
package crypto.storage;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.di.InsensitiveKeyValueRepository;
import security.KeyObfuscator;

/**
 * Keeps each value AES-encrypted in the repository, under the SHA-256 of its name. The AES key
 * lives in the key store: made inside the Android Keystore there, or made here and kept in any
 * other key store (for example a PKCS12 one off the device).
 */
public class KeyStoreStorage extends EncryptedKeyValueStorage {

    /**
     * The alias under which the one storage key is both looked up and created, in either kind of
     * key store.
     */
    static final String KEY_ALIAS = "local_storage_aes_key";
    private static final char[] SOFTWARE_KEY_PASSWORD = new char[0];
    /**
     * The authentication tag length for GCM, used when building the decrypt cipher.
     */
    private static final int GCM_TAG_BITS = 128;

    private final KeyStore keyStore;
    private final InsensitiveKeyValueRepository repository;
    /**
     * Null until init succeeds.
     */
    private SecretKey secretKey;

    public KeyStoreStorage(KeyStore keyStore, InsensitiveKeyValueRepository keyValueRepository) {
        this.keyStore = keyStore;
        this.repository = keyValueRepository;
    }

    @Override
    public void init() {
        try {
            secretKey = loadOrCreateKey();
        } catch (GeneralSecurityException e) {
            // Key store failures surface as EncryptedStorageException carrying only the message
            // text, not the cause.
            throw new EncryptedStorageException("Cannot open the storage key: " + e.getMessage());
        }
    }

    @Override
    public InsensitiveKeyValueRepository getRepository() {
        return repository;
    }

    private boolean isAndroidKeyStore() {
        return "AndroidKeyStore".equals(keyStore.getType());
    }

    private SecretKey loadOrCreateKey() throws GeneralSecurityException {
        if (keyStore.containsAlias(KEY_ALIAS)) {
            // Android Keystore keys are fetched without a password; other stores are asked with
            // the same protection the key was saved under below.
            Key key = keyStore.getKey(KEY_ALIAS, isAndroidKeyStore() ? null : SOFTWARE_KEY_PASSWORD);
            // An entry under the alias that is not a secret key falls through, and a new key is
            // made under the same alias in its place.
            if (key instanceof SecretKey) {
                return (SecretKey) key;
            }
        }
        if (isAndroidKeyStore()) {
            // Inside the Android Keystore, the key's allowed block mode and padding are fixed when
            // it is generated, which is why they come from the overridable blockMode and padding.
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(blockMode())
                    .setEncryptionPaddings(padding())
                    .build());
            return generator.generateKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // In any other store, a 256-bit key is generated in memory and then saved into the store
        // under the alias.
        generator.init(256);
        SecretKey key = generator.generateKey();
        keyStore.setEntry(KEY_ALIAS, new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(SOFTWARE_KEY_PASSWORD));
        return key;
    }

    protected String blockMode() {
        return KeyProperties.BLOCK_MODE_GCM;
    }

    protected String padding() {
        return KeyProperties.ENCRYPTION_PADDING_NONE;
    }

    protected String transformation() {
        return "AES/GCM/NoPadding";
    }

    protected Cipher decryptCipher(SecretKey key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation());
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_BITS, iv));
        return cipher;
    }

    /** The IV's length, the IV, then the ciphertext. */
    private byte[] encrypt(byte[] value) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation());
        // No IV is passed, so the cipher makes its own and getIV returns it for storage.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] iv = cipher.getIV();
        byte[] cipherText = cipher.doFinal(value);
        // For example, a 12-byte IV and 20 bytes of ciphertext give 1 + 12 + 20 = 33 bytes, with
        // the first byte holding 12.
        return ByteBuffer.allocate(1 + iv.length + cipherText.length)
                .put((byte) iv.length).put(iv).put(cipherText).array();
    }

    private byte[] decrypt(byte[] stored) throws GeneralSecurityException {
        ByteBuffer buffer = ByteBuffer.wrap(stored);
        // The masked first byte gives an IV length from 0 to 255; all bytes after the IV are taken
        // as ciphertext.
        byte[] iv = new byte[buffer.get() & 0xFF];
        buffer.get(iv);
        byte[] cipherText = new byte[buffer.remaining()];
        buffer.get(cipherText);
        return decryptCipher(secretKey, iv).doFinal(cipherText);
    }

    @Override
    public byte[] read(String key, byte[] defaultValue) {
        String stored = repository.getString(KeyObfuscator.obfuscate(key), null);
        // A missing entry and an empty entry both read as defaultValue without any decryption
        // attempt.
        if (stored == null || stored.isEmpty()) {
            return defaultValue;
        }
        try {
            return decrypt(Base64.decode(stored, Base64.NO_WRAP));
        } catch (GeneralSecurityException | RuntimeException e) {
            // A value that no longer decrypts (key lost, data damaged) reads as absent.
            return defaultValue;
        }
    }

    @Override
    public boolean containsKey(String key) {
        String stored = repository.getString(KeyObfuscator.obfuscate(key), null);
        // Only checks that a non-empty entry exists and does not try to decrypt it, so a value
        // that read would turn into defaultValue still counts as present.
        return stored != null && !stored.isEmpty();
    }

    @Override
    public void delete(String key) {
        // Removes the entry under the mapped key name, the same name that read and write use.
        repository.edit().remove(KeyObfuscator.obfuscate(key)).apply();
    }

    @Override
    public void write(String key, byte[] value) {
        // The name is mapped first and then handed to writeEncoded, so both write paths store the
        // same layout under the same kind of key.
        writeEncoded(KeyObfuscator.obfuscate(key), value);
    }

    /** Encrypts value and stores it under key as given (already obfuscated). */
    @Override
    public void writeEncoded(String key, byte[] value) {
        try {
            // The encrypted bytes are Base64-encoded without line breaks, matching the NO_WRAP
            // decode in read.
            repository.edit().putString(key, Base64.encodeToString(encrypt(value), Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            throw new EncryptedStorageException("Cannot encrypt a value: " + e.getMessage());
        }
    }
}

/*
 * Turns plaintext strings into Base64 text laid out as IV, ciphertext and HMAC tag, and splits
 * that layout apart again on decrypt. Every public method synchronizes on the engine because one
 * Cipher and one Mac are reused across calls and reinitialized or reset each time. All key
 * material comes from CryptoKeys.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the account's strings with its keys: encrypt-then-MAC (the suite's cipher
 * with a random IV, then the suite's HMAC over IV and ciphertext), as Base64 text. The ciphers are
 * made once (ensureInitialized, or on first use) and dropped by dispose.
 */
public final class CryptoEngine {

    private static final int IV_LENGTH = 16;

    private final boolean verifyMac;
    private final CryptoConfig config;
    private final CryptoKeys keys;
    private final SecureRandom random = new SecureRandom();
    private Cipher cipher;
    private Mac mac;

    /** verifyMac: decrypt refuses a text whose HMAC does not match. */
    public CryptoEngine(boolean verifyMac, CryptoConfig config, CryptoKeys keys) {
        this.verifyMac = verifyMac;
        this.config = config;
        this.keys = keys;
    }

    /** Makes the cipher and the MAC now; true once they are ready. */
    public synchronized boolean ensureInitialized() {
        // A null cipher marks the engine as not set up, the same state dispose leaves behind, so a
        // later call rebuilds both objects.
        if (cipher == null) {
            try {
                cipher = Cipher.getInstance(keys.getCipherSuite().getCipherTransformation());
                mac = Mac.getInstance(keys.getCipherSuite().getMacAlgorithm());
                mac.init(new SecretKeySpec(keys.getHmacKey(), keys.getCipherSuite().getMacAlgorithm()));
            } catch (GeneralSecurityException e) {
                // Setup failures are rethrown unchecked, so callers of encrypt and decrypt see
                // IllegalStateException and never a checked exception.
                throw new IllegalStateException("Cannot set up the crypto engine", e);
            }
        }
        return true;
    }

    public synchronized String encrypt(String plainText) {
        ensureInitialized();
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on each call makes two encryptions of the same text differ.
            random.nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] message = concat(iv, cipherText);
            // The tag covers the IV and the ciphertext together, and doFinal also resets the Mac
            // for the next call; for example, a 16-byte IV, 16 bytes of ciphertext and a 32-byte
            // tag give 64 bytes before Base64.
            return Base64.encodeToString(concat(message, mac.doFinal(message)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    public synchronized String decrypt(String encrypted) {
        ensureInitialized();
        byte[] all = Base64.decode(encrypted, Base64.NO_WRAP);
        // The tag length comes from the Mac, so no length needs storing: the last macLength bytes
        // are the tag, and everything before them is IV plus ciphertext.
        int macLength = mac.getMacLength();
        byte[] message = Arrays.copyOfRange(all, 0, all.length - macLength);
        byte[] tag = Arrays.copyOfRange(all, all.length - macLength, all.length);
        // The tag is checked with the constant-time MessageDigest.isEqual before any decryption;
        // when verifyMac is false, the tag is split off and ignored.
        if (verifyMac && !MessageDigest.isEqual(tag, mac.doFinal(message))) {
            throw new IllegalStateException("The encrypted text was altered");
        }
        try {
            // The first IV_LENGTH bytes of message are the IV and the rest is ciphertext, which
            // mirrors the concat order used in encrypt.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new IvParameterSpec(message, 0, IV_LENGTH));
            return new String(cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot decrypt", e);
        }
    }

    public synchronized void dispose() {
        cipher = null;
        mac = null;
    }

    private SecretKeySpec secretKey() {
        // The encryption key is always treated as an AES key, whatever transformation the suite
        // names.
        return new SecretKeySpec(keys.getEncryptionKey(), "AES");
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }
}

package crypto;

import cipher.CipherSuite;

/** The account's keys: encryption and HMAC keys, salt and secret, and the suite they are used with. */
public final class CryptoKeys {

    private final byte[] encryptionKey;
    private final byte[] hmacKey;
    private final byte[] salt;
    private final byte[] secret;
    private final CipherSuite cipherSuite;

    public CryptoKeys(byte[] encryptionKey, byte[] hmacKey, byte[] salt, byte[] secret, CipherSuite cipherSuite) {
        this.encryptionKey = encryptionKey;
        this.hmacKey = hmacKey;
        this.salt = salt;
        this.secret = secret;
        this.cipherSuite = cipherSuite;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public byte[] getHmacKey() {
        return hmacKey;
    }

    public CipherSuite getCipherSuite() {
        return cipherSuite;
    }
}

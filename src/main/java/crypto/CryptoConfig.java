package crypto;

/** The device's local crypto material (key, salt, IV) that a CryptoEngine is set up with. */
public final class CryptoConfig {

    private final byte[] localKey;
    private final byte[] localSalt;
    private final byte[] localIv;

    public CryptoConfig(byte[] localKey, byte[] localSalt, byte[] localIv) {
        this.localKey = localKey;
        this.localSalt = localSalt;
        this.localIv = localIv;
    }
}

/*
 * Holds a javax.crypto transformation string and a Mac algorithm name, fixed per subclass through
 * the protected constructor; Default pairs CBC and PKCS5 padding with HmacSHA256.
 */
package cipher;

/** The cipher suite the account's data is encrypted with. Default: AES-256-CBC with HMAC-SHA256. */
public abstract class CipherSuite {

    private final String cipherTransformation;
    private final String macAlgorithm;

    protected CipherSuite(String cipherTransformation, String macAlgorithm) {
        this.cipherTransformation = cipherTransformation;
        this.macAlgorithm = macAlgorithm;
    }

    public String getCipherTransformation() {
        return cipherTransformation;
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }

    public static final class Default extends CipherSuite {
        public Default() {
            // The transformation fixes no key size; that comes from the key the cipher is
            // initialized with.
            super("AES/CBC/PKCS5Padding", "HmacSHA256");
        }
    }
}

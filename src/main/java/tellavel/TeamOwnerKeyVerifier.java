/*
 * Loads the locally stored public key, private key and encryption key, and accepts them only when
 * the stored public key matches the public key string sent by the server. The match is checked
 * against the stored key after encoding it with ByteEncoder.DEFAULT and passing it through s_2.j1.
 * Each failure is logged through ErrorLogger and reported to the caller as a null result.
 */
package tellavel;

import app.vault.selector.PersonalVaultKeyData;
import com.server.auditor.ssh.client.app.TermiusStorage;
import encoding.ByteEncoder;
import kotlin.text.s_2;
import logging.ErrorLogger;
import tt.k_2;
import tt.t_2;

public final class TeamOwnerKeyVerifier {
    public static final Companion COMPANION = new Companion(null);
    public static final int KEY_SIZE_BYTES;

    private final TermiusStorage termiusStorage;

    public TeamOwnerKeyVerifier(TermiusStorage termiusStorage) {
        t_2.f(termiusStorage, "termiusStorage");
        this.termiusStorage = termiusStorage;
    }

    /**
     * All three stored arrays must be present, and the same message is logged whichever of them is
     * missing.
     */
    public final PersonalVaultKeyData verifyAndLoadKeys(String publicKeyFromServer) {
        t_2.f(publicKeyFromServer, "publicKeyFromServer");

        byte[] publicKey = this.termiusStorage.getPublicKey();
        byte[] privateKey = this.termiusStorage.getPrivateKey();
        byte[] encryptionKey = this.termiusStorage.getEncryptionKey();

        if (publicKey == null || privateKey == null || encryptionKey == null) {
            String errorMessage = "Public Team Owner key does not exist in storage";
            ErrorLogger.INSTANCE.logMessage(errorMessage);
            return null;
        }

        // The server value is compared with the encoded local public key; on a mismatch nothing is
        // loaded.
        if (!t_2.b(publicKeyFromServer, s_2.j1(ByteEncoder.DEFAULT.encode(publicKey)).toString())) {
            String error = "Public Team Owner key is not correct";
            ErrorLogger.INSTANCE.logMessage(error);
            return null;
        }

        return new PersonalVaultKeyData(publicKey, privateKey, encryptionKey);
    }

    public /* synthetic */ TeamOwnerKeyVerifier(TermiusStorage termiusStorage, int mask, k_2 defaultConstructorMarker) {
        // Bit 1 of mask marks the storage as defaulted, so TermiusStorage.getInstance() is used
        // instead.
        this((mask & 1) != 0 ? TermiusStorage.getInstance() : termiusStorage);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(k_2 defaultConstructorMarker) {
            this();
        }
    }

    static {
        KEY_SIZE_BYTES = 8;
    }
}

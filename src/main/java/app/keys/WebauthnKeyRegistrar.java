/*
 * Builds an SSH key from a WebAuthn registration result. It passes the key info, the attestation
 * object and options carrying the passphrase to Webauthn.generateKeyOnRegistration. registerKey
 * returns the key only when s_2.l0 returns false for both its public and private key strings. In
 * every other case it returns null, and any thrown Exception is first sent to the error logger.
 */
package app.keys;

import com.valmenex.termius.libtermius.SKKeyInfo;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.Webauthn;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import logging.ErrorLogger;

import kotlin.text.s_2;

/**
 * Handles generation of WebAuthn keys during
 * the registration process.
 */
public final class WebauthnKeyRegistrar {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * A new options object is built on each call, holding the passphrase and encoding 5.
     */
    private final KeygenOptions createOptions(String passphrase) {
        KeygenOptions keygenOptions = new KeygenOptions();
        keygenOptions.setPassword(passphrase);
        keygenOptions.setEncoding(5);
        return keygenOptions;
    }

    public final SshKey registerKey(String passphrase, SKKeyInfo keyInfo, byte[] attestationObject) {
        try {
            SshKey sshKeyGenerateKeyOnRegistration = Webauthn.generateKeyOnRegistration(keyInfo, attestationObject, createOptions(passphrase));
            String publicKey = sshKeyGenerateKeyOnRegistration.getPublicKey();
            // The private key is checked only after the public key passes, and either check
            // failing falls through to the null return.
            if (!s_2.l0(publicKey)) {
                String privateKey = sshKeyGenerateKeyOnRegistration.getPrivateKey();
                if (!s_2.l0(privateKey)) {
                    return sshKeyGenerateKeyOnRegistration;
                }
            }
        } catch (Exception exception) {
            ErrorLogger.INSTANCE.logException(exception);
        }
        return null;
    }
}

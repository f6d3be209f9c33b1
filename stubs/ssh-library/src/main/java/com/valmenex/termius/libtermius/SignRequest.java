// Replacement for the SSH library core that the app's wrappers call: a signature that the forwarded SSH agent
// was asked for with a key whose private part SshAgentStorage does not hold (a key kept elsewhere, e.g.
// behind biometrics). The agent hands it to IAgentOptions.onSignRequest and waits (up to a minute, on the
// agent's channel thread) for sign(...) or reject().
package com.valmenex.termius.libtermius;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SignRequest {
    private final String publicKey;
    private final String algorithm;
    private final byte[] data;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile byte[] signature;

    public SignRequest(String publicKey, String algorithm, byte[] data) {
        this.publicKey = publicKey;
        this.algorithm = algorithm;
        this.data = data;
    }

    /** The key asked for, as an OpenSSH public key line. */
    public String getPublicKey() {
        return publicKey;
    }

    /** The SSH signature algorithm asked for, e.g. "rsa-sha2-256" or "ssh-ed25519". */
    public String getAlgorithm() {
        return algorithm;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Answers with the signature bytes without the SSH wrapping: as the algorithm defines them, or for ECDSA as
     * java.security.Signature gives them (DER), which the agent puts in SSH's form.
     */
    public void sign(byte[] signature) {
        this.signature = signature;
        answered.countDown();
    }

    public void reject() {
        answered.countDown();
    }

    byte[] awaitSignature() throws InterruptedException {
        return answered.await(60, TimeUnit.SECONDS) ? signature : null;
    }
}

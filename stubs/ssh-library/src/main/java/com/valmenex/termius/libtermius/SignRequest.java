// Replacement for the SSH library core that the app's wrappers call: a signature that the forwarded SSH agent
// was asked for with a key whose private part SshAgentStorage does not hold (a key kept elsewhere, e.g.
// behind biometrics). The agent hands it to IAgentOptions.onSignRequest and waits (up to a minute, on the
// agent's channel thread) for sign(...) or reject(). For a security-key (sk) key it names the application and the
// key handle that the key's authenticator is asked to sign with, and takes the authenticator's assertion
// (signAssertion), which it puts in OpenSSH's sk signature form.
package com.valmenex.termius.libtermius;

import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.common.util.io.der.DERParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SignRequest {
    private final String publicKey;
    private final String algorithm;
    private final byte[] data;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile byte[] signature;
    private final String application;
    private final byte[] keyHandle;

    public SignRequest(String publicKey, String algorithm, byte[] data) {
        this(publicKey, algorithm, data, null, null);
    }

    SignRequest(String publicKey, String algorithm, byte[] data, String application, byte[] keyHandle) {
        this.publicKey = publicKey;
        this.algorithm = algorithm;
        this.data = data;
        this.application = application;
        this.keyHandle = keyHandle;
    }

    /** A security-key key's application (relying party, e.g. "ssh:"); null for other keys. */
    public String getApplication() {
        return application;
    }

    /** A security-key key's handle (the credential id its authenticator made); null for other keys. */
    public byte[] getKeyHandle() {
        return keyHandle;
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

    /**
     * Answers a security-key key's request with its authenticator's assertion over SHA-256 of getData(): the
     * authenticator data (application hash, flags, counter) and its DER ECDSA signature, put in OpenSSH's form
     * (string ecdsa signature, byte flags, uint32 counter). Unreadable answers refuse.
     */
    public void signAssertion(byte[] authenticatorData, byte[] derSignature) {
        try (DERParser parser = new DERParser(derSignature)) {
            if (authenticatorData.length < 37 || parser.read() != 0x30) {
                throw new IOException("Not an assertion");
            }
            parser.readLength();
            ByteArrayBuffer ecdsa = new ByteArrayBuffer();
            ecdsa.putMPInt(parser.readBigInteger());
            ecdsa.putMPInt(parser.readBigInteger());
            ByteArrayBuffer out = new ByteArrayBuffer();
            out.putBytes(ecdsa.getCompactData());
            out.putRawBytes(Arrays.copyOfRange(authenticatorData, 32, 37)); // flags, counter
            sign(out.getCompactData());
        } catch (IOException e) {
            reject();
        }
    }

    public void reject() {
        answered.countDown();
    }

    byte[] awaitSignature() throws InterruptedException {
        return answered.await(60, TimeUnit.SECONDS) ? signature : null;
    }
}

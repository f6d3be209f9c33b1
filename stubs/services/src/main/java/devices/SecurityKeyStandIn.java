// Stand-in for a FIDO2 security key (a USB or NFC device, which can't be had here): a software authenticator that
// answers a registration (authenticatorMakeCredential) as a key would, with a new P-256 key pair (ES256) kept in
// memory under a random credential id and an attestation object of the "none" format (CBOR: fmt, attStmt, authData
// with the credential's COSE public key), and an assertion (authenticatorGetAssertion) with a credential it made: the
// authenticator data (application hash, user-present flag, signature counter) and its ES256 signature of that data and
// the client data hash. No user touch is needed. A test plugs it in (insert()); with none plugged in, connected()
// gives null, as a phone with no key held to it.
package devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SecurityKeyStandIn {
    private static volatile SecurityKeyStandIn connected;

    /** The credentials made, by their id (Base64). */
    public final Map<String, KeyPair> credentials = new ConcurrentHashMap<>();

    /** Plugs a new security key in. */
    public static SecurityKeyStandIn insert() {
        connected = new SecurityKeyStandIn();
        return connected;
    }

    public static void remove() {
        connected = null;
    }

    /** The key plugged in, or null. */
    public static SecurityKeyStandIn connected() {
        return connected;
    }

    /** Makes a credential for the relying party (for SSH, the application "ssh:") and answers its attestation object. */
    public byte[] makeCredential(String rpId, byte[] clientDataHash) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] credentialId = new byte[32];
        new SecureRandom().nextBytes(credentialId);
        credentials.put(Base64.getEncoder().encodeToString(credentialId), pair);

        ByteArrayOutputStream authData = new ByteArrayOutputStream();
        authData.write(MessageDigest.getInstance("SHA-256").digest(rpId.getBytes(StandardCharsets.UTF_8)));
        authData.write(0x41); // user present, attested credential data included
        authData.write(new byte[4]); // signature counter
        authData.write(new byte[16]); // AAGUID: none
        authData.write(credentialId.length >> 8);
        authData.write(credentialId.length);
        authData.write(credentialId);
        ECPublicKey publicKey = (ECPublicKey) pair.getPublic();
        authData.write(0xA5); // COSE key: {1: 2 (EC2), 3: -7 (ES256), -1: 1 (P-256), -2: x, -3: y}
        authData.write(new byte[] {0x01, 0x02, 0x03, 0x26, 0x20, 0x01, 0x21});
        bytes(authData, coordinate(publicKey.getW().getAffineX()));
        authData.write(0x22);
        bytes(authData, coordinate(publicKey.getW().getAffineY()));

        ByteArrayOutputStream attestation = new ByteArrayOutputStream();
        attestation.write(0xA3);
        text(attestation, "fmt");
        text(attestation, "none");
        text(attestation, "attStmt");
        attestation.write(0xA0);
        text(attestation, "authData");
        bytes(attestation, authData.toByteArray());
        return attestation.toByteArray();
    }

    /** An assertion's answer: the authenticator data and the signature (DER ECDSA) of it and the client data hash. */
    public static final class Assertion {
        public final byte[] authenticatorData;
        public final byte[] signature;

        Assertion(byte[] authenticatorData, byte[] signature) {
            this.authenticatorData = authenticatorData;
            this.signature = signature;
        }
    }

    private int counter;

    /** Signs with the credential of that id made for the relying party; a credential this key did not make is refused. */
    public synchronized Assertion getAssertion(String rpId, byte[] clientDataHash, byte[] credentialId) throws Exception {
        KeyPair pair = credentials.get(Base64.getEncoder().encodeToString(credentialId));
        if (pair == null) {
            throw new IllegalArgumentException("No such credential on this security key");
        }
        counter++;
        ByteArrayOutputStream authData = new ByteArrayOutputStream();
        authData.write(MessageDigest.getInstance("SHA-256").digest(rpId.getBytes(StandardCharsets.UTF_8)));
        authData.write(0x01); // user present
        authData.write(new byte[] {(byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter});
        java.security.Signature signer = java.security.Signature.getInstance("SHA256withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(authData.toByteArray());
        signer.update(clientDataHash);
        return new Assertion(authData.toByteArray(), signer.sign());
    }

    private static byte[] coordinate(java.math.BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, 32 - length, length);
        return out;
    }

    private static void text(ByteArrayOutputStream out, String value) {
        byte[] raw = value.getBytes(StandardCharsets.UTF_8);
        head(out, 3, raw.length);
        out.write(raw, 0, raw.length);
    }

    private static void bytes(ByteArrayOutputStream out, byte[] raw) {
        head(out, 2, raw.length);
        out.write(raw, 0, raw.length);
    }

    private static void head(ByteArrayOutputStream out, int major, int length) {
        if (length < 24) {
            out.write(major << 5 | length);
        } else if (length < 256) {
            out.write(major << 5 | 24);
            out.write(length);
        } else {
            out.write(major << 5 | 25);
            out.write(length >> 8);
            out.write(length);
        }
    }
}

// Stand-in for the SSH library's security-key (FIDO/WebAuthn) registration: reads the attestation object that the
// security key answered (CBOR; its authData holds the credential id and the COSE public key of an ES256 credential)
// and makes the sk-ecdsa SSH key of it: the public key through Apache MINA SSHD (SkEcdsaPublicKey), the private key
// as OpenSSH writes a security-key key ("openssh-key-v1" holding the application, flags and the credential id as key
// handle, no secret), encrypted with the options' password (AES-256-CTR, bcrypt KDF) when there is one. Only P-256
// (ES256) credentials are read; others, and unreadable data, throw, which the app's registrar turns into "no key".
// readKeyHandle reads such a private key back (opening it with the passphrase): the application and key handle that
// a login asks the security key to sign with.
package com.valmenex.termius.libtermius;

import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.cipher.BuiltinCiphers;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.loader.openssh.kdf.BCryptKdfOptions;
import org.apache.sshd.common.config.keys.u2f.SkEcdsaPublicKey;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.common.cipher.ECCurves;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class Webauthn {
    private static final String KEY_TYPE = "sk-ecdsa-sha2-nistp256@openssh.com";
    /** SSH_SK_USER_PRESENCE_REQD: each signature needs a touch of the key. */
    private static final byte FLAGS = 0x01;

    private Webauthn() {
    }

    public static SshKey generateKeyOnRegistration(SKKeyInfo keyInfo, byte[] attestationObject, Keygen.IKeygenOptions options) {
        try {
            byte[] authData = (byte[]) ((Map<?, ?>) new Cbor(attestationObject).read()).get("authData");
            int at = 32 + 1 + 4 + 16;
            int idLength = (authData[at] & 0xff) << 8 | authData[at + 1] & 0xff;
            byte[] credentialId = Arrays.copyOfRange(authData, at + 2, at + 2 + idLength);
            Map<?, ?> cose = (Map<?, ?>) new Cbor(authData, at + 2 + idLength).read();
            if (!Long.valueOf(-7).equals(cose.get(3L)) || !Long.valueOf(1).equals(cose.get(-1L))) {
                throw new UnsupportedOperationException("Only P-256 (ES256) security keys are read: " + cose.get(3L));
            }
            byte[] x = (byte[]) cose.get(-2L);
            byte[] y = (byte[]) cose.get(-3L);
            ECPublicKey ec = (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(
                    new ECPoint(new BigInteger(1, x), new BigInteger(1, y)), ECCurves.nistp256.getParameters()));
            SkEcdsaPublicKey publicKey = new SkEcdsaPublicKey(keyInfo.getApplication(), false, ec);
            String publicLine = PublicKeyEntry.toString(publicKey);
            return new SshKey(publicLine, privateKey(Base64.getDecoder().decode(publicLine.split(" ")[1]), x, y,
                    keyInfo.getApplication(), credentialId, options.getPassword()));
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable security-key registration", e);
        }
    }

    /** A security-key key's application and key handle, as its private key holds them. */
    static final class KeyHandle {
        final String application;
        final byte[] handle;

        KeyHandle(String application, byte[] handle) {
            this.application = application;
            this.handle = handle;
        }
    }

    /** The application and key handle of an sk-ecdsa private key (OpenSSH form), or null for any other key. */
    static KeyHandle readKeyHandle(String privateKey, String passphrase) throws Exception {
        if (privateKey == null || !privateKey.contains("BEGIN OPENSSH PRIVATE KEY")) {
            return null;
        }
        String body = privateKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        ByteArrayBuffer in = new ByteArrayBuffer(Base64.getDecoder().decode(body));
        in.rpos("openssh-key-v1\0".length());
        String cipher = in.getString();
        String kdf = in.getString();
        byte[] kdfOptions = in.getBytes();
        in.getInt(); // one key
        if (!KEY_TYPE.equals(new ByteArrayBuffer(in.getBytes()).getString())) {
            return null;
        }
        byte[] section = in.getBytes();
        if (!"none".equals(cipher)) {
            BCryptKdfOptions options = new BCryptKdfOptions();
            options.initialize(kdf, kdfOptions);
            section = options.decodePrivateKeyBytes(null, NamedResource.ofName("key"), BuiltinCiphers.fromFactoryName(cipher),
                    section, passphrase == null ? "" : passphrase);
        }
        ByteArrayBuffer secret = new ByteArrayBuffer(section);
        if (secret.getInt() != secret.getInt()) {
            throw new GeneralSecurityException("Wrong passphrase for the security-key key");
        }
        secret.getString(); // key type
        secret.getString(); // curve
        secret.getBytes(); // public point
        String application = secret.getString();
        secret.getByte(); // flags
        return new KeyHandle(application, secret.getBytes());
    }

    private static String privateKey(byte[] publicBlob, byte[] x, byte[] y, String application, byte[] keyHandle, String password) throws Exception {
        boolean encrypt = password != null && !password.isEmpty();
        ByteArrayBuffer secret = new ByteArrayBuffer();
        int check = new SecureRandom().nextInt();
        secret.putInt(check);
        secret.putInt(check);
        secret.putString(KEY_TYPE);
        secret.putString("nistp256");
        byte[] q = new byte[65];
        q[0] = 4;
        System.arraycopy(x, 0, q, 1, 32);
        System.arraycopy(y, 0, q, 33, 32);
        secret.putBytes(q);
        secret.putString(application);
        secret.putByte(FLAGS);
        secret.putBytes(keyHandle);
        secret.putString(""); // reserved
        secret.putString(""); // comment
        for (int pad = 1; secret.available() % (encrypt ? 16 : 8) != 0; pad++) {
            secret.putByte((byte) pad);
        }
        byte[] section = secret.getCompactData();
        String cipher = "none";
        String kdf = "none";
        byte[] kdfOptions = new byte[0];
        if (encrypt) {
            OpenSSHKeyEncryptionContext context = new OpenSSHKeyEncryptionContext();
            context.setPassword(password);
            context.setCipherName("AES");
            context.setCipherType("256");
            context.setCipherMode("CTR");
            OpenSSHKeyPairResourceWriter.KeyEncryptor encryptor = new OpenSSHKeyPairResourceWriter.KeyEncryptor(context);
            section = encryptor.applyPrivateKeyCipher(section, context, true);
            kdfOptions = encryptor.getKdfOptions(); // the salt and rounds the cipher's key was derived with
            cipher = "aes256-ctr";
            kdf = "bcrypt";
        }
        ByteArrayBuffer out = new ByteArrayBuffer();
        out.putRawBytes("openssh-key-v1\0".getBytes(StandardCharsets.US_ASCII));
        out.putString(cipher);
        out.putString(kdf);
        out.putBytes(kdfOptions);
        out.putInt(1);
        out.putBytes(publicBlob);
        out.putBytes(section);
        String body = Base64.getMimeEncoder(70, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(out.getCompactData());
        return "-----BEGIN OPENSSH PRIVATE KEY-----\n" + body + "\n-----END OPENSSH PRIVATE KEY-----\n";
    }

    /** Reads the CBOR items an attestation holds: integers, byte and text strings, arrays and maps. */
    private static final class Cbor {
        private final byte[] in;
        private int pos;

        Cbor(byte[] in) {
            this(in, 0);
        }

        Cbor(byte[] in, int pos) {
            this.in = in;
            this.pos = pos;
        }

        private long length(int info) {
            if (info < 24) {
                return info;
            }
            long value = 0;
            for (int i = 0; i < 1 << (info - 24); i++) {
                value = value << 8 | in[pos++] & 0xff;
            }
            return value;
        }

        Object read() {
            int first = in[pos++] & 0xff;
            long n = length(first & 31);
            switch (first >> 5) {
                case 0:
                    return n;
                case 1:
                    return -1 - n;
                case 2:
                    pos += (int) n;
                    return Arrays.copyOfRange(in, pos - (int) n, pos);
                case 3:
                    pos += (int) n;
                    return new String(in, pos - (int) n, (int) n, StandardCharsets.UTF_8);
                case 4:
                    Object[] items = new Object[(int) n];
                    for (int i = 0; i < n; i++) {
                        items[i] = read();
                    }
                    return items;
                case 5:
                    Map<Object, Object> map = new HashMap<>();
                    for (int i = 0; i < n; i++) {
                        map.put(read(), read());
                    }
                    return map;
                default:
                    throw new IllegalArgumentException("CBOR major type " + (first >> 5));
            }
        }
    }
}

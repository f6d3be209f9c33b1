// Replacement for the SSH library core that the app's wrappers call: SSH key generation, reading and
// re-encoding. Hands on to Apache MINA SSHD (KeyUtils, the OpenSSH/PEM key parsers and writer, sshd-putty
// for PuTTY .ppk files) and net.i2p eddsa for Ed25519. No method throws: a failure gives false, null, or an
// SshKey whose parts are null.
package com.valmenex.termius.libtermius;

import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver;
import org.apache.sshd.common.config.keys.loader.KeyPairResourceParser;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.common.util.security.SecurityUtils;
import org.apache.sshd.putty.PuttyKeyUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Base64;
import java.util.Collection;

public final class Keygen {
    /** What generateSshKey reads; the app's KeygenOptions implements it. */
    public interface IKeygenOptions {
        /** 0 RSA, 1 DSA, 2 ECDSA, 3 Ed25519, 4 ECDSA security key, 5 Ed25519 security key. */
        int getKeyType();

        /** RSA/DSA key size; 0 takes the default (RSA 3072, DSA 1024). */
        int getBits();

        /** ECDSA curve: "nistp256", "nistp384" or "nistp521". */
        String getCurve();

        /** 1 writes an unencrypted key as PKCS#8 PEM; any other value (and any key with a password) as OpenSSH. */
        int getEncoding();

        /** Passphrase the private key is encrypted with (AES-256-CTR, bcrypt KDF); null or empty for none. */
        String getPassword();

        /** bcrypt KDF rounds for an encrypted key; 0 takes the default (16). */
        int getRounds();

        boolean getIncludePublicKey();
    }

    private static final String PUTTY_HEADER = "PuTTY-User-Key-File-";

    private Keygen() {
    }

    public static SshKey generateSshKey(IKeygenOptions options) {
        KeyPair pair;
        try {
            switch (options.getKeyType()) {
                case 0:
                    pair = KeyUtils.generateKeyPair(KeyPairProvider.SSH_RSA, options.getBits() > 0 ? options.getBits() : 3072);
                    break;
                case 1:
                    pair = KeyUtils.generateKeyPair(KeyPairProvider.SSH_DSS, options.getBits() > 0 ? options.getBits() : 1024);
                    break;
                case 2:
                    pair = generateEcdsa(options.getCurve());
                    break;
                case 3:
                    pair = KeyUtils.generateKeyPair(KeyPairProvider.SSH_ED25519, 256);
                    break;
                case 4:
                case 5:
                    throw new UnsupportedOperationException("Security-key (FIDO) keys need an authenticator, which this build does not have");
                default:
                    throw new IllegalArgumentException("Unknown key type " + options.getKeyType());
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        String privateKey = encodePrivateKey(pair, options.getPassword(), options.getRounds(), options.getEncoding());
        String publicKey = options.getIncludePublicKey() ? publicKeyLine(pair.getPublic()) : null;
        return new SshKey(publicKey, privateKey);
    }

    /** True when the text is a private key this class can read (an encrypted one by its headers alone). */
    public static boolean validatePrivateKeyFormat(String key) {
        if (isEmpty(key)) {
            return false;
        }
        if (checkPrivateKeyEncrypted(key)) {
            return true;
        }
        try {
            readKeyPair(key, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkPrivateKeyEncrypted(String key) {
        if (isEmpty(key)) {
            return false;
        }
        if (checkPrivateKeyIsPuttyKey(key)) {
            return checkPuttyKeyIsEncrypted(key);
        }
        if (key.contains("BEGIN OPENSSH PRIVATE KEY")) {
            String cipher = openSshCipherName(key);
            return cipher != null && !"none".equals(cipher);
        }
        return key.contains("Proc-Type: 4,ENCRYPTED") || key.contains("BEGIN ENCRYPTED PRIVATE KEY");
    }

    /** True when the key opens with this passphrase (an unencrypted key opens with any). */
    public static boolean checkPrivateKeyEncryptedWithPassword(String key, String passphrase) {
        try {
            readKeyPair(key, passphrase);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkPrivateKeyIsPuttyKey(String key) {
        return key != null && key.trim().startsWith(PUTTY_HEADER);
    }

    public static boolean checkPuttyKeyIsEncrypted(String key) {
        if (key == null) {
            return false;
        }
        for (String line : key.split("\r?\n")) {
            if (line.startsWith("Encryption:")) {
                return !"none".equals(line.substring("Encryption:".length()).trim());
            }
        }
        return false;
    }

    /** Converts a PuTTY key into an unencrypted OpenSSH private key and its public key. */
    public static SshKey generateSshKeyFromPuttyKey(String key, String passphrase, boolean isEncrypted) {
        try {
            KeyPair pair = readKeyPair(key, isEncrypted ? passphrase : null);
            return new SshKey(publicKeyLine(pair.getPublic()), encodePrivateKey(pair, null, 0, 0));
        } catch (Exception e) {
            return new SshKey(null, null);
        }
    }

    /** Opens the key with passphrase and writes it again as OpenSSH, encrypted with newPassphrase (null: none). */
    public static SshKey resetPrivateKeyPassword(String key, String passphrase, String newPassphrase) {
        try {
            KeyPair pair = readKeyPair(key, passphrase);
            return new SshKey(publicKeyLine(pair.getPublic()), encodePrivateKey(pair, newPassphrase, 0, 0));
        } catch (Exception e) {
            return new SshKey(null, null);
        }
    }

    /** The OpenSSH public key line of a private key, or null when it cannot be opened. */
    public static String generatePublicFromPrivate(String key, String passphrase) {
        try {
            return publicKeyLine(readKeyPair(key, passphrase).getPublic());
        } catch (Exception e) {
            return null;
        }
    }

    static KeyPair readKeyPair(String key, String passphrase) throws Exception {
        FilePasswordProvider provider = FilePasswordProvider.of(passphrase == null ? "" : passphrase);
        KeyPairResourceParser parser = checkPrivateKeyIsPuttyKey(key)
                ? PuttyKeyUtils.DEFAULT_INSTANCE : SecurityUtils.getKeyPairResourceParser();
        Collection<KeyPair> pairs = parser.loadKeyPairs(null, NamedResource.ofName("key"), provider, key.trim());
        if (pairs == null || pairs.isEmpty()) {
            throw new GeneralSecurityException("Unsupported private key format");
        }
        return pairs.iterator().next();
    }

    static PublicKey readPublicKey(String line) throws Exception {
        return PublicKeyEntry.parsePublicKeyEntry(line.trim()).resolvePublicKey(null, null, PublicKeyEntryResolver.FAILING);
    }

    static String publicKeyLine(PublicKey key) {
        return PublicKeyEntry.toString(key);
    }

    private static KeyPair generateEcdsa(String curve) throws GeneralSecurityException {
        if ("nistp384".equals(curve)) {
            return KeyUtils.generateKeyPair(KeyPairProvider.ECDSA_SHA2_NISTP384, 384);
        }
        if ("nistp521".equals(curve)) {
            return KeyUtils.generateKeyPair(KeyPairProvider.ECDSA_SHA2_NISTP521, 521);
        }
        return KeyUtils.generateKeyPair(KeyPairProvider.ECDSA_SHA2_NISTP256, 256);
    }

    private static String encodePrivateKey(KeyPair pair, String password, int rounds, int encoding) {
        try {
            if (encoding == 1 && isEmpty(password)) {
                String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                        .encodeToString(pair.getPrivate().getEncoded());
                return "-----BEGIN PRIVATE KEY-----\n" + body + "\n-----END PRIVATE KEY-----\n";
            }
            OpenSSHKeyEncryptionContext encryption = null;
            if (!isEmpty(password)) {
                encryption = new OpenSSHKeyEncryptionContext();
                encryption.setPassword(password);
                encryption.setCipherName("AES");
                encryption.setCipherType("256");
                encryption.setCipherMode("CTR");
                if (rounds > 0) {
                    encryption.setKdfRounds(rounds);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "", encryption, out);
            return out.toString(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cipher name field of an "openssh-key-v1" key, or null when the text is not one. */
    private static String openSshCipherName(String key) {
        try {
            StringBuilder body = new StringBuilder();
            boolean inside = false;
            for (String line : key.split("\r?\n")) {
                if (line.startsWith("-----BEGIN")) {
                    inside = true;
                } else if (line.startsWith("-----END")) {
                    break;
                } else if (inside) {
                    body.append(line.trim());
                }
            }
            ByteBuffer buffer = ByteBuffer.wrap(Base64.getDecoder().decode(body.toString()));
            byte[] magic = "openssh-key-v1\0".getBytes(StandardCharsets.US_ASCII);
            byte[] head = new byte[magic.length];
            buffer.get(head);
            if (!java.util.Arrays.equals(head, magic)) {
                return null;
            }
            byte[] cipher = new byte[buffer.getInt()];
            buffer.get(cipher);
            return new String(cipher, StandardCharsets.US_ASCII);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

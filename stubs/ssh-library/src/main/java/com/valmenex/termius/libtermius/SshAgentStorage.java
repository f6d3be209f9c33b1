// Replacement for the SSH library core that the app's wrappers call: the keys that an SshClient's forwarded
// SSH agent offers to servers. Hands on to Apache MINA SSHD's agent forwarding (LocalAgentFactory over the
// SshAgent below) and MINA's signature factories. A key added without its private part is signed for through
// IAgentOptions.onSignRequest (keys kept elsewhere, e.g. behind biometrics); before every signature the agent
// asks IAgentOptions.onPrompt. A security-key (sk) private key holds no secret: its signatures are asked through
// onSignRequest too, with the application and key handle that its authenticator signs with.
package com.valmenex.termius.libtermius;

import org.apache.sshd.agent.SshAgent;
import org.apache.sshd.agent.SshAgentKeyConstraint;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.session.SessionContext;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.common.signature.Signature;
import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.common.util.io.der.DERParser;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SshAgentStorage {
    private static final class Key {
        final PublicKey publicKey;
        final KeyPair pair;
        final Webauthn.KeyHandle securityKey;

        Key(PublicKey publicKey, KeyPair pair) {
            this(publicKey, pair, null);
        }

        Key(PublicKey publicKey, KeyPair pair, Webauthn.KeyHandle securityKey) {
            this.publicKey = publicKey;
            this.pair = pair;
            this.securityKey = securityKey;
        }
    }

    private final List<Key> keys = new CopyOnWriteArrayList<>();

    /**
     * Adds a key. publicKey (an OpenSSH line, possibly a certificate) may be null when privateKey is given;
     * privateKey may be null (or a security-key key's), and the key is then signed for through onSignRequest. A key that cannot be
     * read (or opened with passphrase) is not added.
     */
    public void addKey(String publicKey, String privateKey, String passphrase) {
        try {
            Webauthn.KeyHandle securityKey = Webauthn.readKeyHandle(privateKey, passphrase);
            KeyPair pair = privateKey == null || privateKey.isEmpty() || securityKey != null ? null : Keygen.readKeyPair(privateKey, passphrase);
            PublicKey identity = publicKey == null || publicKey.isEmpty() ? null : Keygen.readPublicKey(publicKey);
            if (identity == null && pair != null) {
                identity = pair.getPublic();
            }
            PublicKey offered = identity;
            if (identity != null && keys.stream().noneMatch(k -> KeyUtils.compareKeys(k.publicKey, offered))) {
                keys.add(new Key(identity, pair, securityKey));
            }
        } catch (Exception ignored) {
            // unreadable key: not offered
        }
    }

    SshAgent agentFor(SshClient.IAgentOptions options) {
        return new Agent(options);
    }

    private final class Agent implements SshAgent {
        private final SshClient.IAgentOptions options;

        Agent(SshClient.IAgentOptions options) {
            this.options = options;
        }

        @Override
        public Iterable<? extends Map.Entry<PublicKey, String>> getIdentities() {
            List<Map.Entry<PublicKey, String>> list = new ArrayList<>();
            for (Key key : keys) {
                list.add(new AbstractMap.SimpleImmutableEntry<>(key.publicKey, ""));
            }
            return list;
        }

        @Override
        public Map.Entry<String, byte[]> sign(SessionContext session, PublicKey publicKey, String algorithm, byte[] data) throws IOException {
            Key key = null;
            for (Key candidate : keys) {
                if (KeyUtils.compareKeys(candidate.publicKey, publicKey)) {
                    key = candidate;
                    break;
                }
            }
            if (key == null) {
                throw new IOException("Key not held by the agent");
            }
            String name = algorithm != null && !algorithm.isEmpty() ? algorithm : KeyUtils.getKeyType(publicKey);
            try {
                SshAgentPromptRequest prompt = new SshAgentPromptRequest(Keygen.publicKeyLine(publicKey));
                options.onPrompt(prompt);
                if (!prompt.awaitAnswer()) {
                    throw new IOException("Agent use refused");
                }
                if (key.pair == null) {
                    SignRequest request = new SignRequest(Keygen.publicKeyLine(publicKey), name, data,
                            key.securityKey == null ? null : key.securityKey.application, key.securityKey == null ? null : key.securityKey.handle);
                    options.onSignRequest(request);
                    byte[] signature = request.awaitSignature();
                    if (signature == null) {
                        throw new IOException("Signature refused");
                    }
                    return new AbstractMap.SimpleImmutableEntry<>(name, name.startsWith("ecdsa-") ? sshEcdsa(signature) : signature);
                }
                BuiltinSignatures factory = BuiltinSignatures.fromFactoryName(name);
                if (factory == null || !factory.isSupported()) {
                    throw new IOException("Unsupported signature algorithm " + name);
                }
                Signature signer = factory.create();
                signer.initSigner(session, key.pair.getPrivate());
                signer.update(session, data);
                return new AbstractMap.SimpleImmutableEntry<>(factory.getName(), signer.sign(session));
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }

        /** An ECDSA signature as java.security.Signature gives it (DER) in SSH's form: mpint r, mpint s. */
        private byte[] sshEcdsa(byte[] der) throws IOException {
            try (DERParser parser = new DERParser(der)) {
                if (parser.read() != 0x30) {
                    throw new IOException("Not a DER ECDSA signature");
                }
                parser.readLength();
                ByteArrayBuffer out = new ByteArrayBuffer();
                out.putMPInt(parser.readBigInteger());
                out.putMPInt(parser.readBigInteger());
                return out.getCompactData();
            }
        }

        @Override
        public void addIdentity(KeyPair key, String comment, SshAgentKeyConstraint... constraints) {
            keys.add(new Key(key.getPublic(), key));
        }

        @Override
        public void removeIdentity(PublicKey key) {
            keys.removeIf(k -> KeyUtils.compareKeys(k.publicKey, key));
        }

        @Override
        public void removeAllIdentities() {
            keys.clear();
        }

        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public void close() {
        }
    }
}

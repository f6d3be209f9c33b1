// Replacement for the SSH library core that the app's wrappers call: a key pair as text, the private key in
// OpenSSH (or PEM) form and the public key as an OpenSSH "type base64" line. Made by Keygen through
// Apache MINA SSHD; a part is null when it could not be made (wrong passphrase, unreadable key).
package com.valmenex.termius.libtermius;

public class SshKey {
    private final String publicKey;
    private final String privateKey;

    public SshKey(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}

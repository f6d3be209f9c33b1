// Replacement for the SSH library core that the app's wrappers call: how the app checks a server's host key
// against its known hosts. Called once per connection during key exchange, on a MINA I/O thread, and may
// block there while the user is asked.
package com.valmenex.termius.libtermius;

public interface HostKeyVerifier {
    /**
     * @param keyType     e.g. "ssh-ed25519", "ecdsa-sha2-nistp256", "ssh-rsa"
     * @param publicKey   the host key as an OpenSSH public key line ("type base64")
     * @param fingerprint the key's "SHA256:..." fingerprint
     * @return true to go on with the connection, false to drop it (reported as ERROR_TYPE_HOST_KEY)
     */
    boolean verify(String host, int port, String keyType, String publicKey, String fingerprint);
}

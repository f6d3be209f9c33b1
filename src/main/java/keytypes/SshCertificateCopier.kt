package keytypes

/** The kinds of key that the key editor shows, which pick its title. */
enum class SshCertificateCopier {
    Rsa, Dsa, Ecdsa, Ed25519, Biometric, Fido2Ecdsa, Fido2Ed25519
}

// Stand-in: security-key (FIDO/WebAuthn) key registration needs a hardware authenticator, which cannot be had
// here. generateKeyOnRegistration refuses with an exception, which the app's registrar turns into "no key".
package com.valmenex.termius.libtermius;

public final class Webauthn {
    private Webauthn() {
    }

    public static SshKey generateKeyOnRegistration(SKKeyInfo keyInfo, byte[] attestationObject, Keygen.IKeygenOptions options) {
        throw new UnsupportedOperationException("Security-key (FIDO) registration needs an authenticator, which this build does not have");
    }
}

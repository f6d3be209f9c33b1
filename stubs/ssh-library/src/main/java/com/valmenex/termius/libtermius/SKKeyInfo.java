// Stand-in: the security-key (FIDO) registration data that Webauthn.generateKeyOnRegistration takes: the
// application (relying party) the credential is made for, "ssh:" as OpenSSH uses unless given another.
package com.valmenex.termius.libtermius;

public class SKKeyInfo {
    private final String application;

    public SKKeyInfo() {
        this("ssh:");
    }

    public SKKeyInfo(String application) {
        this.application = application;
    }

    public String getApplication() {
        return application;
    }
}

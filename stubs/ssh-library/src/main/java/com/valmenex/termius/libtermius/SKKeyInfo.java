// Stand-in: the security-key (FIDO) registration data that Webauthn.generateKeyOnRegistration takes. No
// FIDO authenticator can be had here (see Webauthn), so nothing reads it and it carries no members.
package com.valmenex.termius.libtermius;

public class SKKeyInfo {
}

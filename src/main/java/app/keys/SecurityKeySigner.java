package app.keys;

import com.valmenex.termius.libtermius.SignRequest;

import devices.SecurityKeyStandIn;

import java.security.MessageDigest;

/**
 * Answers an SSH sign request with a security key's (FIDO2) key: the security key held to the device (here the
 * stand-in `devices.SecurityKeyStandIn`) is asked for an assertion with the key's handle for its application, over the
 * SHA-256 of the data to sign. With no security key, or one that does not hold the credential, the request is refused.
 */
public final class SecurityKeySigner {
    private SecurityKeySigner() {
    }

    public static void sign(SignRequest request) {
        SecurityKeyStandIn securityKey = SecurityKeyStandIn.connected();
        if (securityKey == null) {
            request.reject();
            return;
        }
        try {
            byte[] clientDataHash = MessageDigest.getInstance("SHA-256").digest(request.getData());
            SecurityKeyStandIn.Assertion assertion = securityKey.getAssertion(request.getApplication(), clientDataHash, request.getKeyHandle());
            request.signAssertion(assertion.authenticatorData, assertion.signature);
        } catch (Exception e) {
            request.reject();
        }
    }
}

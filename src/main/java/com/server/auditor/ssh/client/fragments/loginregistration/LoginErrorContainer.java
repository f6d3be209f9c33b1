package com.server.auditor.ssh.client.fragments.loginregistration;

import java.io.Serializable;

/**
 * A sign-in error as the screens pass it back to the password screen (saved state handle key
 * "VERIFICATION_BY_EMAIL_ERROR_KEY" or "LOGIN_REQUIRE_TWO_FACTOR_CODE_ERROR_KEY").
 */
public final class LoginErrorContainer implements Serializable {
    private final LoginErrorType typedError;

    public LoginErrorContainer(LoginErrorType typedError) {
        this.typedError = typedError;
    }

    public LoginErrorType getTypedError() {
        return typedError;
    }
}

package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.help.AuthResult;

/**
 * The outcome of checking a password: whether it may be used, and what the help line under the
 * field says about it.
 */
public class PasswordValidationResult {

    private final boolean valid;
    private final AuthResult authResult;

    public PasswordValidationResult(boolean valid, AuthResult authResult) {
        this.valid = valid;
        this.authResult = authResult;
    }

    public boolean isValid() {
        return valid;
    }

    public AuthResult authResult() {
        return authResult;
    }
}

package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.help.AuthResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The outcome of checking one form field: valid, or the error to show under it (also the help
 * line of a password check).
 */
public final class ValidationResult extends PasswordValidationResult {

    private final boolean valid;
    private final AuthResult.Error error;

    public ValidationResult(boolean valid, AuthResult.Error error) {
        super(valid, error);
        this.valid = valid;
        this.error = error;
    }

    /** Bit 2 of mask leaves the error out (null). marker is not read. */
    public ValidationResult(boolean valid, AuthResult.Error error, int mask, DefaultConstructorMarker marker) {
        this(valid, (mask & 2) != 0 ? null : error);
    }

    public boolean isValid() {
        return valid;
    }

    public AuthResult.Error getError() {
        return error;
    }
}

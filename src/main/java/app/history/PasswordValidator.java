/*
 * Validates an encoded password by length only: an empty byte array fails with an empty-password
 * error, and any non-empty array passes without its contents being inspected.
 */
package app.history;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.ValidationResult;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidator {
    public final ValidationResult validatePassword(byte[] encodedPassword) {
        Intrinsics.checkNotNullParameter(encodedPassword, "encodedPassword");
        if (encodedPassword.length == 0) {
            return new ValidationResult(false, new AuthResult.Error(R.string.error_empty_password));
        }
        return new ValidationResult(true, null, 2, null);
    }
}

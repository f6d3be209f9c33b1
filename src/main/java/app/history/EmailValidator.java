/*
 * Checks an email string and returns a ValidationResult carrying a string-resource error for blank
 * input or a failed pattern match, or a success result otherwise.
 */
package app.history;

import android.util.Patterns;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.ValidationResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmailValidator {
    public final ValidationResult validateEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Blankness is checked first, so whitespace-only input reports a required field rather
        // than a bad format.
        if (StringsKt.isBlank(email)) {
            return new ValidationResult(false, new AuthResult.Error(R.string.required_field));
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new ValidationResult(false, new AuthResult.Error(R.string.error_enter_valid_email));
        }
        return new ValidationResult(true, null, 2, null);
    }
}

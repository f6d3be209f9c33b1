/*
 * Validates an optional port number against the range 0 to 65535 inclusive, returning an
 * incorrect-port error for values outside it.
 */
package app.history;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.ValidationResult;

import kotlin.ranges.IntRange;

public final class PortValidator {
    public final ValidationResult validatePort(Integer port) {
        boolean isValid = true;
        // A null port skips the check and counts as valid; for example, 70000 fails, while null
        // and 0 both pass.
        if (port != null) {
            int it = port.intValue();
            if (!new IntRange(0, 65535).contains(it)) {
                isValid = false;
            }
        }
        return !isValid ? new ValidationResult(false, new AuthResult.Error(R.string.error_incorrect_port)) : new ValidationResult(true, null, 2, null);
    }
}

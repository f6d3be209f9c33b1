/*
 * Validates a proxy address in two steps and returns the first failure: blank input gives a
 * required-field error, then AddressUtils judges the format and a rejection gives an
 * incorrect-format error.
 */
package app.history;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.ValidationResult;

import app.common.AddressUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProxyAddressValidator {
    public final ValidationResult validateProxyAddress(String proxyAddress) {
        Intrinsics.checkNotNullParameter(proxyAddress, "proxyAddress");
        if (StringsKt.isBlank(proxyAddress)) {
            return new ValidationResult(false, new AuthResult.Error(R.string.required_field));
        }
        // Whitespace-only input never reaches AddressUtils, because the blank check has already
        // returned.
        if (!AddressUtils.isValidAddress(proxyAddress)) {
            return new ValidationResult(false, new AuthResult.Error(R.string.error_incorrect_format));
        }
        return new ValidationResult(true, null, 2, null);
    }
}

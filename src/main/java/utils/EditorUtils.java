package utils;

import android.text.Editable;
import android.text.TextUtils;

import com.server.auditor.ssh.client.models.Identity;

/** Small helpers of the connection editors' fields. */
public final class EditorUtils {
    private EditorUtils() {
    }

    /** No identity, or a hidden one with neither a username, a password nor a key. */
    public static boolean isIdentityEmpty(Identity identity) {
        return identity == null || (!identity.isVisible() && TextUtils.isEmpty(identity.getUsername())
                && TextUtils.isEmpty(identity.getPassword()) && identity.getSshKey() == null);
    }

    /** The field's text, or null when it is empty. */
    public static String textOrNull(Editable text) {
        return text == null || text.length() == 0 ? null : text.toString();
    }

    /** The value, or defaultValue when the value is empty. */
    public static String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}

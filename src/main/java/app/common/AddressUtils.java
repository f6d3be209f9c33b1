package app.common;

import java.util.regex.Pattern;

/**
 * Checks the form of a server address typed by the user: an IPv4 address, an IPv6 address (with or
 * without brackets) or a host name of dot-separated labels (letters, digits, inner hyphens).
 */
public final class AddressUtils {

    private static final Pattern IPV4 =
            Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern IPV6 = Pattern.compile("[0-9A-Fa-f:.]+(%[\\w.]+)?");
    private static final Pattern HOST_LABEL = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?");

    private AddressUtils() {
    }

    public static boolean isValidAddress(String address) {
        if (address == null) {
            return false;
        }
        String value = address.trim();
        if (value.startsWith("[") && value.endsWith("]")) {
            value = value.substring(1, value.length() - 1);
            return value.contains(":") && IPV6.matcher(value).matches();
        }
        if (value.contains(":")) {
            return value.indexOf(':') != value.lastIndexOf(':') && IPV6.matcher(value).matches();
        }
        if (IPV4.matcher(value).matches()) {
            return true;
        }
        if (value.isEmpty() || value.length() > 253 || value.matches("[\\d.]+")) {
            return false;
        }
        String host = value.endsWith(".") ? value.substring(0, value.length() - 1) : value;
        for (String label : host.split("\\.", -1)) {
            if (!HOST_LABEL.matcher(label).matches()) {
                return false;
            }
        }
        return true;
    }
}

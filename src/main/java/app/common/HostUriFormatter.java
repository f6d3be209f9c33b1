package app.common;

import java.net.URI;

/** A connection's address as a tab shows it: "user@host", with ":port" when the port is not the default. */
public final class HostUriFormatter {
    private HostUriFormatter() {
    }

    public static String format(URI uri) {
        StringBuilder text = new StringBuilder();
        if (uri.getUserInfo() != null && !uri.getUserInfo().isEmpty()) {
            text.append(uri.getUserInfo()).append('@');
        }
        if (uri.getHost() != null) {
            text.append(uri.getHost());
        }
        int defaultPort = "telnet".equals(uri.getScheme()) ? 23 : 22;
        if (uri.getPort() != -1 && uri.getPort() != defaultPort) {
            text.append(':').append(uri.getPort());
        }
        return text.toString();
    }
}

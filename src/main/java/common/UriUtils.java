package common;

import java.net.URI;
import java.net.URISyntaxException;

/** Connection addresses written as URIs (scheme://user@host:port), as quick connect reads them. */
public final class UriUtils {

    private UriUtils() {
    }

    /** A URI that names a host, and a port (when it has one) in 1..65535. */
    public static boolean isValid(URI uri) {
        if (uri == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            return false;
        }
        return uri.getPort() == -1 || (uri.getPort() > 0 && uri.getPort() <= 65535);
    }

    /** A telnet URI for host, with the user (when given) and port; null when they make no URI. */
    public static URI buildUri(String host, String user, int port) {
        try {
            return new URI("telnet", user, host, port, null, null, null);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}

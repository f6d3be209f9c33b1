package device;

/** The device itself as a host: the address that the local terminal host is given. */
public final class LocalHostInfo {

    private static final LocalHostInfo INSTANCE = new LocalHostInfo();

    private LocalHostInfo() {
    }

    public static LocalHostInfo getInstance() {
        return INSTANCE;
    }

    public String getHost() {
        return "localhost";
    }
}

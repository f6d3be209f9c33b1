package hostinfo;

import icons.HostOsIcons;

/** Picks the icon set of a host's operating system from its stored OS model type. */
public final class OsIconResolver {
    private OsIconResolver() {
    }

    public static HostOsIcons resolve(String osModelType) {
        return HostOsIcons.forOsType(osModelType);
    }
}

package app.hostinfo.os;

import com.valmenex.terminal.transport.common.OsType;

import java.util.Locale;

/** The OS model type names that hosts and connections store ("linux", "macos", ...), from what a session found. */
public final class OsTypeMapper {
    private OsTypeMapper() {
    }

    /** The types of sessions that run on the device itself rather than on a found system. */
    public static final class TunnelingStatus {
        public static final String android = "android";

        private TunnelingStatus() {
        }
    }

    public static String toOsModelType(OsType osType) {
        if (osType == null) {
            return "none";
        }
        switch (osType) {
            case Darwin:
                return "macos";
            case FreeBSD:
            case OpenBSD:
            case NetBSD:
                return osType.name().toLowerCase(Locale.ENGLISH);
            case Linux:
                return "linux";
            case SunOS:
                return "sunos";
            case Windows:
                return "windows";
            default:
                return "none";
        }
    }
}

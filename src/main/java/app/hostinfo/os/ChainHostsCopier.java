package app.hostinfo.os;

/** Holds the operating systems that host icons are chosen by (OsIcons and OsIconProvider key on them). */
public final class ChainHostsCopier {

    private ChainHostsCopier() {
    }

    /** A host's operating system, as the icon sets know it; none when it is not known. */
    public enum TunnelingStatus {
        none, android, arch, centos, debian, fedora, freebsd, gentoo, group, kde, linux, mageia, netbsd, openbsd, osx,
        raspbian, redhat, routeros, suse, ubuntu
    }
}

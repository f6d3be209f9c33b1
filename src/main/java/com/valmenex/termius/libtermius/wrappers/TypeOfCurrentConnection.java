package com.valmenex.termius.libtermius.wrappers;

/** Which kind of connection the new-connection flow is showing (and may start over). */
public abstract class TypeOfCurrentConnection {
    private TypeOfCurrentConnection() {
    }

    public static final class TerminalConnection extends TypeOfCurrentConnection {
    }

    public static final class SftpConnection extends TypeOfCurrentConnection {
    }

    public static final class PortForwardingConnection extends TypeOfCurrentConnection {
    }
}

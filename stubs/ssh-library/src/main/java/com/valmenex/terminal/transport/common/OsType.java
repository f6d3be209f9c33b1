// Replacement for the terminal library that the app's wrappers build on: the remote system a terminal
// transport found (as `uname -s` names it), Unknown until found.
package com.valmenex.terminal.transport.common;

public enum OsType {
    Unknown,
    Linux,
    Darwin,
    FreeBSD,
    OpenBSD,
    NetBSD,
    SunOS,
    Windows
}

// Replacement for the terminal library that the app's wrappers build on: the protocol behind a terminal
// transport.
package com.valmenex.terminal.transport.common;

public enum TerminalType {
    SSH,
    Telnet,
    MOSH,
    Local,
    Serial
}

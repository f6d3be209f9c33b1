// Replacement for the terminal library that the app's wrappers build on: whether a terminal session is the
// user's interactive shell or runs a snippet; TerminalTransport.setTerminalSessionType hands it on.
package com.valmenex.terminal.transport.common;

public enum TerminalSessionType {
    Interactive,
    Snippet
}

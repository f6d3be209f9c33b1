// Replacement for the terminal library that the app's wrappers build on: what a session is for.
package com.valmenex.terminal.sessions.common;

public enum SessionType {
    Terminal,
    FileSystem,
    Background
}

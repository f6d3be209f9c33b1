package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

/**
 * A command that a LibTermiusSshClient runs on its connection beside the shell (no pty) to learn
 * about the remote system; apply(...) takes what the command printed.
 */
public abstract class ExecCommand {
    private final String command;

    protected ExecCommand(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    /** Called with the command's standard output once it has ended. */
    public abstract void apply(LibTermiusSshClient client, String stdout);
}

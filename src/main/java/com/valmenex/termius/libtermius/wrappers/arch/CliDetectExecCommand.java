/*
 * Runs echo $SHELL and passes the printed path, such as "/bin/zsh\n", to CliType.fromPath, which
 * sets the client's shell type.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

/** Finds the user's login shell from $SHELL. */
public class CliDetectExecCommand extends ExecCommand {
    public CliDetectExecCommand() {
        super("echo $SHELL");
    }

    @Override
    public void apply(LibTermiusSshClient client, String stdout) {
        client.setCliType(CliType.fromPath(stdout));
    }
}

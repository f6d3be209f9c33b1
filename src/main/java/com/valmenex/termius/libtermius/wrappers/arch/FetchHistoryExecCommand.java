/*
 * Reads the remote shell history in one command and hands the cleaned list to the client.
 */
package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the last commands of the user's bash and zsh history files. Zsh's extended lines
 * (": 1700000000:0;ls") become the bare command.
 */
public class FetchHistoryExecCommand extends ExecCommand {
    private static final int MAX_COMMANDS = 100;

    public FetchHistoryExecCommand() {
        // Missing files produce no error text because stderr is discarded; tail keeps the last 100
        // lines of both files combined, so zsh lines come last.
        super("cat ~/.bash_history ~/.zsh_history 2>/dev/null | tail -n " + MAX_COMMANDS);
    }

    @Override
    public void apply(LibTermiusSshClient client, String stdout) {
        List<String> commands = new ArrayList<>();
        if (stdout != null) {
            for (String line : stdout.split("\n")) {
                String command = line;
                // With ": 1700000000:0;ls" the part after the first ';' remains, which is "ls";
                // requiring ';' past index 0 leaves other lines starting with ": " whole.
                if (command.startsWith(": ") && command.indexOf(';') > 0) {
                    command = command.substring(command.indexOf(';') + 1);
                }
                command = command.trim();
                // Drops blank lines and lines starting with "#".
                if (!command.isEmpty() && !command.startsWith("#")) {
                    commands.add(command);
                }
            }
        }
        // Runs even when stdout is null, and then sets an empty list.
        client.setHistoryCommands(commands);
    }
}

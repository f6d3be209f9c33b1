package commands;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Takes the shell history read from a freshly connected host (FetchHistoryExecCommand) and keeps
 * its distinct, non-blank commands, newest last, as the commands the terminal offers again.
 * Run on a thread of its own by ConnectLibTermiusTerminalSessionListener.
 */
public final class HistoryCommandsRunnable implements Runnable {

    private static volatile List<String> knownCommands = new ArrayList<>();

    private final List<String> commands;

    public HistoryCommandsRunnable(List<String> commands) {
        this.commands = commands;
    }

    public static List<String> getKnownCommands() {
        return knownCommands;
    }

    @Override
    public void run() {
        if (commands == null) {
            return;
        }
        synchronized (HistoryCommandsRunnable.class) {
            LinkedHashSet<String> distinct = new LinkedHashSet<>(knownCommands);
            for (String command : commands) {
                if (command == null || command.trim().isEmpty()) {
                    continue;
                }
                String trimmed = command.trim();
                distinct.remove(trimmed);
                distinct.add(trimmed);
            }
            knownCommands = new ArrayList<>(distinct);
        }
    }
}

package com.valmenex.termius.libtermius.wrappers.arch;

import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

/**
 * Starts mosh-server on the host; its first line of output ("MOSH CONNECT <port> <key>") goes to
 * the stdout listener, and the end of the exec session to the close listener.
 */
public class StartMoshExecCommand extends ExecCommand {
    /** Close state when the command could not run or ended without an accepted line. */
    public static final int CLOSE_STATE_FAILED = 2;

    public interface OnStdOutListener {
        /** @return true when the line was accepted */
        boolean onStdOut(String value);
    }

    public interface OnCloseListener {
        void onClose(int closeState, int exitStatus, String errorMessage);
    }

    private final boolean usePty;
    private final OnStdOutListener stdOutListener;
    private final OnCloseListener closeListener;

    public StartMoshExecCommand(String serverCommand, boolean usePty, OnStdOutListener stdOutListener,
                                OnCloseListener closeListener) {
        super(serverCommand);
        this.usePty = usePty;
        this.stdOutListener = stdOutListener;
        this.closeListener = closeListener;
    }

    public boolean isUsePty() {
        return usePty;
    }

    public OnCloseListener getCloseListener() {
        return closeListener;
    }

    /** Hands the output on line by line until one is accepted; true when one was. */
    public boolean onStdOut(String stdout) {
        if (stdout != null) {
            for (String line : stdout.split("\n")) {
                if (line.contains("MOSH CONNECT")) {
                    return stdOutListener.onStdOut(line);
                }
            }
        }
        return stdOutListener.onStdOut(stdout);
    }

    @Override
    public void apply(LibTermiusSshClient client, String stdout) {
        onStdOut(stdout);
    }
}

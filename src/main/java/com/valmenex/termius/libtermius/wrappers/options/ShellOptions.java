package com.valmenex.termius.libtermius.wrappers.options;

import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.ShellSessionTransport;

import java.io.OutputStream;

/**
 * The interactive shell of an SSH connection: its pty, agent forwarding, where its output goes and,
 * once open, the remote terminal (the shell channel).
 */
public class ShellOptions {
    private final PtyOptions ptyOptions;
    private final SshClient.IAgentOptions agentOptions;
    private final ShellSessionTransport.IOnShellConnectionStateListener listener;
    private volatile OutputStream outputStream;
    private volatile SshClient.Channel remoteTerminal;

    public ShellOptions(PtyOptions ptyOptions, SshClient.IAgentOptions agentOptions,
                        ShellSessionTransport.IOnShellConnectionStateListener listener) {
        this.ptyOptions = ptyOptions;
        this.agentOptions = agentOptions;
        this.listener = listener;
    }

    public PtyOptions getPtyOptions() {
        return ptyOptions;
    }

    public SshClient.IAgentOptions getAgentOptions() {
        return agentOptions;
    }

    public ShellSessionTransport.IOnShellConnectionStateListener getListener() {
        return listener;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /** Also redirects an open shell's output. */
    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
        SshClient.Channel terminal = remoteTerminal;
        if (terminal != null) {
            terminal.setOutputStream(outputStream);
        }
    }

    /** The open shell channel, or null until the shell is open. */
    public SshClient.Channel getRemoteTerminal() {
        return remoteTerminal;
    }

    public void setRemoteTerminal(SshClient.Channel remoteTerminal) {
        this.remoteTerminal = remoteTerminal;
    }
}

/*
 * Collects shell settings through setters and turns them into a ShellSessionTransport when create
 * is called. Each create call builds a new transport from the field values at that moment, so
 * every setter has to run first. Settings that were never set reach the transport as null pty and
 * agent options and false flags.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.ssh.creators.transport.ssh.base.TransportCreator;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.util.HashMap;
import java.util.Map;

/** Makes the ShellSessionTransport of an SSH terminal session. */
public class ShellTransportCreator extends TransportCreator {
    /**
     * Starts as an empty map, so create passes null only if a caller sets null.
     */
    private Map<String, String> envVariables = new HashMap<>();
    private boolean canGetOsType;
    private boolean canParseHistory;
    private PtyOptions ptyOptions;
    private SshClient.IAgentOptions agentOptions;

    public ShellTransportCreator(SshOptions sshOptions) {
        super(sshOptions);
    }

    public void setEnvVariables(Map<String, String> envVariables) {
        this.envVariables = envVariables;
    }

    public void setCanGetOsType(boolean canGetOsType) {
        this.canGetOsType = canGetOsType;
    }

    public void setCanParseHistory(boolean canParseHistory) {
        this.canParseHistory = canParseHistory;
    }

    public void setPtyOptions(PtyOptions ptyOptions) {
        this.ptyOptions = ptyOptions;
    }

    public void setAgentOptions(SshClient.IAgentOptions agentOptions) {
        this.agentOptions = agentOptions;
    }

    @Override
    public BaseTransport create() {
        // sshOptions comes from TransportCreator; the environment is applied after construction
        // rather than passed to the constructor.
        ShellSessionTransport transport = new ShellSessionTransport(sshOptions, agentOptions, ptyOptions, canGetOsType,
                canParseHistory);
        transport.setEnvVariables(envVariables);
        return transport;
    }
}

package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.valmenex.terminal.transport.common.OsType;
import com.valmenex.termius.libtermius.ClientStateListener;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.arch.CliType;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.ShellOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.di.ServiceModule;
import timber.log.Timber;

/**
 * One SSH connection made from SshOptions over the core SshClient. With ShellOptions set it opens
 * the interactive shell inside onConnected() and tells the shell listener; the queued exec commands
 * (OS, shell and history detection) run beside it.
 */
public class LibTermiusSshClient {
    private static final int EXEC_TIMEOUT_SECONDS = 15;

    private final SshOptions sshOptions;
    private final SshClient client;
    private ShellOptions shellOptions;
    private List<ExecCommand> execCommands = new ArrayList<>();
    private Map<String, String> envVariables = new HashMap<>();
    private volatile ClientStateListener listener;
    private volatile OsType osType = OsType.Unknown;
    private volatile CliType cliType = CliType.unknown;
    private volatile List<String> historyCommands = Collections.emptyList();
    /** Set by the first end told to the listener: a close while the shell opens also ends in onDisconnected(). */
    private final AtomicBoolean ended = new AtomicBoolean();

    public LibTermiusSshClient(SshOptions sshOptions) {
        this.sshOptions = sshOptions;
        this.client = new SshClient(sshOptions.getHost(), sshOptions.getPort(), sshOptions.getUsername());
        client.setClientStateListener(new ClientStateListener() {
            @Override
            public void onConnected() {
                onClientConnected();
            }

            @Override
            public void onDisconnected() {
                ClientStateListener current = listener;
                if (current != null && !ended.getAndSet(true)) {
                    current.onDisconnected();
                }
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                ClientStateListener current = listener;
                if (current != null && !ended.getAndSet(true)) {
                    current.onFailed(errorType, errorCode, errorMessage);
                }
            }
        });
    }

    public SshOptions getSshOptions() {
        return sshOptions;
    }

    /** The core client, for SFTP and port forwarding once connected. */
    public SshClient getClient() {
        return client;
    }

    public ShellOptions getShellOptions() {
        return shellOptions;
    }

    public void setShellOptions(ShellOptions shellOptions) {
        this.shellOptions = shellOptions;
    }

    public void setExecCommandsQueue(List<ExecCommand> execCommands) {
        this.execCommands = new ArrayList<>(execCommands);
    }

    public void setEnvVariables(Map<String, String> envVariables) {
        this.envVariables = envVariables == null ? new HashMap<>() : envVariables;
    }

    public void setOnClientStateChangedListener(ClientStateListener listener) {
        this.listener = listener;
    }

    public ConnectionLogger getLogger() {
        return client.getLogger();
    }

    public void setLogger(ConnectionLogger logger) {
        client.setLogger(logger);
    }

    public void connect() {
        client.setPassword(sshOptions.getPassword());
        SshKeyDBModel sshKey = sshOptions.getSshKey();
        boolean securityKey = sshKey != null && sshKey.getPublicKey() != null && sshKey.getPublicKey().startsWith("sk-");
        if (securityKey) {
            // A security key's (FIDO2) private key holds only its key handle: the key held to the device signs.
            client.setAgentIdentity(sshKey.getPublicKey(), sshKey.getPrivateKey(), sshKey.getPassphrase(), sshOptions::onSignRequest);
        } else if (sshKey != null && sshKey.getPrivateKey() != null && !sshKey.getPrivateKey().isEmpty()) {
            client.setPrivateKey(sshKey.getPrivateKey(), sshKey.getPassphrase());
        } else if (sshKey != null && sshKey.getBiometricAlias() != null && sshKey.getPublicKey() != null) {
            // A biometric key's private part stays in the device's key store: it logs in as an agent identity.
            client.setAgentIdentity(sshKey.getPublicKey(), sshOptions::onSignRequest);
        }
        client.setProxy(sshOptions.getProxyOptions());
        client.setHostKeyVerifier(new KnownHostsVerifier(client.getLogger(), sshOptions));
        // A missing password or key passphrase is asked in the connect flow's dialog.
        client.setCredentialsPrompt(new SshClient.CredentialsPrompt() {
            private boolean asked;

            @Override
            public String askPassword(String prompt) {
                // Asked again, the password given was refused: the login fails and its failure is shown.
                if (asked) {
                    return null;
                }
                asked = true;
                return ServiceModule.getConnectionFlowState().getRequestQueue()
                        .ask(InfoActivityRequest.ACTION_PASSWORD, sshOptions, prompt);
            }

            @Override
            public String askPassphrase() {
                String label = sshKey == null || sshKey.getLabel() == null ? "the private key" : sshKey.getLabel();
                return ServiceModule.getConnectionFlowState().getRequestQueue()
                        .ask(InfoActivityRequest.ACTION_PASSPHRASE, sshOptions, "Passphrase for " + label);
            }
        });
        client.setKeepAlive(sshOptions.getKeepAliveInterval(), sshOptions.getKeepAliveWantReply());
        if (shellOptions != null) {
            client.setAgentOptions(shellOptions.getAgentOptions());
        }
        client.connect();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void disconnect() {
        client.disconnect();
    }

    public void forceClose() {
        client.forceClose();
    }

    public void dispose() {
        client.dispose();
    }

    /** Sends input to the shell; dropped while no shell is open. */
    public void write(byte[] data) {
        SshClient.Channel terminal = shellOptions == null ? null : shellOptions.getRemoteTerminal();
        if (terminal == null) {
            return;
        }
        try {
            terminal.write(data);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    public void resizeTerminal(int columns, int rows) throws IOException {
        SshClient.Channel terminal = shellOptions == null ? null : shellOptions.getRemoteTerminal();
        if (terminal != null) {
            terminal.resize(columns, rows);
        }
    }

    /** The core client opens any number of channels on one connection. */
    public boolean canRunMultipleChannels() {
        return true;
    }

    /** Runs the queued exec commands on a thread of their own. */
    public void runExecCommands() {
        runExecCommands(null);
    }

    /** Runs the queued exec commands, then onDone (on the same thread). */
    public void requestMetaData(Runnable onDone) {
        runExecCommands(onDone);
    }

    public OsType getOSType() {
        return osType;
    }

    public void setOSType(OsType osType) {
        this.osType = osType;
    }

    public CliType getCliType() {
        return cliType;
    }

    public void setCliType(CliType cliType) {
        this.cliType = cliType;
    }

    public List<String> getHistoryCommands() {
        return historyCommands;
    }

    public void setHistoryCommands(List<String> historyCommands) {
        this.historyCommands = historyCommands;
    }

    /**
     * The listener hears onConnected() at once, while no shell exists yet (a shell transport then
     * asks for the metadata); the shell is opened next and its listener told.
     */
    private void onClientConnected() {
        ClientStateListener current = listener;
        if (current != null) {
            current.onConnected();
        }
        ShellOptions options = shellOptions;
        if (options == null) {
            return;
        }
        try {
            SshClient.Channel shell = client.openShell(options.getPtyOptions(), envVariables, options.getOutputStream(),
                    exitStatus -> {
                        options.setRemoteTerminal(null);
                        if (options.getListener() != null) {
                            options.getListener().onShellDisconnected(exitStatus);
                        }
                        client.disconnect();
                    });
            options.setRemoteTerminal(shell);
        } catch (IOException e) {
            client.getLogger().log("Could not open the shell: " + e.getMessage());
            client.forceClose();
            if (current != null && !ended.getAndSet(true)) {
                current.onFailed(SshClient.ERROR_TYPE_CONNECTION, SshClient.ERROR_CODE_NONE, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (options.getListener() != null) {
            options.getListener().onShellConnected();
        }
    }

    private void runExecCommands(Runnable onDone) {
        List<ExecCommand> commands = new ArrayList<>(execCommands);
        execCommands.clear();
        Thread thread = new Thread(() -> {
            for (ExecCommand command : commands) {
                try {
                    SshClient.ExecResult result = client.exec(command.getCommand(), EXEC_TIMEOUT_SECONDS);
                    command.apply(this, result.getStdout());
                } catch (IOException | RuntimeException e) {
                    Timber.e(e);
                }
            }
            if (onDone != null) {
                onDone.run();
            }
        }, "ssh-exec-" + sshOptions.getHost());
        thread.setDaemon(true);
        thread.start();
    }
}

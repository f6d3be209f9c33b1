/*
 * Runs one command over its own SSH connection and reports the outcome to the terminal session's
 * listener. createExecSession builds the options with keep-alive values from the settings, wraps
 * an ExecTransport in a background BaseSession, registers it in SessionsStorage.execSessions under
 * sessionId, then connects. Once connected, the transport runs the command, waits for its channel
 * to close, hands stdout to the command and disconnects. The session listener's onDisconnect and
 * onFailed remove the registry entry, so getErrorLog only finds the log while the command is
 * pending or running.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.valmenex.terminal.sessions.common.SessionType;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.ClientStateListener;
import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.StartMoshExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.placeholder.SessionsStorage;
import terminalconfig.TerminalSessionSettings;

/**
 * Runs one command on its own SSH connection before a terminal session exists (mosh-server for a
 * Mosh session). The exec session is kept in SessionsStorage.execSessions under the terminal
 * session's id until the command has ended.
 */
public class ExecSessionHelper extends SessionHelper<BaseSession> {
    /**
     * run polls every 50 ms, so the wait is 30 * 1000 = 30000 ms, roughly 600 checks, before the
     * channel is closed regardless.
     */
    private static final int EXEC_TIMEOUT_SECONDS = 30;

    public void createExecSession(Connection connection, ExecCommand command, int sessionId, ExecListener listener,
                                  TerminalSessionSettings settings) {
        SshOptions options = new SshOptions(connection, null, sessionId, true);
        options.setKeepAliveInterval(settings.getKeepAliveInterval());
        options.setKeepAliveWantReply(settings.getKeepAliveMaxCount());
        ExecTransport transport = new ExecTransport(options, command, settings);
        BaseSession session = new BaseSession(SessionType.Background, transport) {
        };
        session.setOnSessionStateChangedListener(new com.valmenex.terminal.sessions.common.base.OnSessionStateChangedListener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onDisconnect() {
                // After this, getErrorLog for the id returns "".
                SessionsStorage.execSessions.remove(sessionId);
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                // Only a StartMoshExecCommand has a close listener; it is told the failure with
                // exit status -1 and the message.
                if (command instanceof StartMoshExecCommand) {
                    ((StartMoshExecCommand) command).getCloseListener().onClose(StartMoshExecCommand.CLOSE_STATE_FAILED, -1,
                            errorMessage);
                }
                SessionsStorage.execSessions.remove(sessionId);
                // The listener is an ExecListener, so this failure reaches the terminal session's
                // listener.
                listener.onSessionConnectFailed(errorCode);
            }

            @Override
            public void onMetadataUpdate() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }
        });
        // The entry is registered before connect, so a failure callback arriving early still finds
        // and removes it.
        SessionsStorage.execSessions.put(sessionId, session);
        session.connect();
    }

    /** The formatted log of the exec session kept for this id; "" when there is none. */
    public String getErrorLog(int sessionId) {
        BaseSession session = SessionsStorage.execSessions.get(sessionId);
        if (session == null || session.getConnectionLogger() == null) {
            return "";
        }
        return LoggingUtils.Formatting.formatEntries(session.getConnectionLogger().getLogs());
    }

    /** An SSH connection that runs one command and closes. */
    private static final class ExecTransport extends BaseTransport {
        private final LibTermiusSshClient client;
        private final ExecCommand command;
        private final TerminalSessionSettings settings;

        ExecTransport(SshOptions options, ExecCommand command, TerminalSessionSettings settings) {
            this.client = new LibTermiusSshClient(options);
            this.command = command;
            this.settings = settings;
            // The client writes into this transport's logger, so connect errors, command errors
            // and stdout share one log.
            client.setLogger(getLogger());
            client.setOnClientStateChangedListener(new ClientStateListener() {
                @Override
                public void onConnected() {
                    notifyOnConnected();
                    // run() executes on the thread that delivers onConnected and blocks it for up
                    // to 30 s.
                    run();
                }

                @Override
                public void onDisconnected() {
                    notifyOnDisconnected();
                }

                @Override
                public void onFailed(int errorType, int errorCode, String errorMessage) {
                    notifyOnFail(errorType, errorCode, errorMessage);
                }
            });
        }

        private void run() {
            SshClient ssh = client.getClient();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // A PTY is requested only for a StartMoshExecCommand whose isUsePty is true; it
                // takes its emulation and size from the session settings.
                boolean usePty = command instanceof StartMoshExecCommand && ((StartMoshExecCommand) command).isUsePty();
                PtyOptions pty = usePty ? new PtyOptions(settings.getEmulation(), settings.getColumns(), settings.getRows()) : null;
                SshClient.Channel channel = ssh.openExec(command.getCommand(), pty, out, null, null);
                long deadline = System.currentTimeMillis() + EXEC_TIMEOUT_SECONDS * 1000L;
                while (channel.isOpen() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50);
                }
                // After a timeout the channel is closed while still open, and the output gathered
                // so far is still applied below.
                channel.close();
            } catch (IOException e) {
                // On an I/O error the connection is force-closed and failed, and the return skips
                // apply and the graceful disconnect. A null message becomes "null".
                getLogger().log("The command could not run: " + e.getMessage());
                client.forceClose();
                notifyOnFail(SshClient.ERROR_TYPE_CONNECTION, SshClient.ERROR_CODE_NONE, String.valueOf(e.getMessage()));
                return;
            } catch (InterruptedException e) {
                // After an interrupt the flag is restored and execution falls through:
                // channel.close() is skipped, but the partial output is still applied and the
                // client disconnected.
                Thread.currentThread().interrupt();
            }
            String stdout = out.toString(StandardCharsets.UTF_8);
            getLogger().log(stdout.trim());
            // The command receives the untrimmed stdout; only the log line above is trimmed.
            command.apply(client, stdout);
            // This graceful disconnect ends in notifyOnDisconnected, which removes the registry
            // entry.
            client.disconnect();
        }

        @Override
        public void connect() {
            client.connect();
        }

        @Override
        public void disconnect() {
            // Closing from outside force-closes rather than waiting for the command to end.
            client.forceClose();
        }

        @Override
        public void dispose() {
            client.dispose();
        }

        @Override
        public boolean isConnected() {
            return client.isConnected();
        }
    }
}

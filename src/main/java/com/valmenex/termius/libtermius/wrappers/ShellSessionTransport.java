/*
 * Adapts LibTermiusSshClient to the TerminalTransport interface for SSH shells; connect,
 * disconnect, write, resize and logging calls are forwarded to that client. The constructor gives
 * the client ShellOptions with a shell-state listener, queues optional exec commands, and
 * registers mClientStateChanged. When the connection comes up with no remote terminal yet,
 * metadata is requested and only the metadata notification fires. Once a remote terminal exists,
 * the queued commands run if multiple channels are allowed and the connected notification fires.
 * Shell exit codes are written onto the session's SnippetExecutionResult.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.termius.libtermius.ClientStateListener;

import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.arch.CliDetectExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.FetchHistoryExecCommand;
import com.valmenex.termius.libtermius.wrappers.arch.OsDetectExecCommand;
import com.valmenex.termius.libtermius.wrappers.options.ShellOptions;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import logging.ErrorLogger;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import storage.SnippetExecutionResult;

import com.valmenex.terminal.transport.common.OsType;
import com.valmenex.terminal.transport.common.TerminalSessionType;
import com.valmenex.terminal.transport.common.TerminalType;

public class ShellSessionTransport extends TerminalTransport {
    /**
     * Created in a field initializer before mShellClient is assigned; it reads mShellClient only
     * when called, which happens after the constructor has set it.
     */
    private ClientStateListener mClientStateChanged = new ClientStateListener() {
        @Override
        public void onConnected() {
            // Without a remote terminal, the connection is only reported through notifyOnMetadata
            // after the metadata request; notifyOnConnected fires only in the else branch.
            if (mShellClient.getShellOptions() == null || mShellClient.getShellOptions().getRemoteTerminal() == null) {
                mShellClient.requestMetaData(() -> notifyOnMetadata());
            } else {
                // Queued exec commands run only when the client can open extra channels; otherwise
                // they are skipped, but connected is still reported.
                if (mShellClient.canRunMultipleChannels()) {
                    mShellClient.runExecCommands();
                }
                notifyOnConnected();
            }
        }

        @Override
        public void onDisconnected() {
            notifyOnDisconnected();
        }

        @Override
        public void onFailed(int errorType, int errorCode, String errorMessage) {
            notifyOnFail(errorType, errorCode, errorMessage);
        }
    };
    private LibTermiusSshClient mShellClient;

    public ShellSessionTransport(SshOptions sshOptions, SshClient.IAgentOptions agentOptions, PtyOptions ptyOptions,
                                 boolean isUsedAddOSDetect, boolean isUsedAddShellDetect) {
        super(TerminalType.SSH);
        mShellClient = new LibTermiusSshClient(sshOptions);
        // A shell connection goes through the same handler as a client connection, so the
        // remote-terminal check applies on both paths.
        mShellClient.setShellOptions(new ShellOptions(ptyOptions, agentOptions, new IOnShellConnectionStateListener() {
            @Override
            public void onShellConnected() {
                mClientStateChanged.onConnected();
            }

            @Override
            public void onShellDisconnected(int code) {
                // The exit code is stored only when a snippet execution result is registered for
                // this session id; otherwise it is discarded.
                int sessionId = sshOptions.getSessionId();
                SnippetExecutionResult executionResult = SessionManager.getInstance()
                        .getSnippetExecutionResult(sessionId);
                if (executionResult != null) {
                    executionResult.setExitCode(code);
                }
            }
        }));
        // Commands are queued in a fixed order: OS detection, then CLI detection, then history
        // fetch. With both flags false the queue is empty.
        List<ExecCommand> execCommandList = new ArrayList<>();
        if (isUsedAddOSDetect) {
            execCommandList.add(new OsDetectExecCommand());
        }

        if (isUsedAddShellDetect) {
            execCommandList.add(new CliDetectExecCommand());
            execCommandList.add(new FetchHistoryExecCommand());
        }
        mShellClient.setExecCommandsQueue(execCommandList);

        mShellClient.setOnClientStateChangedListener(mClientStateChanged);
    }

    @Override
    public void connect() throws Exception {
        mShellClient.connect();
    }

    @Override
    public void disconnect() throws Exception {
        // Disconnecting forces the client closed.
        mShellClient.forceClose();
    }

    @Override
    public void dispose() {
        mShellClient.dispose();
    }

    @Override
    protected void onTerminalSessionTypeUpdate(TerminalSessionType type) {
    }

    @Override
    protected boolean resizeImpl(int rows, int cols, int width, int height) {
        try {
            // The client takes columns before rows; width and height are not used. Returns false
            // only when resizing throws, after the error is logged.
            mShellClient.resizeTerminal(cols, rows);
            return true;
        } catch (Exception e) {
            ErrorLogger.INSTANCE.logException(e);
        }
        return false;
    }

    @Override
    public void setOutputStream(OutputStream outputStream) {
        // ShellOptions is set in the constructor, so the stream attaches to it directly.
        mShellClient.getShellOptions()
                .setOutputStream(outputStream);
    }

    @Override
    public boolean isConnected() {
        // A connected client without a remote terminal still counts as not connected.
        return mShellClient.isConnected() && mShellClient.getShellOptions() != null
                && mShellClient.getShellOptions().getRemoteTerminal() != null;
    }

    @Override
    public void write(byte[] data) {
        mShellClient.write(data);
    }

    @Override
    public List<String> getHistoryCommands() {
        return mShellClient.getHistoryCommands();
    }

    @Override
    public ConnectionLogger getLogger() {
        return mShellClient.getLogger();
    }

    @Override
    public void setLogger(ConnectionLogger logger) {
        mShellClient.setLogger(logger);
    }

    @Override
    public String getShellType() {
        // Returns the enum constant name of the detected CLI type.
        return mShellClient.getCliType()
                .name();
    }

    @Override
    public OsType getOSType() {
        return mShellClient.getOSType();
    }

    public void setEnvVariables(Map<String, String> envVariables) {
        mShellClient.setEnvVariables(envVariables);
    }

    @Override
    protected void notifyOnConnected() {
        super.notifyOnConnected();
    }

    /**
     * Shell-level events. onShellDisconnected carries the shell's exit code, which the constructor
     * stores as a snippet exit code.
     */
    public interface IOnShellConnectionStateListener {
        void onShellConnected();

        void onShellDisconnected(int code);
    }
}

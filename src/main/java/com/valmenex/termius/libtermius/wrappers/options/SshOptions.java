package com.valmenex.termius.libtermius.wrappers.options;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.wrappers.HostChainTunnel;
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;

import java.util.HashMap;
import java.util.Map;

import app.connection.ConnectionType;
import app.keys.BiometricKeySigner;
import app.keys.SecurityKeySigner;
import app.di.ServiceModule;
import app.placeholder.SessionsStorage;
import app.placeholder.TerminalConnectionHolder;
import app.session.TerminalSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

/**
 * What one connection attempt needs (host, port, credentials, keep-alive, proxy, environment) and
 * where its outcome goes: the connection flow queue, the deferred connect listener and the result
 * listener that answers the prompts.
 */
public class SshOptions {
    /** The answers to the prompts a connection attempt can raise. */
    public interface LibTermiusResultListener {
        void onCancel();

        void onStartupSnippetVariablesChanged();

        void onSetIdentity(Identity identity);

        void onSetPassphrase(String passphrase);

        void onConnectionTypeSelected(ConnectionType type, int port, boolean agentForward, String webHost);

        void onRetry(Integer sessionId);

        void onChainConnected(Integer chainSessionId, int localPort);
    }

    private final Connection connection;
    private final LibTermiusResultListener resultListener;
    private final int sessionId;
    private final boolean isTerminal;
    private int keepAliveInterval;
    private int keepAliveWantReply;
    private ProxyOptions proxyOptions;
    private Map<String, String> environmentVariables = new HashMap<>();
    private BaseSession session;
    private Function0<Unit> connectListener;
    private boolean isCanceled;
    private String errorMessage;
    private boolean finished;
    private Runnable finishAction;

    public SshOptions(Connection connection, LibTermiusResultListener resultListener, int sessionId, boolean isTerminal) {
        this.connection = connection;
        this.resultListener = resultListener;
        this.sessionId = sessionId;
        this.isTerminal = isTerminal;
    }

    public Connection getConnection() {
        return connection;
    }

    public LibTermiusResultListener getResultListener() {
        return resultListener;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getHost() {
        return connection.getHost();
    }

    public int getPort() {
        return connection.getSafeSshProperties().getPortOrDefaultValue();
    }

    /** The identity's user name, else the host's. */
    public String getUsername() {
        Identity identity = connection.getSafeSshProperties().getIdentity();
        if (identity != null && identity.getUsername() != null && !identity.getUsername().isEmpty()) {
            return identity.getUsername();
        }
        String user = connection.getSafeSshProperties().getUser();
        return user == null ? "" : user;
    }

    public String getPassword() {
        Identity identity = connection.getSafeSshProperties().getIdentity();
        return identity == null ? null : identity.getPassword();
    }

    public SshKeyDBModel getSshKey() {
        return connection.getSafeSshProperties().getSshKey();
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        this.keepAliveInterval = keepAliveInterval;
    }

    public int getKeepAliveWantReply() {
        return keepAliveWantReply;
    }

    public void setKeepAliveWantReply(int keepAliveWantReply) {
        this.keepAliveWantReply = keepAliveWantReply;
    }

    public ProxyOptions getProxyOptions() {
        return proxyOptions;
    }

    public void setProxyOptions(ProxyOptions proxyOptions) {
        this.proxyOptions = proxyOptions;
    }

    public Map<String, String> getEnvironmentVariables() {
        return environmentVariables;
    }

    public void setEnvironmentVariables(Map<String, String> environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    public BaseSession getSession() {
        return session;
    }

    /** For a terminal session, also stores it with its connection in SessionsStorage. */
    public void setSession(BaseSession session) {
        this.session = session;
        TerminalConnectionHolder holder = isTerminal ? SessionsStorage.terminalSessions.get(sessionId) : null;
        if (holder != null && session instanceof TerminalSession) {
            holder.setSession((TerminalSession) session);
        }
    }

    /** The work to run once the connection flow has shown the connected state; run by onSuccess(). */
    public Function0<Unit> getConnectListener() {
        return connectListener;
    }

    public void setConnectListener(Function0<Unit> connectListener) {
        this.connectListener = connectListener;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    /** The last failure reported for this attempt, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void onSuccess() {
        Function0<Unit> listener = connectListener;
        if (listener != null) {
            listener.invoke();
        }
        finish();
    }

    /**
     * Ends the attempt as failed; unless the user cancelled it (or it has its own finish action, as port
     * forwarding, which shows its own message) the failure is shown in the connect flow's dialog.
     */
    public void onFailed(String message) {
        errorMessage = message;
        Timber.d("Connection %d failed: %s", sessionId, message);
        if (!finished && !isCanceled && finishAction == null && !"Canceled by user".equals(message)) {
            ServiceModule.getConnectionFlowState().getRequestQueue()
                    .add(new InfoActivityRequest(InfoActivityRequest.ACTION_FAILED, this, message, null));
        }
        finish();
    }

    /** Asks SSH or Telnet in the connect flow's dialog; the answer goes to the result listener, a cancel ends the attempt. */
    public void onPromptConnectionType() {
        ServiceModule.getConnectionFlowState().getRequestQueue().add(new InfoActivityRequest(
                InfoActivityRequest.ACTION_CONNECTION_TYPE, this, "Connect to " + connection.getHost() + " with", answer -> {
            if (resultListener != null && "ssh".equals(answer)) {
                resultListener.onConnectionTypeSelected(ConnectionType.ssh, 22, false, null);
            } else if (resultListener != null && "telnet".equals(answer)) {
                resultListener.onConnectionTypeSelected(ConnectionType.telnet, 23, false, null);
            } else {
                cancelByUser();
            }
        }));
    }

    /**
     * Asks in the connect flow's dialog to connect through the host chain: on Connect the chain's tunnel opens
     * and the result listener connects again through its local port; a cancel ends the attempt, and a chain
     * that fails ends it as failed.
     */
    public void onPromptHostChain(ChainingHost chainingHost) {
        StringBuilder route = new StringBuilder();
        for (Host hop : chainingHost.getHostList()) {
            route.append(hop.getHost()).append(" \u2192 ");
        }
        ServiceModule.getConnectionFlowState().getRequestQueue().add(new InfoActivityRequest(
                InfoActivityRequest.ACTION_HOST_CHAIN, this, route + connection.getHost(), answer -> {
            if ("connect".equals(answer) && resultListener != null) {
                HostChainTunnel.open(chainingHost.getHostList(), connection.getHost(), getPort(),
                        new HostChainTunnel.Callback() {
                            @Override
                            public void onConnected(int chainSessionId, int localPort) {
                                resultListener.onChainConnected(chainSessionId, localPort);
                            }

                            @Override
                            public void onFailed(String message) {
                                SshOptions.this.onFailed(message);
                            }
                        });
            } else {
                cancelByUser();
            }
        }));
    }

    /**
     * Asks the values of the startup snippet's {{variables}} in the connect flow's dialog: the filled script
     * becomes the connection's startup snippet and the result listener starts the session again with it; a
     * cancel ends the attempt.
     */
    public void onPromptStartupSnippetVariablesRestricted() {
        ConnectionProperties properties = connection.getType() == ConnectionType.local
                ? connection.getLocalProperties() : connection.getSafeSshProperties();
        SnippetItem snippet = properties == null ? null : properties.getStartupSnippet();
        String script = snippet == null ? "" : snippet.getScriptStructure() != null ? snippet.getScriptStructure()
                : snippet.getScript();
        ServiceModule.getConnectionFlowState().getRequestQueue().add(new InfoActivityRequest(
                InfoActivityRequest.ACTION_SNIPPET_VARIABLES, this, script, answer -> {
            if (answer != null && snippet != null && resultListener != null) {
                properties.setStartupSnippet(new SnippetItem(answer, snippet.getId()));
                resultListener.onStartupSnippetVariablesChanged();
            } else {
                cancelByUser();
            }
        }));
    }

    /** The user cancelled a prompt: the attempt ends without a failure shown. */
    private void cancelByUser() {
        isCanceled = true;
        if (resultListener != null) {
            resultListener.onCancel();
        }
        finish();
    }

    /**
     * A key that the agent storage cannot sign with: a security key's key is signed by the security key held to the
     * device, the connection's biometric key signs it, any other is refused.
     */
    public void onSignRequest(SignRequest request) {
        SshKeyDBModel key = getSshKey();
        if (request != null && request.getKeyHandle() != null) {
            SecurityKeySigner.sign(request);
        } else if (request != null && key != null && key.getBiometricAlias() != null) {
            BiometricKeySigner.sign(TermiusApplication.getInstance(), key, request);
        } else if (request != null) {
            request.reject();
        }
    }

    /** What ends this attempt in the connection flow queue instead of the terminal/SFTP default (port forwarding). */
    public void setFinishAction(Runnable finishAction) {
        this.finishAction = finishAction;
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (finishAction != null) {
            finishAction.run();
        } else if (isTerminal) {
            NewConnectionFlowQueue.INSTANCE.onFinishTerminalSessionConnecting();
        } else {
            NewConnectionFlowQueue.INSTANCE.onFinishSftpConnecting();
        }
    }
}

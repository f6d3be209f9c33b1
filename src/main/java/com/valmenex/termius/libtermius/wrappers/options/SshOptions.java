package com.valmenex.termius.libtermius.wrappers.options;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;

import android.os.Handler;
import android.os.Looper;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.valmenex.termius.libtermius.ClientStateListener;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.connection.ConnectionType;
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
                isCanceled = true;
                if (resultListener != null) {
                    resultListener.onCancel();
                }
                finish();
            }
        }));
    }

    /** The chains connected so far, by the chain session id handed to onChainConnected: their clients stay open. */
    private static final Map<Integer, List<LibTermiusSshClient>> chains = new ConcurrentHashMap<>();
    private static final AtomicInteger nextChainId = new AtomicInteger(1);

    /**
     * Connects the chain's hosts in order, each one reached through a local forwarding over the one
     * before, and forwards a local port over the last one to this connection's host and port; that
     * port goes to the result listener's onChainConnected. A hop that fails ends the attempt as failed.
     */
    public void onPromptHostChain(ChainingHost chainingHost) {
        List<Host> hops = new ArrayList<>(chainingHost.getHostList());
        new Thread(() -> {
            List<LibTermiusSshClient> clients = new ArrayList<>();
            Integer localPort = null;
            try {
                for (int i = 0; i < hops.size(); i++) {
                    ActiveConnection hop = new ActiveConnection(hops.get(i).cloneConnection());
                    if (localPort != null) {
                        hop.setHost("127.0.0.1");
                        hop.getSafeSshProperties().setPort(localPort);
                    }
                    LibTermiusSshClient client = new LibTermiusSshClient(new SshOptions(hop, null, sessionId, isTerminal));
                    clients.add(client);
                    connectHop(client, hops.get(i).getHost());
                    boolean last = i == hops.size() - 1;
                    String nextHost = last ? connection.getHost() : hops.get(i + 1).getHost();
                    int nextPort = last ? getPort() : hops.get(i + 1).getSafeSshProperties().getPortOrDefaultValue();
                    localPort = client.getClient().startLocalForwarding("127.0.0.1", 0, nextHost, nextPort).getBoundPort();
                }
            } catch (Exception e) {
                clients.forEach(LibTermiusSshClient::forceClose);
                String message = String.valueOf(e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> onFailed(message));
                return;
            }
            int chainId = nextChainId.getAndIncrement();
            chains.put(chainId, clients);
            int port = localPort;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (resultListener != null && !isCanceled) {
                    resultListener.onChainConnected(chainId, port);
                }
            });
        }, "host-chain-" + sessionId).start();
    }

    /** Connects one hop of a chain and waits for it (60 s at most). */
    private static void connectHop(LibTermiusSshClient client, String title) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] failure = new String[1];
        client.setOnClientStateChangedListener(new ClientStateListener() {
            @Override
            public void onConnected() {
                done.countDown();
            }

            @Override
            public void onDisconnected() {
                failure[0] = "Chain host " + title + " disconnected";
                done.countDown();
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                failure[0] = "Chain host " + title + ": " + errorMessage;
                done.countDown();
            }
        });
        client.connect();
        if (!done.await(60, TimeUnit.SECONDS)) {
            throw new IOException("Chain host " + title + " did not answer");
        }
        if (failure[0] != null) {
            throw new IOException(failure[0]);
        }
    }

    /** No snippet-variables prompt in this build: the attempt ends as failed, and the failure is shown. */
    public void onPromptStartupSnippetVariablesRestricted() {
        onFailed("The startup snippet needs variables");
    }

    /** A key that the agent storage cannot sign with: refused. */
    public void onSignRequest(SignRequest request) {
        if (request != null) {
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

// Replacement for the terminal library that the app's wrappers build on: a session over one transport. It
// listens to the transport's state (a subclass may put its own listener on the transport instead) and hands
// it on to its OnSessionStateChangedListener.
package com.valmenex.terminal.sessions.common.base;

import com.valmenex.terminal.sessions.common.SessionType;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;

public abstract class BaseSession {
    private final SessionType sessionType;
    private final BaseTransport transport;
    private volatile OnSessionStateChangedListener listener;
    private volatile boolean disconnectStarted;
    private volatile String network;

    protected BaseSession(SessionType sessionType, BaseTransport transport) {
        this.sessionType = sessionType;
        this.transport = transport;
        transport.setOnSessionTransportStateChanged(new BaseTransport.StateChangeListener() {
            @Override
            public void onConnected() {
                onConnectProcessingSuccessful();
                notifyOnConnect();
            }

            @Override
            public void onDisconnected() {
                onDisconnectProcessingSuccessful();
                notifyOnDisconnect();
            }

            @Override
            public void onFail(int errorType, int errorCode, String errorMessage) {
                onConnectProcessingFailed(errorType, errorCode, errorMessage);
            }
        });
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public BaseTransport getTransport() {
        return transport;
    }

    public void setOnSessionStateChangedListener(OnSessionStateChangedListener listener) {
        this.listener = listener;
    }

    /** Starts the transport; a transport that throws is reported as a failure. */
    public void connect() {
        disconnectStarted = false;
        try {
            transport.connect();
        } catch (Exception e) {
            onConnectProcessingFailed(0, 0, String.valueOf(e.getMessage()));
        }
    }

    /** Asks the transport to close; the listener's onDisconnect() follows when it has. */
    public void disconnect() {
        disconnectStarted = true;
        try {
            transport.disconnect();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void dispose() {
        transport.dispose();
    }

    public boolean isDisconnectStarted() {
        return disconnectStarted;
    }

    public boolean isConnected() {
        return transport.isConnected();
    }

    /** The network the session was opened on, as the app set it; null when not set. */
    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public ConnectionLogger getConnectionLogger() {
        return transport.getLogger();
    }

    protected void onConnectProcessingSuccessful() {
    }

    protected void onConnectProcessingFailed(int errorType, int errorCode, String errorMessage) {
        notifyFailed(errorType, errorCode, errorMessage);
    }

    protected void onDisconnectProcessingSuccessful() {
    }

    protected void notifyOnConnect() {
        OnSessionStateChangedListener current = listener;
        if (current != null) {
            current.onConnect();
        }
    }

    protected void notifyOnDisconnect() {
        OnSessionStateChangedListener current = listener;
        if (current != null) {
            current.onDisconnect();
        }
    }

    protected void notifyFailed(int errorType, int errorCode, String errorMessage) {
        OnSessionStateChangedListener current = listener;
        if (current != null) {
            current.onFailed(errorType, errorCode, errorMessage);
        }
    }

    protected void notifyOnMetadataUpdate() {
        OnSessionStateChangedListener current = listener;
        if (current != null) {
            current.onMetadataUpdate();
        }
    }

    protected void notifyOnPause() {
        OnSessionStateChangedListener current = listener;
        if (current != null) {
            current.onPause();
        }
    }

    protected void notifyOnResume() {
        OnSessionStateChangedListener current = listener;
        if (current != null) {
            current.onResume();
        }
    }
}

// Replacement for the terminal library that the app's wrappers build on: the connection under a session
// (terminal, SFTP, port forwarding). It reports its state to one StateChangeListener (the session's), on
// whatever thread the subclass reports from.
package com.valmenex.terminal.transport.common.base;

import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;

public abstract class BaseTransport {
    public interface StateChangeListener {
        void onConnected();

        void onDisconnected();

        void onFail(int errorType, int errorCode, String errorMessage);
    }

    private volatile StateChangeListener stateChangeListener;
    private volatile ConnectionLogger logger = new ConnectionLogger();

    public void setOnSessionTransportStateChanged(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public abstract void connect() throws Exception;

    public abstract void disconnect() throws Exception;

    public abstract void dispose();

    public abstract boolean isConnected();

    public ConnectionLogger getLogger() {
        return logger;
    }

    public void setLogger(ConnectionLogger logger) {
        this.logger = logger;
    }

    protected void notifyOnConnected() {
        StateChangeListener listener = stateChangeListener;
        if (listener != null) {
            listener.onConnected();
        }
    }

    protected void notifyOnDisconnected() {
        StateChangeListener listener = stateChangeListener;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    protected void notifyOnFail(int errorType, int errorCode, String errorMessage) {
        StateChangeListener listener = stateChangeListener;
        if (listener != null) {
            listener.onFail(errorType, errorCode, errorMessage);
        }
    }
}

package com.valmenex.termius.libtermius.wrappers;

import com.valmenex.terminal.sessions.common.base.BaseSession;

import app.listeners.OnSessionCreatedListener;

/**
 * The listener of an exec session that runs before a terminal session (mosh-server): only its
 * failure concerns the terminal session's listener; its connect and end do not.
 */
public class ExecListener implements OnSessionCreatedListener {
    private final OnSessionCreatedListener listener;

    public ExecListener(OnSessionCreatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSessionConnected(BaseSession session) {
    }

    @Override
    public void onSessionDisconnected(BaseSession session) {
    }

    @Override
    public void onSessionConnectFailed(int reasonCode) {
        listener.onSessionConnectFailed(reasonCode);
    }
}

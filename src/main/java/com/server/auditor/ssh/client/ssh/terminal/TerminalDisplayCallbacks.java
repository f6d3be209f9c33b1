/*
 * Declares a screen-density getter plus two nested types: an empty marker interface and a
 * content-changed listener.
 */
package com.server.auditor.ssh.client.ssh.terminal;

public interface TerminalDisplayCallbacks {
    float getScaledScreenDensity();

    public interface TerminalMarker {}

    public interface TerminalUpdateListener {
        void onContentChanged();
    }
}

// Replacement for the SSH library core that the app's wrappers call: the state of an SshClient's connection.
// All calls for one client come one at a time on that client's own thread ("ssh-client-<host>").
package com.valmenex.termius.libtermius;

public interface ClientStateListener {
    /** Connected and authenticated; channels may be opened from here on. */
    void onConnected();

    /** The connection closed after onConnected(), or disconnect() was called while still connecting. */
    void onDisconnected();

    /** The connection could not be made; errorType is one of SshClient.ERROR_TYPE_*, errorCode SshClient.ERROR_CODE_*. */
    void onFailed(int errorType, int errorCode, String errorMessage);
}

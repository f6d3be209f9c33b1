// Replacement for the terminal library that the app's wrappers build on: what a session tells the app, on the
// thread its transport reported from.
package com.valmenex.terminal.sessions.common.base;

public interface OnSessionStateChangedListener {
    void onConnect();

    void onDisconnect();

    void onFailed(int errorType, int errorCode, String errorMessage);

    void onMetadataUpdate();

    void onPause();

    void onResume();
}

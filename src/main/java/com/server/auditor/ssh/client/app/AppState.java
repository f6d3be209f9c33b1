package com.server.auditor.ssh.client.app;

import androidx.lifecycle.e0_2;

/**
 * The app state that the keychain and known-hosts screens read: the plan and the sync state. It asks
 * the app's one settings storage, so it always answers what the settings and sync code last stored.
 */
public final class AppState {

    private static final AppState INSTANCE = new AppState();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isProMode() {
        return TermiusStorage.getInstance().isProMode();
    }

    public boolean isSyncEnabled() {
        return TermiusStorage.getInstance().isSyncEnabled();
    }

    /** True while a sync runs, as it changes. */
    public e0_2<Boolean> getSyncInProgress() {
        return TermiusStorage.getInstance().getSyncInProgress();
    }
}

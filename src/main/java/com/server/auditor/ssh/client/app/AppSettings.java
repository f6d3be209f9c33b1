package com.server.auditor.ssh.client.app;

import app.di.InsensitiveKeyValueRepository;
import storage.KeyValueStorage;

/**
 * The settings that the identity editor and the suggestions list read, handed on to the app's one
 * storage (TermiusStorage).
 */
public final class AppSettings {

    static final String KEY_LOCAL_DISCOVERY = "local_discovery";

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private static AppStorage storage() {
        return AppStorage.getInstance();
    }

    public KeyValueStorage getKeyValueStorage() {
        return storage().getKeyValueStorage();
    }

    public InsensitiveKeyValueRepository getInsensitiveKeyValueRepository() {
        return storage().getInsensitiveKeyValueRepository();
    }

    public boolean isTeamSyncEnabled() {
        return storage().isTeamAccount() && storage().isSyncEnabled();
    }

    public boolean isSecureWindowEnabled() {
        return storage().isSecureScreenEnabled();
    }

    /** Whether the suggestions list looks for hosts on the local network (on unless turned off). */
    public boolean isLocalDiscoveryEnabled() {
        return getInsensitiveKeyValueRepository().getBoolean(KEY_LOCAL_DISCOVERY, true);
    }
}

package com.server.auditor.ssh.client.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.di.InsensitiveKeyValueRepository;
import storage.EncryptedKeyValueStorage;

/**
 * The app's settings and account state under the name most screens reach it by: the same instance
 * as TermiusStorage.getInstance(), with the settings and account questions those screens ask.
 */
public class AppStorage extends TermiusStorage {

    static final String KEY_SECURE_SCREEN = "secure_screen";
    static final String KEY_ACTIVE_SESSION_HOTKEY = "active_session_hotkey";
    static final String KEY_SERIAL_CONSOLE = "serial_console";
    static final String KEY_THEME = "theme";
    static final String KEY_HISTORY_CHANGED_AT = "history_changed_at";

    /** The storage of the running application: the one TermiusStorage instance. */
    public static AppStorage getInstance() {
        return (AppStorage) TermiusStorage.getInstance();
    }

    AppStorage(Context context) {
        super(context);
    }

    public InsensitiveKeyValueRepository getAccountRepository() {
        return getInsensitiveKeyValueRepository();
    }

    public EncryptedKeyValueStorage getEncryptedStorage() {
        return getKeyValueStorage();
    }

    /** The signed-in user's id, or null before the account sync stored one. */
    public Integer getUserId() {
        InsensitiveKeyValueRepository repository = getInsensitiveKeyValueRepository();
        return repository.contains(KEY_USER_ID) ? repository.getInt(KEY_USER_ID, 0) : null;
    }

    public Integer getLocalAccountId() {
        return getUserId();
    }

    public boolean isFreeTier() {
        return getInsensitiveKeyValueRepository().getBoolean(KEY_FREE_ACCOUNT, false);
    }

    public boolean isPaid() {
        return hasPremiumFeatures();
    }

    /** Vault actions need a signed-in account whose vault is unlocked. */
    public boolean isRestricted() {
        return !isLoggedIn() || !isSessionActive();
    }

    public boolean isSyncAvailable() {
        return isSyncEnabled();
    }

    public boolean isCloudEnabled() {
        return isSyncEnabled();
    }

    /** Shared hosts are written back only with the permission to edit shared entities. */
    public boolean shouldSaveConnection() {
        return hasSharedKeyEditRights();
    }

    /** Whether screens that show secrets keep themselves out of screenshots (FLAG_SECURE). */
    public boolean isSecureScreenEnabled() {
        return getInsensitiveKeyValueRepository().getBoolean(KEY_SECURE_SCREEN, false);
    }

    public boolean isSecureFlagEnabled() {
        return isSecureScreenEnabled();
    }

    public boolean shouldSecureScreen() {
        return isSecureScreenEnabled();
    }

    /** Ctrl+0 switches to the active session unless the setting was turned off. */
    public boolean isActiveSessionHotkeyEnabled() {
        return getInsensitiveKeyValueRepository().getBoolean(KEY_ACTIVE_SESSION_HOTKEY, true);
    }

    public boolean isSerialConsoleEnabled() {
        return getInsensitiveKeyValueRepository().getBoolean(KEY_SERIAL_CONSOLE, false);
    }

    public void saveTheme(String theme) {
        getInsensitiveKeyValueRepository().edit().putString(KEY_THEME, theme).apply();
        applyTheme(theme);
    }

    /** The app's theme: the one picked in the settings ("Light" or "Dark"), the system's while none was picked. */
    static void applyTheme(String theme) {
        AppCompatDelegate.setDefaultNightMode(theme == null ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                : "Dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Records when the connection history last changed, for the next sync to pick it up. */
    public void notifyLorreRexChanged() {
        getInsensitiveKeyValueRepository().edit().putLong(KEY_HISTORY_CHANGED_AT, System.currentTimeMillis()).apply();
    }
}

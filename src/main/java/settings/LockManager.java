package settings;

import app.di.InsensitiveKeyValueRepository;

import kotlin.jvm.functions.Function0;

/**
 * A lock switch kept in the settings store. It locks only while the app lock itself is on, which
 * isAppLockEnabled is asked each time.
 */
public class LockManager {

    private static final String KEY_LOCK_ENABLED = "debug_lock_enabled";

    private final InsensitiveKeyValueRepository repository;
    private final Function0<Boolean> isAppLockEnabled;

    public LockManager(InsensitiveKeyValueRepository repository, Function0<Boolean> isAppLockEnabled) {
        this.repository = repository;
        this.isAppLockEnabled = isAppLockEnabled;
    }

    public boolean isLocked() {
        return Boolean.TRUE.equals(isAppLockEnabled.invoke()) && repository.getBoolean(KEY_LOCK_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        repository.edit().putBoolean(KEY_LOCK_ENABLED, enabled).apply();
    }
}

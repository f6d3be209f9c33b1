package preferences;

import app.di.InsensitiveKeyValueRepository;

/** One on/off developer flag of the debug panel, kept in the settings store (off by default). */
public class PreferenceHelper {

    private static final String KEY_ENABLED = "debug_storage_flag";

    private final InsensitiveKeyValueRepository repository;

    public PreferenceHelper(InsensitiveKeyValueRepository repository) {
        this.repository = repository;
    }

    public boolean isEnabled() {
        return repository.getBoolean(KEY_ENABLED, false);
    }

    public void enable() {
        repository.edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public void disable() {
        repository.edit().putBoolean(KEY_ENABLED, false).apply();
    }
}

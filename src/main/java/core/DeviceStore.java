package core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.di.InsensitiveKeyValueRepository;
import kotlinx.serialization.json.Json;

/**
 * Constructed by ServiceModule. Remembers, in the key-value repository, the ids of the in-app
 * messages that have been shown.
 */
public final class DeviceStore {

    private static final String KEY_SHOWN_MESSAGES = "shown_in_app_message_ids";

    private final InsensitiveKeyValueRepository repository;
    private final Json json;

    public DeviceStore(InsensitiveKeyValueRepository repository, Json json) {
        this.repository = repository;
        this.json = json;
    }

    public void onMessageShown(int id) {
        Set<String> shown = new HashSet<>(repository.getStringSet(KEY_SHOWN_MESSAGES, Collections.emptySet()));
        if (shown.add(String.valueOf(id))) {
            repository.edit().putStringSet(KEY_SHOWN_MESSAGES, shown).apply();
        }
    }
}

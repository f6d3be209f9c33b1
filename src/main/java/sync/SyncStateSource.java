package sync;

import app.di.InsensitiveKeyValueRepository;
import kotlinx.serialization.json.Json;

/**
 * Constructed by ServiceModule; holds the key-value repository and JSON it is given.
 */
public final class SyncStateSource {

    private final InsensitiveKeyValueRepository repository;
    private final Json json;

    public SyncStateSource(InsensitiveKeyValueRepository repository, Json json) {
        this.repository = repository;
        this.json = json;
    }
}

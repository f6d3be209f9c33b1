package account;

import app.di.InsensitiveKeyValueRepository;
import kotlinx.serialization.json.Json;

/**
 * The plain key-value repository together with the JSON format that the values kept in it as JSON
 * (account settings, notifications) are written in.
 */
public final class KeyValueRepositoryBundle {

    private final InsensitiveKeyValueRepository repository;
    private final Json json;

    public KeyValueRepositoryBundle(InsensitiveKeyValueRepository repository, Json json) {
        this.repository = repository;
        this.json = json;
    }

    public InsensitiveKeyValueRepository getRepository() {
        return repository;
    }

    public Json getJson() {
        return json;
    }
}

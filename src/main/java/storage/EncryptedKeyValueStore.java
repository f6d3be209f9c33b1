package storage;

import app.di.InsensitiveKeyValueRepository;
import kotlinx.serialization.json.Json;

/**
 * The encrypted store that sign-up hands on, with the JSON format its values are written in.
 */
public class EncryptedKeyValueStore extends KeyValueStorage {

    private final Json json;

    public EncryptedKeyValueStore(Json json, InsensitiveKeyValueRepository repository) {
        super(repository);
        this.json = json;
    }

    public Json getJson() {
        return json;
    }
}

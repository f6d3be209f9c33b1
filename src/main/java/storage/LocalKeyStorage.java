package storage;

import app.di.InsensitiveKeyValueRepository;

/**
 * The encrypted store of this device's own keys (the vault sharing keys), kept in the given
 * repository.
 */
public class LocalKeyStorage extends KeyValueStorage {

    public LocalKeyStorage(InsensitiveKeyValueRepository repository) {
        super(repository);
    }
}

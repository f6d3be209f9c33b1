package team;

import app.di.InsensitiveKeyValueRepository;

/**
 * Constructed by ServiceModule; holds the key-value repository it is given.
 */
public final class IdMapper {

    private final InsensitiveKeyValueRepository repository;

    public IdMapper(InsensitiveKeyValueRepository repository) {
        this.repository = repository;
    }
}

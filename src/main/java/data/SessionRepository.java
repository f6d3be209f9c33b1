package data;

import app.di.InsensitiveKeyValueRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructed by ServiceModule; holds the key-value repository and dispatcher it is given.
 */
public final class SessionRepository {

    private final InsensitiveKeyValueRepository repository;
    private final CoroutineDispatcher dispatcher;

    public SessionRepository(InsensitiveKeyValueRepository repository, CoroutineDispatcher dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}

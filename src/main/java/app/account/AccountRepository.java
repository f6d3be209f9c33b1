package app.account;

import concurrency.Dispatcher;
import app.di.InsensitiveKeyValueRepository;

public final class AccountRepository {

    public static final Companion Companion = new Companion();

    private final InsensitiveKeyValueRepository repository;
    private final Dispatcher ioDispatcher;

    /**
     * Keeps the key-value repository and dispatcher passed in; both fields are final and never
     * replaced.
     */
    public AccountRepository(
            InsensitiveKeyValueRepository insensitiveKeyValueRepository, Dispatcher ioDispatcher) {
        this.repository = insensitiveKeyValueRepository;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * Contains companion for [AccountRepository]
     */
    public static final class Companion {

        private Companion() {}

    }

}

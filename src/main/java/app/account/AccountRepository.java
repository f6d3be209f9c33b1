/*
 * Holds an insensitive key-value repository and a coroutine dispatcher passed in by the caller.
 * The constructor only stores them in final fields.
 */
package app.account;

import kotlinx.coroutines.CoroutineDispatcher;
import app.di.InsensitiveKeyValueRepository;

public final class AccountRepository {

    public static final Companion Companion = new Companion();

    private final InsensitiveKeyValueRepository repository;
    private final CoroutineDispatcher ioDispatcher;

    public AccountRepository(
            InsensitiveKeyValueRepository insensitiveKeyValueRepository, CoroutineDispatcher ioDispatcher) {
        this.repository = insensitiveKeyValueRepository;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * Contains companion for [AccountRepository]
     */
    public static final class Companion {

        /**
         * With a private constructor, the static Companion field is the only instance of this
         * class.
         */
        private Companion() {}

    }

}

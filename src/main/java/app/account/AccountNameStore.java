/*
 * Reads the account full name stored under a fixed key in an insensitive key-value repository. It
 * returns an empty string, never null, when nothing is stored.
 */
package app.account;

import app.di.InsensitiveKeyValueRepository;

public final class AccountNameStore {

    public static final Companion Companion = new Companion();

    private final InsensitiveKeyValueRepository repository;

    public AccountNameStore(InsensitiveKeyValueRepository insensitiveKeyValueRepository) {
        repository = insensitiveKeyValueRepository;
    }

    public final String getAccountFullName() {
        String string = repository.getString("KEY_ACCOUNT_FULL_NAME", null);
        // A missing value comes back as the null default and becomes "", so callers need no null
        // check.
        return string == null ? "" : string;
    }

    /**
     * Contains companion for [AccountNameStore]
     */
    public static final class Companion {

        private Companion() {}

    }
}

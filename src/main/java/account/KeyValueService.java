package account;

import app.di.InsensitiveKeyValueRepository;

/**
 * Tells whether the account's vault features (the vault selector) can be offered: they can once an
 * account has been stored by the account sync (its user type is known). The answer is read from
 * the repository on creation and again on each refresh.
 */
public final class KeyValueService {

    static final String KEY_USER_TYPE = "key_account_user_type";

    private final InsensitiveKeyValueRepository repository;
    private volatile boolean available;

    public KeyValueService(InsensitiveKeyValueRepository repository) {
        this.repository = repository;
        refresh();
    }

    public boolean isAvailable() {
        return available;
    }

    public void refresh() {
        String userType = repository.getString(KEY_USER_TYPE, "");
        available = userType != null && !userType.isEmpty();
    }
}

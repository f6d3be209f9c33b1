package profile;

import account.AccountStorage;
import remote.StorageSource;

/**
 * Constructed by ServiceModule; holds the storage source and account storage it is given.
 */
public final class AccountSyncSource {

    private final StorageSource storageSource;
    private final AccountStorage accountStorage;

    public AccountSyncSource(StorageSource storageSource, AccountStorage accountStorage) {
        this.storageSource = storageSource;
        this.accountStorage = accountStorage;
    }
}

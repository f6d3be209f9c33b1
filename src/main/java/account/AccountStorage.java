package account;

import com.server.auditor.ssh.client.app.TermiusStorage;

import storage.KeyValueStorage;

/**
 * Constructed by ServiceModule (and by the sign-in screen with no arguments, which takes the
 * app's own storages); holds the encrypted key-value storage and the app storage it is given.
 */
public final class AccountStorage {

    private final KeyValueStorage keyValueStorage;
    private final TermiusStorage termiusStorage;

    public AccountStorage(KeyValueStorage keyValueStorage, TermiusStorage termiusStorage) {
        this.keyValueStorage = keyValueStorage;
        this.termiusStorage = termiusStorage;
    }

    public AccountStorage() {
        this(TermiusStorage.getInstance().getKeyValueStorage(), TermiusStorage.getInstance());
    }

    /** Unlocks the signed-in session once a sign-in stored the user's encryption key; whether it is unlocked. */
    public boolean unlock() {
        // A sign-in has just stored a good API key.
        termiusStorage.setApiKeyRefused(false);
        termiusStorage.refreshSession();
        return termiusStorage.isSessionActive();
    }
}

package keys;

import com.server.auditor.ssh.client.app.TermiusStorage;

import app.di.InsensitiveKeyValueRepository;
import storage.KeyValueStorage;

/** The app's settings and key-value store as a vault move names the moved entities with them. */
public final class KeyStorage {
    private final InsensitiveKeyValueRepository preferences;

    public KeyStorage(InsensitiveKeyValueRepository preferences) {
        this.preferences = preferences;
    }

    public KeyValueStorage getKeyValueStorage() {
        return TermiusStorage.getInstance().getKeyValueStorage();
    }
}

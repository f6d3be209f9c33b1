package app.common;

import com.server.auditor.ssh.client.app.TermiusStorage;

/** Whether changes can be synced now: only with a signed-in account. */
public final class SyncAvailability {
    private SyncAvailability() {
    }

    public static boolean isAvailable() {
        return TermiusStorage.getInstance().isUserLoggedIn();
    }
}

/*
 * Keeps the sync API client, the account storage and the app storage that its constructor
 * receives, in final fields fixed for the object's lifetime.
 */
package profile;

import account.AccountStorage;
import account.SyncCoordinatorApiClient;
import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * Constructed by ServiceModule; holds what it is given.
 */
public final class SyncCoordinator {

    private final SyncCoordinatorApiClient apiClient;
    private final AccountStorage accountStorage;
    private final TermiusStorage termiusStorage;

    /**
     * The arguments are stored as passed, with no null checks.
     */
    public SyncCoordinator(SyncCoordinatorApiClient apiClient, AccountStorage accountStorage, TermiusStorage termiusStorage) {
        this.apiClient = apiClient;
        this.accountStorage = accountStorage;
        this.termiusStorage = termiusStorage;
    }
}

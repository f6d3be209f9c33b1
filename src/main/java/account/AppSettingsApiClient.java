package account;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructed by ServiceModule; holds the API client factory and the dispatcher it is given.
 */
public final class AppSettingsApiClient {

    private final SyncRestApiClientFactory factory;
    private final CoroutineDispatcher dispatcher;

    public AppSettingsApiClient(SyncRestApiClientFactory factory, CoroutineDispatcher dispatcher) {
        this.factory = factory;
        this.dispatcher = dispatcher;
    }
}

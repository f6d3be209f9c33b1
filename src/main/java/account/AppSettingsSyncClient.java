package account;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructed by ServiceModule; holds the API client factory and the dispatcher it is given.
 */
public final class AppSettingsSyncClient {

    private final SyncRestApiClientFactory factory;
    private final CoroutineDispatcher dispatcher;

    public AppSettingsSyncClient(SyncRestApiClientFactory factory, CoroutineDispatcher dispatcher) {
        this.factory = factory;
        this.dispatcher = dispatcher;
    }
}

package account;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructed by ServiceModule; holds the API client factory and the dispatcher it is given.
 */
public final class ClientInfoApiClient {

    private final SyncRestApiClientFactory factory;
    private final CoroutineDispatcher dispatcher;

    public ClientInfoApiClient(SyncRestApiClientFactory factory, CoroutineDispatcher dispatcher) {
        this.factory = factory;
        this.dispatcher = dispatcher;
    }
}

package remote;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Constructed by ServiceModule; holds the API client factory and the dispatcher it is given.
 */
public final class DeviceRegistry {

    private final SyncRestApiClientFactory factory;
    private final CoroutineDispatcher dispatcher;

    public DeviceRegistry(SyncRestApiClientFactory factory, CoroutineDispatcher dispatcher) {
        this.factory = factory;
        this.dispatcher = dispatcher;
    }
}

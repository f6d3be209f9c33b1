package account;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

/**
 * Constructed by ServiceModule; holds the API client factory, the dispatcher and the JSON it is given.
 */
public final class AccountSyncClient {

    private final SyncRestApiClientFactory factory;
    private final CoroutineDispatcher dispatcher;
    private final Json json;

    public AccountSyncClient(SyncRestApiClientFactory factory, CoroutineDispatcher dispatcher, Json json) {
        this.factory = factory;
        this.dispatcher = dispatcher;
        this.json = json;
    }
}

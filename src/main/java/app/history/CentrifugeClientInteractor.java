package app.history;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import app.di.InsensitiveKeyValueRepository;
import auth.HostsSyncSource;
import data.KeyValueSource;
import data.LocalSessionSource;
import data.LocalSyncSource;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.Json;

/**
 * Constructed by ServiceModule. The realtime (presence) connection of a team account: the app's
 * API server has no realtime channel, so connecting asks the sync helper for the team's members
 * once, and disconnecting only marks the connection closed.
 */
public final class CentrifugeClientInteractor {

    private final HostsSyncSource hostsSyncSource;
    private final KeyValueSource keyValueSource;
    private final LocalSyncSource localSyncSource;
    private final LocalSessionSource localSessionSource;
    private final InsensitiveKeyValueRepository keyValueRepository;
    private final SyncServiceHelper helper;
    private final ExecutorCoroutineDispatcher dispatcher;
    private final Json json;
    private volatile boolean connected;

    public CentrifugeClientInteractor(HostsSyncSource hostsSyncSource, KeyValueSource keyValueSource,
                                      LocalSyncSource localSyncSource, LocalSessionSource localSessionSource,
                                      InsensitiveKeyValueRepository keyValueRepository, SyncServiceHelper helper,
                                      ExecutorCoroutineDispatcher dispatcher, Json json) {
        this.hostsSyncSource = hostsSyncSource;
        this.keyValueSource = keyValueSource;
        this.localSyncSource = localSyncSource;
        this.localSessionSource = localSessionSource;
        this.keyValueRepository = keyValueRepository;
        this.helper = helper;
        this.dispatcher = dispatcher;
        this.json = json;
    }

    public void connect() {
        if (!connected) {
            connected = true;
            helper.requestTeamMembersList(true);
        }
    }

    public void disconnect() {
        connected = false;
    }
}

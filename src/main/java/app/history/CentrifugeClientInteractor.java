package app.history;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import app.di.InsensitiveKeyValueRepository;
import auth.HostsSyncSource;
import data.KeyValueSource;
import data.LocalSessionSource;
import data.LocalSyncSource;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.Json;

/**
 * Constructed by ServiceModule. The realtime (presence) connection of a team account: the app's
 * API server has no realtime channel, so connecting asks the sync helper for the team's members
 * once and hands those who have joined to the hosts sync source (the settings' "team online"), and
 * disconnecting only marks the connection closed.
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
            helper.requestTeamMembersList(true, members -> {
                // The members who have joined count as online; invites wait to be accepted.
                List<JsonElement> online = new ArrayList<>();
                for (JsonElement member : members) {
                    if ("active".equals(((JsonPrimitive) ((JsonObject) member).get("status")).getContent())) online.add(member);
                }
                hostsSyncSource.setOnlineMembers(online);
                return Unit.INSTANCE;
            });
        }
    }

    public void disconnect() {
        connected = false;
    }
}

/*
 * Loads the connection history off the main thread as an AndroidX AsyncTaskLoader. It picks the
 * repository query by the sync setting and converts the stored ConnectionEntity rows to UsedHost
 * items through UsedHostMapper.
 */
package history;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.models.UsedHost;
import com.valmenex.termius.libtermius.wrappers.SessionManager;

import java.util.List;

import app.database.ConnectionEntity;
import app.lorrerex.LastConnectionRepository;

/**
 * Loads the past connections for the logs list, newest first as the repository gives them: all
 * stored connections while sync is on (the synced history), only the recent local ones otherwise.
 */
public class HistoryLoader extends AsyncTaskLoader<List<UsedHost>> {

    private final TermiusStorage storage;
    private final LastConnectionRepository connectionRepository;
    private final HostsDBAdapter hostsStorage;
    private final SessionManager sessionManager;

    public HistoryLoader(Context context, TermiusStorage storage,
            LastConnectionRepository connectionRepository, HostsDBAdapter hostsStorage,
            SessionManager sessionManager) {
        super(context);
        this.storage = storage;
        this.connectionRepository = connectionRepository;
        this.hostsStorage = hostsStorage;
        this.sessionManager = sessionManager;
    }

    @Override
    protected void onStartLoading() {
        // No result is cached, so every start of the loader runs a fresh query instead of
        // delivering an earlier list.
        forceLoad();
    }

    @Override
    public List<UsedHost> loadInBackground() {
        // The blocking repository calls are fine here because loadInBackground runs on the
        // loader's worker thread. The sync flag is read on each load, so turning sync on or off
        // changes the next result.
        List<ConnectionEntity> connections = storage.isSyncEnabled()
                ? connectionRepository.getAllConnectionsBlocking()
                : connectionRepository.getRecentConnectionsBlocking();
        return UsedHostMapper.Companion.toUsedHosts(connections);
    }
}

/*
 * Carries out the actions chosen on history rows. It starts terminal sessions, hands connections
 * to a listener, and deletes history entries by id. Batch deletion goes through onIdsSelected:
 * each id is finished in the last-connection repository. When sync is off, the other records with
 * the same key are finished too. It then posts a HistoryChangedEvent so open screens reload, and
 * starts a full history sync.
 */
package history;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.connections.Connection;

import app.database.ConnectionEntity;
import app.lorrerex.LastConnectionRepository;
import app.common.EventBus;
import app.di.AppComponents;
import app.ui.connections.ConnectionActionListener;
import app.ui.connections.IdSelectionListener;

public class HistoryActionsHandler implements IdSelectionListener {

    public interface HistoryActionsListener {

    }

    private final Context context;
    private final ConnectionActionListener syncListener;
    private final HistoryActionsListener listener;

    public void addToHost(Connection connection) {
        syncListener.onConnectionDeleted(connection);
    }

    public void startSession(Connection connection) {
        TerminalConnectionManager.enqueueStartTerminalSession(connection);
    }

    public HistoryActionsHandler(Context context, ConnectionActionListener syncListener,
            HistoryActionsListener listener) {
        this.context = context;
        this.syncListener = syncListener;
        this.listener = listener;
    }

    /**
     * Reads the repository with blocking calls, so it must not run on the main thread if those
     * reads are slow; finishing is asynchronous.
     */
    private void deleteHistoryEntry(long id) {
        LastConnectionRepository repository = LastConnectionRepository.Companion.getInstance();

        ConnectionEntity connection = repository.findConnectionByIdBlocking(id);
        // Ids with no stored connection are skipped quietly, so stale selections do not abort the
        // batch.
        if (connection == null) {
            return;
        }

        repository.finishLastConnectionAsync(connection);
        // Without sync the logs list a key's newest record only: the entry stands for all the key's records.
        if (!TermiusStorage.getInstance().isSyncEnabled()) {
            for (ConnectionEntity older : repository.getAllConnectionsBlocking()) {
                if (older.getKey().equals(connection.getKey())) {
                    repository.finishLastConnectionAsync(older);
                }
            }
        }
    }

    /**
     * Single-id selection has no effect here; only the batch path deletes.
     */
    @Override
    public void onIdSelected(long id) {

    }

    @Override
    public void onIdsSelected(long[] ids, boolean finishMode) {
        for (long id : ids) {
            deleteHistoryEntry(id);
        }

        // The event and the sync run once, after the whole batch, not once per id.
        EventBus.getInstance().post(new HistoryChangedEvent());
        AppComponents.get().getHistoryRepository().startFullSync();
    }
}

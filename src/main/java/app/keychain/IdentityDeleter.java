/*
 * Deletes identities whose ids arrive through the IdSelectionListener callbacks. For an id array,
 * it looks each identity up in the database adapter and deletes it through the API adapter. The
 * sync variant instead reports to a SyncActionListener where each identity is stored, then hands
 * its id to IdentityManager. Both array paths end by starting one full sync. A single id is
 * resolved through the injected interactor and passed to the subclass's deleteIdentity.
 */
package app.keychain;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;

import app.account.HistoryDeletedItemLastIdInteractor;
import analytics.AnalyticsEvents;
import app.di.AppComponents;
import np.IdentityManager;
import app.ui.connections.IdSelectionListener;

public abstract class IdentityDeleter implements IdSelectionListener {
    private final IdentityApiAdapter apiAdapter;
    private final IdentityDBAdapter dbAdapter;
    private final HistoryDeletedItemLastIdInteractor repository;

    protected IdentityDeleter(IdentityApiAdapter identityApiAdapter, HistoryDeletedItemLastIdInteractor historyDeletedItemLastIdInteractor, IdentityDBAdapter identityDBAdapter) {
        this.repository = historyDeletedItemLastIdInteractor;
        this.apiAdapter = identityApiAdapter;
        this.dbAdapter = identityDBAdapter;
    }

    private void notifySyncTarget(Long localId, SyncActionListener syncActionListener) {
        // Reports nothing when the identity can't be found by its local id.
        if (AppComponents.getInstance().getIdentityAdapter().getItemByLocalId(localId) == null) {
            return;
        }
        // The sync-identities preference counts as on when unset, so the default report is CLOUD.
        boolean syncIdentities = TermiusStorage.getInstance().getPreferences().getBoolean(TermiusApplication.getAppContext().getString(R.string.settings_key_sync_identities), true);
        AnalyticsEvents.EntityType entityType = AnalyticsEvents.EntityType.IDENTITY;
        if (syncIdentities) {
            syncActionListener.onSyncChosen(AnalyticsEvents.StorageLocation.CLOUD, entityType);
        } else {
            syncActionListener.onSyncChosen(AnalyticsEvents.StorageLocation.LOCAL, entityType);
        }
    }

    @Override // app.ui.connections.IdSelectionListener
    public void onIdsSelected(long[] ids, boolean selected) {
        for (long id : ids) {
            // Entries of -1 are skipped; the selected flag is not read.
            if (id != -1) {
                this.apiAdapter.deleteItem(this.dbAdapter.getItemByLocalId(id));
            }
        }
        // Runs once after the loop, even when the array is empty or every entry was -1.
        AppComponents.getInstance().getSyncManager().startFullSync();
    }

    public abstract void deleteIdentity(Identity identity);

    @Override // app.ui.connections.IdSelectionListener
    public void onIdSelected(long id) {
        deleteIdentity(this.repository.getIdentity(id));
    }

    void deleteItemsWithSync(long[] ids, SyncActionListener syncActionListener) {
        for (long id : ids) {
            if (id != -1) {
                // Reported before the delete call, since notifySyncTarget has to look the identity
                // up first.
                notifySyncTarget(Long.valueOf(id), syncActionListener);
                IdentityManager.companion.deleteIdentity(id);
            }
        }
        AppComponents.getInstance().getSyncManager().startFullSync();
    }
}

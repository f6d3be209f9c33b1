/*
 * Forwards messages and host openings to the view, and deletes selected known hosts through the
 * API adapter. After a deletion it refreshes the view and starts a full sync.
 */
package app.hosts;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter;

import app.di.AppComponents;

public class KnownHostsPresenter {

    private final View2 view;
    private KnownHostsDBAdapter dbAdapter;
    private KnownHostsApiAdapter apiAdapter;

    public void showMessage(String s) {
        view.showMessage(s);
    }

    public void openHost(KnownHost host) {
        view.openHost(host);
    }

    public interface View2 {
        public void onDataChanged();

        public void showMessage(String s);

        public void openHost(KnownHost host);
    }

    public KnownHostsPresenter(View2 view) {
        this.view = view;
        // Both adapters come from the AppComponents singleton, once, when the presenter is
        // created.
        dbAdapter = AppComponents.getInstance().getKnownHostsDBAdapter();
        apiAdapter = AppComponents.getInstance().getKnownHostsApiAdapter();
    }

    /**
     * Loads each local id from the database and hands the model to the API adapter for deletion.
     * The view is refreshed once after the loop, then a full sync starts. An empty array deletes
     * nothing but still refreshes and syncs, and a repeated id is processed twice.
     */
    public void deleteHosts(long[] selected) {
        for (long id : selected) {
            KnownHostsDBModel model = dbAdapter.getItemByLocalId(id);
            apiAdapter.deleteItem(model);
        }
        view.onDataChanged();
        AppComponents.getInstance().getSyncManager().startFullSync();
    }
}

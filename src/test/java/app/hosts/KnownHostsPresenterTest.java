/*
 * Adds two known hosts through KnownHostsDBAdapter and builds a KnownHostsPresenter whose
 * anonymous view only counts onDataChanged calls. It then deletes one id through the presenter.
 * The checks are that exactly one refresh was reported and that the not-deleted list shrank by one
 * while keeping the other row.
 */
package app.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.models.KnownHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: a trusted host key is listed, and deleting it from the known hosts screen takes it off the list. */
@RunWith(RobolectricTestRunner.class)
public class KnownHostsPresenterTest {

    @Test
    public void aDeletedKnownHostLeavesTheList() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        KnownHostsDBAdapter knownHosts = new KnownHostsDBAdapter();
        // The counts are taken relative to the rows present beforehand, so earlier rows in the
        // database do not break the size checks.
        int before = knownHosts.getItemListWhichNotDeleted().size();
        long kept = knownHosts.postItem(new KnownHostsDBModel("git.example.org", "ssh-ed25519 AAAAkept"));
        long gone = knownHosts.postItem(new KnownHostsDBModel("old.example.org", "ssh-rsa AAAAgone"));
        assertEquals(before + 2, knownHosts.getItemListWhichNotDeleted().size());
        // A one-element array lets the anonymous view below increment the count, since a captured
        // local must be effectively final.
        int[] refreshed = {0};
        KnownHostsPresenter presenter = new KnownHostsPresenter(new KnownHostsPresenter.View2() {
            @Override public void onDataChanged() { refreshed[0]++; }
            @Override public void showMessage(String s) { }
            @Override public void openHost(KnownHost host) { }
        });

        // Only the id of "old.example.org" is passed, so the "git.example.org" row must survive.
        presenter.deleteHosts(new long[]{gone});

        // One delete call must notify the view exactly once.
        assertEquals(1, refreshed[0]);
        assertEquals(before + 1, knownHosts.getItemListWhichNotDeleted().size());
        assertTrue(knownHosts.getItemListWhichNotDeleted().stream().anyMatch(host -> host.getIdInDatabase() == kept));
        assertTrue(knownHosts.getItemListWhichNotDeleted().stream().noneMatch(host -> host.getIdInDatabase() == gone));
    }
}

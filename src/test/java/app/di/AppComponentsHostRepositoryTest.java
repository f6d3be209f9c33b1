package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import np.HostManager;

/** The saved hosts as the lists and dialogs reach them through the app components. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentsHostRepositoryTest {

    @Test
    public void aSavedHostIsFoundByItsIdAndShownByItsAddressWhenItHasNoLabel() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // The empty first argument leaves the host with no label, so the display name below must
        // come from the address.
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("", "10.0.0.7"));
        AppComponents components = AppComponents.getInstance();

        Host host = components.getHostDao().findById(hostId);

        assertEquals(hostId, host.getId());
        assertEquals("10.0.0.7", HostManager.getDisplayName(host));
        assertTrue(components.getHostRepository().getItemListWhichNotDeleted().stream()
                .anyMatch(listed -> listed.getId() == hostId));
        // The id one past the new row has no host behind it, so the connection repository is
        // expected to return null.
        assertNull(components.getConnectionRepository().getHostById(hostId + 1));
    }
}

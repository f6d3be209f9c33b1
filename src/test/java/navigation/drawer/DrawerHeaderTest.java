/*
 * Checks the drawer's account header for a signed-in account on the free plan, then its bell once
 * the plan turns paid. A saved API key and a stored user type of "Free" set up the account before
 * the app is started through StartProgram. The header then shows the email and hides the bell.
 * Turning pro mode on and forcing a message reload makes the bell visible, and clicking it adds a
 * "Notifications" node to the UI tree.
 */
package navigation.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;

import apikey.ApiKeyRepository;
import app.di.ServiceModule;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.NotificationsInteractor;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 54: the drawer's account header of a signed-in free account, and its bell (paid only) opening the notifications. */
@RunWith(RobolectricTestRunner.class)
public class DrawerHeaderTest {

    /**
     * Because this runs both before and after each test, the UI tree and the storage singleton are
     * cleared on both sides, and a test neither inherits nor leaves behind account state.
     */
    @Before
    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        // The storage singleton keeps this test's account and plan state: the next test starts on a fresh one.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    @Test
    public void theFreeAccountsHeaderShowsItsNameAndThePaidBellOpensTheNotifications() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), new ApiKey("ada@example.com", "key"));
        storage.getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Free").commit();

        Activity activity = StartProgram.start();
        // The header is found as the parent of the starter badge view.
        View header = ((View) activity.findViewById(R.id.starter_badge).getParent());
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("ada@example.com", ((TextView) header.findViewById(R.id.email)).getText().toString());
        View bell = header.findViewById(R.id.notification_bell);
        // While the plan is free, the bell stays gone.
        assertEquals(View.GONE, bell.getVisibility());

        storage.setProMode(true);
        NotificationsInteractor notifications = ServiceModule.getSessionNavigator();
        notifications.setForceReload(true);
        notifications.reloadMessages();
        app.keychain.KeychainSteps.waitFor(() -> bell.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bell.getVisibility());
        // There is no Notifications node before the click, so the one found afterwards comes from
        // the bell.
        assertNull(UiTree.find("Notifications"));
        bell.performClick();
        // settle lets the click's result run before the tree is searched.
        StartProgram.settle();
        assertNotNull(UiTree.find("Notifications"));
    }
}

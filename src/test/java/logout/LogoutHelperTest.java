/*
 * Checks that LogoutHelper.logout signs the account out. A saved API key and a user id make the
 * storage report a logged-in user; after logout it reports logged out, with no current API key and
 * no local account id. Before each test the storage singleton's static field is reset by
 * reflection, so getInstance builds a new one.
 */
package logout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import apikey.ApiKeyRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FORCE_LOGOUT intent's logout: the account's key and flags go, so the login flow follows. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {

    /** The storage singleton outlives each test's application: start from this test's one. */
    @Before
    public void forgetTheStorageOfEarlierTests() throws Exception {
        // The field is private, so setAccessible is needed before null can be written to it.
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void forcedLogout_forgetsTheApiKeyAndTheAccount() {
        Context context = RuntimeEnvironment.getApplication();
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), new ApiKey("ada@example.com", "secret-key"));
        storage.setUserId(42);
        // Guards the precondition; without it, the later assertFalse could pass even if logout did
        // nothing.
        assertTrue(storage.isUserLoggedIn());

        LogoutHelper.logout(context);

        assertFalse(storage.isUserLoggedIn());
        assertNull(ApiKeyRepository.INSTANCE.getCurrent());
        // The local account id is read from the app storage singleton, a different store from the
        // one the key was saved to.
        assertNull(AppStorage.getInstance().getLocalAccountId());
    }
}

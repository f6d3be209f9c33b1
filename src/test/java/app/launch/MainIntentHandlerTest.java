/*
 * Tests how the main activity handles intents the system hands it, using the started program's
 * session service and settle step. One test launches it with the quick-connect action and checks
 * that the dialog shows and the action is cleared; the other delivers a forced-logout intent to a
 * running, signed-in activity and checks the sign-out and the login launch.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.compose.runtime.UiTree;

import apikey.ApiKeyRepository;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 55: intents that the system delivers to the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainIntentHandlerTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void aQuickConnectShortcutOpensQuickConnectAndIsUsedUp() throws Exception {
        StartProgram.bindSessionService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("android.intent.action.QUICK_CONNECT")).setup();
        StartProgram.settle();

        assertTrue(controller.get().getMainViewModel().isQuickConnectVisible().getValue());
        // The action is cleared from the activity's intent once handled, which is what used up
        // means here.
        assertNull(controller.get().getIntent().getAction());
        // The tab bar shows it: the quick connect dialog with its search and Connect button.
        assertTrue(UiTree.nodes().stream().anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));
    }

    @Test
    public void aForcedLogoutSignsTheAccountOutAndOpensTheLogin() throws Exception {
        // The storage singleton outlives each test's application: start from this test's one.
        java.lang.reflect.Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field makes getInstance build a new storage for this test's
        // application.
        instance.set(null, null);
        TermiusStorage storage = TermiusStorage.getInstance();
        // Saving an API key stands for a signed-in account, which the forced logout must then
        // clear.
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), new ApiKey("ada@example.com", "k1"));
        StartProgram.bindSessionService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears activities launched during setup, so the next started one is the one the logout
        // starts.
        shadowOf(controller.get()).clearNextStartedActivities();

        // newIntent hands the intent to the running activity instead of starting a new one.
        controller.newIntent(new Intent("android.intent.action.FORCE_LOGOUT"));
        StartProgram.settle();

        assertFalse(storage.isLoggedIn());
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("loginFlowAction", login.getAction());
    }
}

/*
 * Runs two Robolectric tests against a local API server that each test starts on a free port and
 * stops afterwards. Before each test, the storage singleton is emptied by reflection and the
 * "app.api.url" system property is pointed at that server. The first test composes the welcome
 * flow at the personal-vault route, clicks the button, and idles the main looper in timed polls
 * until the promo text and then the stored user type appear. It then logs in again through
 * UserApiClient with the same password hash. The second test signs the same e-mail up twice
 * through the view model and compares the second run's final status with the server's error.
 */
package welcome.signup.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus;
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpInitPersonalVaultViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 41: the last sign-up step. "I saved my password" creates the account on the server, signs the app
 * in with the vault key stored, syncs the new account's profile and moves on to the desktop promo; the new
 * password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSignUpInitPersonalVaultTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The storage singleton outlives each test's application: start from this test's one.
        java.lang.reflect.Field storage = com.server.auditor.ssh.client.app.TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        // For a static field the first argument of Field.set is ignored; the second writes null
        // into the singleton's field.
        storage.set(null, null);
        // Port 0 lets the system choose a free port, and baseUrl reports whichever port was taken.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        UiTree.reset();
    }

    @Test
    public void savedMyPasswordCreatesTheAccountAndSignsIn() throws Exception {
        byte[] password = "correct horse".getBytes(StandardCharsets.UTF_8);
        // The route gets a clone, so the array in password keeps its bytes for the authPassword
        // call below whatever the flow does with the copy it holds.
        WelcomeFlowGraphRoutes start = new WelcomeFlowGraphRoutes.SignUpInitPersonalVault(null,
                new EmailAuthentication("grace@example.com", null), password.clone());
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            WelcomeFlowNavGraph.WelcomeFlowNavHost(start, null, composer, 0, 2);
            return Unit.INSTANCE;
        });
        // Idling the main looper runs the posted work that composes the first screen before the
        // storage is checked.
        shadowOf(Looper.getMainLooper()).idle();
        TermiusStorage storage = TermiusStorage.getInstance();
        // Checking this before the click shows that the signed-in state asserted later comes from
        // this step.
        assertFalse(storage.isLoggedIn());

        UiTree.click("I saved my password");
        // Waits at most 60 seconds, sleeping 20 ms and idling the main looper each round so
        // results posted there are delivered. The loop stops as soon as the promo text shows, and
        // the assertion below prints the dumped tree if the time ran out.
        for (long end = System.currentTimeMillis() + 60_000; !UiTree.dump().contains("Install the desktop app") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiTree.dump(), UiTree.dump().contains("Install the desktop app"));
        assertTrue(storage.isLoggedIn());
        // Both keys are checked only for their 32-byte length, not their contents.
        assertEquals(32, storage.getUserEncryptionKey().length);
        assertEquals(32, storage.getHMacKeySyncSafely().length);
        assertTrue(storage.isSessionActive());
        // The profile sync that follows sign-up stores the account's plan.
        for (long end = System.currentTimeMillis() + 60_000; !"Free".equals(storage.getInsensitiveKeyValueRepository().getString("key_account_user_type", "")) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Free", storage.getInsensitiveKeyValueRepository().getString("key_account_user_type", ""));

        // ignoreUnknownKeys lets the client decode server replies that carry fields its models do
        // not declare.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        // The hash is derived from the e-mail and password as the app does for a login. A Success
        // result below shows that the password given at sign-up is the one the server now accepts.
        String hash = new LoginHelper().authPassword("grace@example.com", password);
        // runBlocking runs the suspending login on the test thread, passing the lambda's
        // continuation c straight into users.login.
        Object login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.login("grace@example.com", hash, null, c));
        // String.valueOf(login) puts the actual result in the failure message when it is not
        // Success.
        assertTrue(String.valueOf(login), login instanceof UserApiClient.LoginResult.Success);
    }

    @Test
    public void anEmailAlreadyTakenGivesTheServersError() throws Exception {
        byte[] password = "correct horse".getBytes(StandardCharsets.UTF_8);
        WelcomeSignUpInitPersonalVaultViewModel first = new WelcomeSignUpInitPersonalVaultViewModel.Factory(
                new EmailAuthentication("ada@example.com", null), password).create(WelcomeSignUpInitPersonalVaultViewModel.class);
        // The first run creates the account, so the second run with the same e-mail meets an
        // existing one.
        first.initProcess();
        waitWhileBusy(first);

        WelcomeSignUpInitPersonalVaultViewModel again = new WelcomeSignUpInitPersonalVaultViewModel.Factory(
                new EmailAuthentication("ada@example.com", null), password).create(WelcomeSignUpInitPersonalVaultViewModel.class);
        again.initProcess();
        waitWhileBusy(again);
        // The expected text is the detail message the server returns with its 400 reply for an
        // e-mail that already has an account.
        assertEquals(new SignUpProgressStatus.Error("A user with this e-mail already exists."), again.getStatus().getValue());
    }

    /**
     * Polls every 20 ms for at most 60 seconds while the status is InProgress, idling the main
     * looper so posted status updates land. It neither throws nor fails on a timeout, which leaves
     * the caller's assertion to report it.
     */
    private static void waitWhileBusy(WelcomeSignUpInitPersonalVaultViewModel viewModel) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; viewModel.getStatus().getValue() instanceof SignUpProgressStatus.InProgress && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

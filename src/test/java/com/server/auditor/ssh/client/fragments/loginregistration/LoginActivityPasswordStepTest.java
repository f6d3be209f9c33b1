/*
 * Drives LoginActivity's view-based password screen in Robolectric against a local API server.
 * Before each test, the storage singleton is dropped and a server is started on a free port. The
 * server's address is handed to the app through a system property, and an account is registered
 * through the app's own API client. The test types into the real EditText, clicks continue, and
 * polls the main looper until either the server's error text shows or the activity finishes. It
 * then checks the stored sign-in flag.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import login.LoginFlowParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 39 through LoginActivity's older password step (an intent that names the account): a wrong
 * password shows the server's error, the right one signs in and the activity finishes with
 * RESULT_FIRST_USER.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityPasswordStepTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Clears the private static singleton by reflection, so the next getInstance builds a new
        // one for this test's application and no sign-in from an earlier test leaks in.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        // Port 0 lets the server take any free port, which baseUrl then reports. The property must
        // be set before any client that reads it is built.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        // Lets responses carry fields that the client's models don't declare.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        // The server stores the hash that LoginHelper derives from the e-mail and the password
        // bytes. The activity's sign-in hashes the same pair, so only "correct horse" matches
        // later.
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // runBlocking waits for the suspending signUp, so the account exists before the test body
        // starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Network calls finish off the main thread and post their results back. Each 20 ms round
     * therefore runs the queued main-looper tasks, for up to 60 seconds. The final assert fails
     * the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setAction("loginFlowAction")
                .putExtras(new LoginFlowParams(110, true, true).toBundle())
                .putExtra("authModel", "{\"type\":\"com.server.auditor.ssh.client.models.account.EmailAuthentication\",\"email\":\"ada@example.com\"}");
        // setup drives create, start and resume; idling then runs the work those steps posted.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The account is taken from the authModel extra, so the screen opens with the e-mail
        // already filled in.
        assertEquals("ada@example.com", ((TextView) activity.findViewById(R.id.username_info)).getText().toString());

        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("wrong horse");
        // Runs the text change's posted work before the click reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continue_button).performClick();
        TextView error = activity.findViewById(R.id.password_error);
        waitFor(() -> error.getText().toString().equals("Invalid username/password."));
        // A refused password must leave the stored state signed out.
        assertFalse(TermiusStorage.getInstance().isLoggedIn());

        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("correct horse");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continue_button).performClick();
        waitFor(activity::isFinishing);
        // A successful sign-in finishes with this result code, not RESULT_OK.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }
}

/*
 * Exercises the master-password prompt against a local API server. Before each test an account
 * with a known password is signed up. The first test opens the prompt directly with the
 * masterPasswordFlow action and the username in MasterPasswordFlowArgs. It continues past the
 * e-mail step, then submits a wrong and a right password, checking the error, the stored login
 * state and the result code. The second test stores an unknown key and a device encryption key,
 * then starts the program. It expects the prompt to be started both at once and again after main
 * is paused and resumed.
 */
package com.server.auditor.ssh.client.navigation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MasterPasswordFlowArgs;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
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
import org.robolectric.RuntimeEnvironment;

/**
 * Job 43's password step: after the e-mail step, a wrong password is refused under the e-mail and
 * leaves the account locked; the right one signs in again and the prompt finishes with 1001 (sync resumes).
 */
@RunWith(RobolectricTestRunner.class)
public class MasterPasswordEnterPasswordScreenTest {

    /**
     * Started in startServer and stopped in stopServer around each test.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The singleton is cleared first, so storage built later in the test belongs to this
        // test's application.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        server = ApiServer.start(0);
        // Set from baseUrl() after start, so it holds the port chosen for port 0.
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // The key returned by signUp is dropped, so storage holds no key from this sign-up and the
        // prompt starts signed out.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls for up to 60 seconds. It sleeps 20 ms of real time first, so background results can
     * post, then idle() runs only tasks already due on the paused main looper without advancing
     * time. assertTrue fails on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void enterPassword(NavigationPopUpWhenLargeProtectedActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText(password);
        // Idling between setting the text and clicking lets work posted by the text change run
        // before continue is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continue_button).performClick();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneUnlocks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity.class)
                .setAction("masterPasswordFlow")
                .putExtras(new MasterPasswordFlowArgs("ada@example.com").toBundle());
        NavigationPopUpWhenLargeProtectedActivity activity =
                Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity.class, intent).setup().get();
        // Idling lets the e-mail step finish setting up. Continuing from it must show the password
        // field, with the username from the args in username_info.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.continue_button).performClick();
        waitFor(() -> activity.findViewById(R.id.password_edit_text) != null);
        assertEquals("ada@example.com", ((TextView) activity.findViewById(R.id.username_info)).getText().toString());

        enterPassword(activity, "wrong horse");
        // The wrong-password error appears in the e-mail error view, and storage must still report
        // signed out.
        TextView error = activity.findViewById(R.id.email_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid username/password.", error.getText().toString());
        assertFalse(TermiusStorage.getInstance().isLoggedIn());

        enterPassword(activity, "correct horse");
        waitFor(activity::isFinishing);
        // On success the prompt must finish with result code 1001, and storage must report signed
        // in.
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }

    /** A key the server refuses (401) on the started program's sync locks the vault and opens the prompt. */
    @Test
    public void aRefusedKeyOpensTheMasterPasswordPrompt() throws Exception {
        // A key the server never issued, saved together with a 32-byte user encryption key, gives
        // the program a stored account whose sync is refused.
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), new ApiKey("ada@example.com", "revoked-key"));
        new rg.EncryptionKeysStore().saveUserEncryptionKey(TermiusStorage.getInstance(), new byte[32]);
        Activity main = StartProgram.start();
        Intent prompt = null;
        // Settles the program and drains main's started activities until a masterPasswordFlow
        // intent appears or 60 seconds pass. Of several in one batch, the last is kept.
        for (long end = System.currentTimeMillis() + 60_000; prompt == null && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if ("masterPasswordFlow".equals(next.getAction())) prompt = next;
            }
        }
        assertTrue(prompt != null);
        // The prompt's args, read back with fromBundle, must carry the account's username, and the
        // session must not be active.
        assertEquals("ada@example.com", MasterPasswordFlowArgs.fromBundle(prompt.getExtras()).getUsername());
        assertFalse(TermiusStorage.getInstance().isSessionActive());

        // Job 43: back in the app later, the vault key stored on the device does not unlock it; the prompt opens again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Pausing and resuming main through the instrumentation runs its lifecycle callbacks; one
        // settle and one drain must then find the prompt started again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        StartProgram.settle();
        Intent again = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if ("masterPasswordFlow".equals(next.getAction())) again = next;
        }
        assertTrue(again != null);
        assertFalse(TermiusStorage.getInstance().isSessionActive());
    }
}

/*
 * Drives the e-mail and password view model against a local API server holding one account, first
 * with a wrong password and then with the right one. It checks both the view model's state and the
 * shared TermiusStorage singleton. Setup clears the singleton by reflection before anything asks
 * for it. The polling loops alternate a short sleep with idling the main looper, because the
 * request runs on IO threads while its results land on the main looper.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Application;
import android.os.Looper;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 39: the e-mail + password step of sign-in. A wrong password shows the server's error and keeps the
 * user signed out; the right one logs in, stores the vault encryption key and unlocks the session.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSignInEnterPasswordTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The storage singleton outlives each test's application: start from this test's one.
        java.lang.reflect.Field storage = com.server.auditor.ssh.client.app.TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        // A null static field drops the instance left by an earlier test before this test calls
        // getInstance.
        storage.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void wrongPasswordShowsTheErrorAndTheRightOneSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TermiusStorage storage = TermiusStorage.getInstance();
        WelcomeSignInEnterPasswordViewModel viewModel =
                new WelcomeSignInEnterPasswordViewModel(new EmailAuthentication("ada@example.com", null), app);

        viewModel.updatePassword("wrong horse".getBytes(StandardCharsets.UTF_8));
        viewModel.onContinueClicked();
        // The wait ends on a non-empty error, so the error starts as an empty string rather than
        // null. After 60 s the loop gives up and the assertion reports whatever is there.
        for (long end = System.currentTimeMillis() + 60_000; viewModel.getApiError().getValue().isEmpty() && System.currentTimeMillis() < end; ) idle();
        // The text checked is the server's own message, shown unchanged.
        assertEquals("Invalid username/password.", viewModel.getApiError().getValue());
        assertFalse(storage.isLoggedIn());

        viewModel.updatePassword("correct horse".getBytes(StandardCharsets.UTF_8));
        viewModel.onContinueClicked();
        // This wait watches the login flag in storage rather than the error, since a success
        // leaves the error empty.
        for (long end = System.currentTimeMillis() + 60_000; !storage.isLoggedIn() && System.currentTimeMillis() < end; ) idle();
        // One more idle after the flag flips lets main-looper work still queued after login run
        // before the checks read view-model state.
        idle();
        assertTrue(storage.isLoggedIn());
        assertEquals("", viewModel.getApiError().getValue());
        assertNotNull(storage.getUserEncryptionKey());
        // The stored key must be exactly 32 bytes.
        assertEquals(32, storage.getUserEncryptionKey().length);
        assertTrue(storage.isSessionActive());
        // After a success the password is an empty array, not null.
        assertEquals(0, viewModel.getPassword().getValue().length);
    }

    /**
     * Sleeping first gives the IO thread time to answer, and idling then runs whatever it posted
     * to the main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

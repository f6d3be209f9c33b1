/*
 * Checks that the Google sign-in chooser picks its next step by whether the server already knows
 * the e-mail. Setup starts a local API server and points the app at it through a system property,
 * then registers one account through the real client. The test feeds two Google results and reads
 * which continuation flow emits. The helper next drives Robolectric's main looper in short slices,
 * because the view model posts its answer there after the server replies.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 40: a Google sign-in (its Firebase token) goes on to sign-in for an e-mail the server knows and
 * to sign-up for a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSignInChooserViewModelTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, and the chosen port is only known through baseUrl, so the
        // property can be set only after start.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        // Ignoring unknown keys keeps server fields the client models lack from failing the
        // sign-up response.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        // Sign-up takes the auth hash derived from the e-mail and password, not the raw password
        // bytes.
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // runBlocking waits for the suspending sign-up, so the account exists before the test body
        // runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aKnownEmailSignsInAndANewOneSignsUp() throws Exception {
        WelcomeSignInChooserViewModel viewModel = new WelcomeSignInChooserViewModel();
        // Starts the Google path before any result is reported to it.
        viewModel.onContinueWithGoogleClick();

        viewModel.onGoogleAuthSuccess("ada@example.com", "firebase-token-1");
        assertEquals(new GoogleSingleSignOnAuthentication("ada@example.com", "firebase-token-1"),
                next(viewModel.getFirebaseSignInContinuation()));
        // Progress must be off again once the continuation for the known e-mail has arrived.
        assertFalse(viewModel.isProgress().getValue());

        viewModel.onGoogleAuthSuccess("grace@example.com", "firebase-token-2");
        assertEquals(new GoogleSingleSignOnAuthentication("grace@example.com", "firebase-token-2"),
                next(viewModel.getFirebaseSignUpContinuation()));
    }

    /** The view model answers on the main looper once the server has: runs the looper until the flow has an item. */
    private static Object next(Flow<?> flow) throws Exception {
        // Each pass idles the looper and then waits at most 20 ms for an item, where a null from
        // the timeout means nothing yet. After 60 s the helper returns null, so assertEquals fails
        // instead of the test hanging.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Object item = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> TimeoutKt.withTimeoutOrNull(20L, (s, c2) -> FlowKt.first(flow, c2), c));
            if (item != null) return item;
        }
        return null;
    }
}

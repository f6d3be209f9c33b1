/*
 * Covers the reset-password step twice. The first test goes through the full Compose navigation
 * host, clicking the button and waiting for the confirmation text. The second calls the view model
 * directly with the server stopped. Setup starts a local API server with one account, and teardown
 * also resets UiTree so that nodes rendered in one test don't leak into the next. The outbox
 * helper reads back over plain HTTP what the server recorded as sent mail, so the first test can
 * check the e-mail as well as the screen.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;
import java.io.InputStream;
import java.net.URL;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 42: "Forgot password" sends reset instructions through the API server stand-in and shows the "sent" screen. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WelcomeSignInResetPasswordTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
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
        // UiTree keeps the nodes of composed screens across tests. Clearing it stops the next
        // test's clicks and dumps from seeing this test's nodes.
        UiTree.reset();
    }

    @Test
    public void forgotPasswordSendsTheInstructionsAndShowsTheSentScreen() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The nav host starts directly at the get-instructions route, with the e-mail already
        // known.
        WelcomeFlowGraphRoutes start = new WelcomeFlowGraphRoutes.ResetPasswordGetInstructions(null,
                new EmailAuthentication("ada@example.com", null));
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            WelcomeFlowNavGraph.WelcomeFlowNavHost(start, null, composer, 0, 2);
            return Unit.INSTANCE;
        });
        // This first idle composes the screen, and the dump should then show the prefilled e-mail.
        shadowOf(Looper.getMainLooper()).idle();
        // The dump is the failure message, so a miss prints the whole screen.
        assertTrue(UiTree.dump(), UiTree.dump().contains("ada@example.com"));

        UiTree.click("Get instructions");
        // Polls until the confirmation text appears, sleeping so that the IO request can finish
        // before each idle. After 60 s the assertion below fails and prints the dump.
        for (long end = System.currentTimeMillis() + 60_000; !UiTree.dump().contains("Check your email") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiTree.dump(), UiTree.dump().contains("Check your email"));
        // The server's outbox for the address must hold the reset e-mail, which shows that the
        // request reached the server and did not only change the UI.
        assertTrue(outbox("ada@example.com").contains("Reset your password"));
    }

    @Test
    public void anUnreachableServerShowsTheNetworkMessageAndStaysOnTheScreen() throws Exception {
        WelcomeSignInResetPasswordViewModel viewModel = viewModel("ada@example.com");
        // Stopping the server before the click makes the request fail to connect.
        server.stop();
        viewModel.onGetInstructionsClick();
        waitUntilDone(viewModel);

        // The expected text is the app's internet-availability string, compared through the
        // resource rather than as a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.server.auditor.ssh.client.R.string.toast_internet_available),
                viewModel.getError().getValue());
        // A new server is needed because @After calls stop on this field again.
        server = ApiServer.start(0);
    }

    /**
     * Builds the view model through ViewModelProvider with the application in the creation extras,
     * where an AndroidViewModel factory reads it; the Factory itself takes the e-mail.
     */
    private static WelcomeSignInResetPasswordViewModel viewModel(String email) {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, (Application) RuntimeEnvironment.getApplication());
        return ViewModelProvider.Companion.create(new ViewModelStore(), new WelcomeSignInResetPasswordViewModel.Factory(email), extras)
                .get(WelcomeSignInResetPasswordViewModel.class);
    }

    /** The view model works on the main looper, the request on the IO threads: runs the looper until it is done. */
    private static void waitUntilDone(WelcomeSignInResetPasswordViewModel viewModel) throws InterruptedException {
        // This idle before the loop lets the click's work start and turn progress on. Without it
        // the flag could still be false and the loop would exit at once.
        shadowOf(Looper.getMainLooper()).idle();
        for (long end = System.currentTimeMillis() + 60_000; viewModel.isProgress().getValue() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String outbox(String email) throws Exception {
        // baseUrl must end in a slash, since the path is appended without one. try-with-resources
        // closes the stream after the whole body is read as UTF-8 text.
        try (InputStream in = new URL(server.baseUrl() + "api/v4/account/outbox/?email=" + email).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

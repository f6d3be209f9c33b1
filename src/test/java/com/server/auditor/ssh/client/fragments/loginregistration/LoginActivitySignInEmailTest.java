/*
 * Walks LoginActivity's Compose sign-in flow in Robolectric, reaching widgets by their visible
 * text through UiTree. The setup matches the other sign-in tests: a fresh storage singleton, a
 * local API server on a free port, and a registered account. Helpers open the e-mail step from the
 * chooser and fill the e-mail and password steps. The approval test first switches the account to
 * e-mail approval over plain HTTP, then reads the sent link from the server's outbox and opens it
 * while the app is waiting.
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
import androidx.compose.runtime.UiTree;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
import org.robolectric.android.controller.ActivityController;

/**
 * Job 39 from the sign-in chooser: "Continue with email", a malformed e-mail is refused on the spot,
 * then the account's e-mail leads to the password step, which signs in and finishes the activity. An
 * account that approves each sign-in by e-mail shows "Verify your email" after the password, waits, and
 * signs in once the e-mailed link is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySignInEmailTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Reflection resets the storage singleton so this test starts signed out.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        server = ApiServer.start(0);
        // Must precede every client construction, since clients take their base URL from this
        // property.
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // Blocks until the suspending sign-up returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the UI tree's recorded state so the next test's lookups don't find this test's
        // widgets.
        UiTree.reset();
    }

    /**
     * Finds an input by its label or current text, sets it, and runs the resulting recomposition.
     */
    private static void type(String field, String text) {
        UiTree.input(field, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The main looper's clock goes on with the wait, so the approval step's retries come due.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            // Moves the looper clock ahead by 20 ms, unlike a plain idle, so delayed tasks posted
            // by the app come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // On timeout the failure message is the whole UI dump, which shows which screen was
        // reached.
        assertTrue(UiTree.dump(), done.getAsBoolean());
    }

    /**
     * Only the controller is returned, so callers can fetch the activity later and check
     * isFinishing.
     */
    private static ActivityController<LoginActivity> openEmailStep() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).setAction("loginFlowAction");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with email");
        // The e-mail step is recognised by its "Email" field label.
        waitFor(() -> UiTree.dump().contains("Email"));
        return controller;
    }

    private static void enterEmailAndPassword() throws Exception {
        type("Email", "ada@example.com");
        UiTree.click("Continue");
        // "Forgot password?" appears only on the password step, so it marks arrival there.
        waitFor(() -> UiTree.dump().contains("Forgot password?"));
        type("Enter a password", "correct horse");
        UiTree.click("Continue");
    }

    /**
     * The path is appended to baseUrl exactly as given, so callers pass it with no leading slash.
     * The Authorization header is built from the test account's e-mail and the API key, and a
     * request body is sent only for POST.
     */
    private String http(String method, String path, String apiKey, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (apiKey != null) c.setRequestProperty("Authorization", "ApiKey ada@example.com:" + apiKey);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status of 300 or above fails the test before the body is read.
        assertTrue(c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void chooserToEmailToPasswordSignsIn() throws Exception {
        ActivityController<LoginActivity> controller = openEmailStep();
        // The address has no dot after the @, and the form must reject it with an inline message.
        type("Email", "ada@example");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Enter a valid email"));

        enterEmailAndPassword();
        LoginActivity activity = controller.get();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }

    @Test
    public void signInWaitsForTheEmailedApproval() throws Exception {
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // Signs in directly over HTTP to get an API key; the app's own session is not involved.
        String login = http("POST", "api/v4/account/login/", null, "{\"username\":\"ada@example.com\",\"password\":\"" + hash + "\"}");
        // Takes the first string value of "key" from the JSON; a value containing an escaped quote
        // would be cut short.
        Matcher key = Pattern.compile("\"key\"\\s*:\\s*\"([^\"]*)\"").matcher(login);
        assertTrue(key.find());
        // With the key, switches the account to needing e-mail approval for each sign-in.
        http("POST", "api/v4/account/login/approval/", key.group(1), "{}");

        ActivityController<LoginActivity> controller = openEmailStep();
        enterEmailAndPassword();
        waitFor(() -> UiTree.dump().contains("Verify your email"));
        UiTree.click("I have verified this device");
        waitFor(() -> UiTree.dump().contains("Waiting for verification"));
        // While approval is pending, the app must not count as signed in.
        assertFalse(TermiusStorage.getInstance().isLoggedIn());

        // The e-mail's link (the outbox's JSON escapes its equals sign).
        Matcher token = Pattern.compile("approve/\\?token(?:=|\\\\u003d)([A-Za-z0-9_-]+)")
                .matcher(http("GET", "api/v4/account/outbox/?email=ada@example.com", null, null));
        // The outbox lists the e-mails sent to the address; the approval mail must carry a token
        // link.
        assertTrue(token.find());
        // Opening the link over plain HTTP approves the pending sign-in, and the app's retries
        // then see it.
        http("GET", "api/v4/account/login/approve/?token=" + token.group(1), null, null);
        LoginActivity activity = controller.get();
        waitFor(activity::isFinishing);
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }
}

/*
 * Covers LoginActivity's sign-in paths in Robolectric against a local API server, reaching Compose
 * widgets through UiTree by their visible text. Each test starts from a fresh storage singleton
 * and a server on a free port that already holds one registered account. openPasswordStep reaches
 * the password screen through the sign-up flow, since a known e-mail there offers to unlock the
 * existing account. Setup needed by the server is done over plain HTTP: post and field fetch an
 * API key, and turnOnTwoFactor enables TOTP so codes can be made with Totp.now. Other tests go
 * through the Google and Apple buttons, the settings screen's login row, a logout, and the welcome
 * navigation graph hosted on its own.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.compose.runtime.UiTree;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import app.stubs.apiserver.Totp;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import logout.LogoutHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 39 through LoginActivity: an e-mail that has an account leads to the password step; a wrong
 * password shows the server's error and keeps the user signed out, the right one signs in and the
 * activity finishes with RESULT_FIRST_USER. Job 39's two-factor step: an account with an authenticator
 * app asks for its code after the password; a wrong code is refused, the right one signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySignInTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The storage singleton outlives each test's application: start from this test's one.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        // The field is private, so access is forced before setting it to null.
        storage.setAccessible(true);
        storage.set(null, null);
        // The free port's address goes into app.api.url before the client below is built.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // runBlocking returns only after the server has stored the account.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears recorded widgets so text lookups in the next test start empty.
        UiTree.reset();
    }

    /**
     * The first argument is matched against a field's label or current text; idling applies the
     * change.
     */
    private static void type(String field, String text) {
        UiTree.input(field, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to a minute, running main-looper tasks between checks. A failure
     * prints the UI dump.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiTree.dump(), done.getAsBoolean());
    }

    /**
     * The registration flow with an e-mail that already has an account shows "You already have an
     * account". "Unlock" then moves to the password step, which is recognised by "Forgot
     * password?".
     */
    private ActivityController<LoginActivity> openPasswordStep() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setAction("registrationFlowAction");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with email");
        type("Email", "ada@example.com");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("You already have an account"));
        UiTree.click("Unlock");
        waitFor(() -> UiTree.dump().contains("Forgot password?"));
        return controller;
    }

    /**
     * Unlike a general helper, this demands exactly 200 and always sends a JSON body. A non-null
     * apiKey adds the test account's ApiKey header.
     */
    private String post(String path, String apiKey, String body) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        if (apiKey != null) post.setRequestProperty("Authorization", "ApiKey ada@example.com:" + apiKey);
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The name is placed into the regex unescaped, so metacharacters in it act as regex syntax.
     * For example, field("{\"key\": \"abc\"}", "key") returns "abc", and a missing field fails
     * with the JSON as the message.
     */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        ActivityController<LoginActivity> controller = openPasswordStep();
        type("Enter a password", "wrong horse");
        UiTree.click("Continue");
        // The error text comes from the server's refusal of the wrong hash.
        waitFor(() -> UiTree.dump().contains("Invalid username/password."));
        assertFalse(TermiusStorage.getInstance().isLoggedIn());

        type("Enter a password", "correct horse");
        UiTree.click("Continue");
        LoginActivity activity = controller.get();
        waitFor(activity::isFinishing);
        // A successful sign-in finishes the activity with RESULT_FIRST_USER.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }

    /** Job 46: sign-in stores the HMAC key, salt and local crypto key beside the vault key; the crypto engine built on them works. */
    @Test
    public void signInStoresTheKeysThatTheCryptoEngineReads() throws Exception {
        ActivityController<LoginActivity> controller = openPasswordStep();
        type("Enter a password", "correct horse");
        UiTree.click("Continue");
        waitFor(controller.get()::isFinishing);
        TermiusStorage storage = TermiusStorage.getInstance();
        // Both the HMAC key and the local crypto key must be 32 bytes long.
        assertEquals(32, storage.getHMacKeySyncSafely().length);
        assertFalse(storage.getSaltBase64().isEmpty());
        assertEquals(32, storage.getLocalCryptoKey().length);
        // Gets the encryptor from the app's service locator, which reads the keys just stored.
        crypto.CryptoEngine engine = core.AppServices.provideEncryptor().getValue();
        String sealed = engine.encrypt("private key");
        // A round trip proves the keys work together: the sealed text hides the plain text, and
        // decrypt restores it exactly.
        assertFalse(sealed.contains("private key"));
        assertEquals("private key", engine.decrypt(sealed));
    }

    /** Job 40: Google sign-in, which the device's sign-in service refuses here, says why and signs nobody in. */
    @Test
    public void aRefusedGoogleSignInSaysWhy() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).setAction("loginFlowAction");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with Google");
        // The Google button starts an activity for a result; the loop waits until it has been
        // requested.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent google = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Replies to the pending request with RESULT_CANCELED and no data, which the app must turn
        // into its failure toast.
        shadowOf(activity).receiveResult(google, Activity.RESULT_CANCELED, null);
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A non-recoverable sign in failure occurred", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(TermiusStorage.getInstance().isLoggedIn());
    }

    /** Job 40: Continue with Apple opens the Apple sign-in page of the API server; its refusal is said. */
    @Test
    public void appleSignInOpensItsPageAndAFailedPageIsSaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).setAction("loginFlowAction");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with Apple");
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent apple = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Launches the web page activity from the exact intent that LoginActivity sent.
        AppleSsoWebViewActivity page = Robolectric.buildActivity(AppleSsoWebViewActivity.class, apple).setup().get();
        // The WebView is taken as the first child of the content root.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The page must load the server's Apple SSO path.
        assertEquals(server.baseUrl() + "sso/apple/login/", shadowOf(web).getLastLoadedUrl());

        // Apple's page can't be had here: the server's page answers so, and the web view reports its HTTP error.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(shadowOf(web).getLastLoadedUrl()); }
            // Only a main-frame error should end the page, so the request claims the main frame.
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        };
        // Fetches the same URL to pass the server's real status code and error body into the
        // callback.
        HttpURLConnection answer = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, request, new WebResourceResponse("text/plain", "utf-8",
                answer.getResponseCode(), "Service Unavailable", java.util.Map.of(), answer.getErrorStream()));
        // The HTTP error must finish the page without any user action.
        assertTrue(page.isFinishing());
        // Hands the page's result code and intent back to LoginActivity, just as the system would.
        shadowOf(activity).receiveResult(apple, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong. Try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(TermiusStorage.getInstance().isLoggedIn());
    }

    /**
     * Job 42 from the start: the settings' account row, the password step's "Forgot password?" opens the reset
     * screens, the instructions are e-mailed, and "Back to sign in" shows the password step again.
     */
    @Test
    public void forgotPasswordSendsTheResetInstructionsAndGoesBackToSignIn() throws Exception {
        // Starts the app's main screen, then lets navigation settle after opening Settings.
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) com.server.auditor.ssh.client.start.StartProgram.start();
        UiTree.click("Settings");
        com.server.auditor.ssh.client.start.StartProgram.settle();
        // Searches the fragment tree breadth-first, queueing each fragment's children, until it
        // finds the SettingsFragment.
        java.util.ArrayDeque<androidx.fragment.app.Fragment> fragments = new java.util.ArrayDeque<>(main.getSupportFragmentManager().getFragments());
        androidx.fragment.app.Fragment f;
        while (!((f = fragments.poll()) instanceof terminal.settings.SettingsFragment)) fragments.addAll(f.getChildFragmentManager().getFragments());
        ((terminal.settings.SettingsFragment) f).findPreference(main.getString(com.server.auditor.ssh.client.R.string.settings_key_login)).performClick();
        // Builds LoginActivity from the intent that the login row started.
        Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with email");
        type("Email", "ada@example.com");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Forgot password?"));
        UiTree.click("Forgot password?");
        waitFor(() -> UiTree.dump().contains("Get instructions"));
        UiTree.click("Get instructions");
        waitFor(() -> UiTree.dump().contains("Check your email"));
        // The server's outbox endpoint lists the mail sent to an address; the reset mail must be
        // among it.
        HttpURLConnection outbox = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/account/outbox/?email=ada@example.com").openConnection();
        try (InputStream in = outbox.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Reset your password"));
        }
        UiTree.click("Back to sign in");
        waitFor(() -> UiTree.dump().contains("Forgot password?"));
    }

    /** A logout in the same process (FORCE_LOGOUT) forgets the sign-in: the next login screen stays open. */
    @Test
    public void afterALogoutTheLoginScreenStaysOpen() throws Exception {
        ActivityController<LoginActivity> controller = openPasswordStep();
        type("Enter a password", "correct horse");
        UiTree.click("Continue");
        waitFor(controller.get()::isFinishing);

        // Logs out in the same process. A sign-in that survived the logout would make the reopened
        // activity finish at once.
        LogoutHelper.logout(RuntimeEnvironment.getApplication());
        UiTree.reset();
        // The UI tree was reset first so that the new screen's text is found instead of the old
        // one's.
        ActivityController<LoginActivity> again = openPasswordStep();
        assertFalse(again.get().isFinishing());
        assertFalse(TermiusStorage.getInstance().isLoggedIn());
    }

    @Test
    public void anAccountWithTwoFactorAsksForTheCode() throws Exception {
        String secret = turnOnTwoFactor();

        ActivityController<LoginActivity> controller = openPasswordStep();
        type("Enter a password", "correct horse");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Enter the two-factor code"));

        // Picks a code that differs from the current one. If Totp.now gives "000000", the wrong
        // code is "111111"; otherwise it is "000000".
        String wrong = "000000".equals(Totp.now(secret)) ? "111111" : "000000";
        type("Code", wrong);
        UiTree.click("Continue");
        // The refusal message comes from the server, and the account stays signed out.
        waitFor(() -> UiTree.dump().contains("Invalid two-factor authentication code."));
        assertFalse(TermiusStorage.getInstance().isLoggedIn());

        // The hint shows only while the field is empty: the field now goes by the code in it.
        type(wrong, Totp.now(secret));
        UiTree.click("Continue");
        LoginActivity activity = controller.get();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
    }

    /** The welcome flow's graph signs in too: "already have an account" leads to its password step and on to its two-factor step. */
    @Test
    public void theWelcomeGraphSignsInFromAlreadyHaveAnAccountThroughTwoFactor() throws Exception {
        String secret = turnOnTwoFactor();

        // Hosts the welcome navigation graph in a bare ComponentActivity, starting at the
        // already-have-an-account route for the test e-mail.
        androidx.activity.ComponentActivity activity = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes start =
                new com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowGraphRoutes.SignUpAlreadyHaveAccount("ada@example.com", false, null);
        androidx.activity.compose.ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph.WelcomeFlowNavHost(start, null, composer, 0, 2);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Unlock");
        waitFor(() -> UiTree.dump().contains("Forgot password?"));
        type("Enter a password", "correct horse");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Enter the two-factor code"));
        type("Code", Totp.now(secret));
        UiTree.click("Continue");
        // There is no LoginActivity here to finish, so success is judged only by the stored
        // sign-in.
        waitFor(() -> TermiusStorage.getInstance().isLoggedIn());
    }

    /** Turns on the authenticator for ada's account on the server; the secret makes its codes. */
    private String turnOnTwoFactor() throws Exception {
        // Uses the same hash the app would send, so the direct login succeeds.
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        String key = field(post("api/v4/account/login/", null, "{\"username\":\"ada@example.com\",\"password\":\"" + hash + "\"}"), "key");
        // Enabling TOTP returns its secret. The enrolment takes effect only after the confirm
        // call, which proves a code made from that secret.
        String secret = field(post("api/v4/account/2fa/totp/", key, "{}"), "secret");
        post("api/v4/account/2fa/totp/confirm/", key, "{\"token\":\"" + Totp.now(secret) + "\"}");
        return secret;
    }
}

/*
 * Drives LoginActivity's sign-up flow end to end against an ApiServer started on a free port for
 * each test, whose base URL reaches the app through the "app.api.url" system property. Before each
 * test the TermiusStorage singleton is cleared and the server started; after it the server is
 * stopped and UiTree reset. The helpers openSignUp, type and waitFor idle the main looper after
 * each step so posted work reaches the tree, and mailedCode polls the server's outbox for the
 * six-digit code. Two tests drive the e-mail and check-email view models directly instead of the
 * activity.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.compose.runtime.UiTree;
import org.robolectric.RuntimeEnvironment;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 41 through LoginActivity as the start opens it ("registrationFlowAction"): e-mail, the code
 * e-mailed to it, a password, the personal vault; the new account is signed in and the activity
 * finishes with RESULT_FIRST_USER after the desktop promo. A malformed e-mail is refused before the server is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySignUpTest {

    /**
     * Created in startServer and stopped in stopServer; the helpers and tests read its base URL,
     * so they rely on startServer having run.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The storage singleton outlives each test's application: start from this test's one.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        // A static field takes a null target, so this clears the shared instance and the next
        // getInstance call builds storage for the current test's application.
        storage.set(null, null);
        // Port 0 lets the server choose a free port, which baseUrl then carries; the paths below
        // are appended to baseUrl with no separator of their own.
        server = ApiServer.start(0);
        // Set before any activity is built in the test, so code reading the property sees this
        // run's server.
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next one starts its own server on a new port.
        server.stop();
        UiTree.reset();
    }

    /**
     * Builds the activity with the "registrationFlowAction" intent, takes it through setup, idles
     * the looper, then clicks "Continue with email"; the controller is returned so a test can
     * reach the activity later.
     */
    private ActivityController<LoginActivity> openSignUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setAction("registrationFlowAction");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Without this idle, work posted during setup has not run and the "Continue with email"
        // node may not be in the tree yet.
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue with email");
        return controller;
    }

    /**
     * Each input is followed by an idle so its effects are in the tree before the next click.
     */
    private static void type(String field, String text) {
        UiTree.input(field, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms, idling the main looper each round, for at most 60 seconds; the condition
     * is checked once more after the loop, so a timeout fails with the UiTree dump as the message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiTree.dump(), done.getAsBoolean());
    }

    /** The code e-mailed to the address (the screen sends it as it opens). */
    private String mailedCode(String email) throws Exception {
        // Polls the outbox for the address with the same 60-second budget; each round opens a new
        // connection, and the e-mail is put into the query unencoded.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            try (InputStream in = new URL(server.baseUrl() + "api/v4/account/outbox/?email=" + email).openStream()) {
                // Takes the first "sign-up code: " followed by exactly six digits; e.g. "sign-up
                // code: 482913" yields "482913", while five digits would not match.
                Matcher m = Pattern.compile("sign-up code: (\\d{6})").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (m.find()) return m.group(1);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached only when no matching code appeared in 60 seconds.
        throw new AssertionError("No code was e-mailed to " + email);
    }

    /**
     * Walks e-mail, code, password and the saved-password confirmation, then checks sign-in, the
     * RESULT_FIRST_USER result and that a host stored before the account existed reaches the
     * server's sync data.
     */
    @Test
    public void signUpCreatesTheAccountAndFinishes() throws Exception {
        // A host kept on the device before the account existed (job 45: it goes up with the first sync).
        app.di.AppComponents.get().getHostDBAdapter().postItem(new com.server.auditor.ssh.client.database.models.HostDBModel("pre-account-box", "10.3.0.7"));
        ActivityController<LoginActivity> controller = openSignUp();
        type("Email", "lin@example.com");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Check your email"));

        type("Code", mailedCode("lin@example.com"));
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Create an encryption password"));

        type("Encryption password", "correct horse battery");
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("I saved my password"));
        UiTree.click("I saved my password");
        // Taken now so the same activity can be checked for finishing once the promo is closed.
        LoginActivity activity = controller.get();
        // Job 45: the desktop promo follows; closing it (no plans can be bought here) ends the flow.
        waitFor(() -> UiTree.dump().contains("Install the desktop app"));
        // Signed in already while the promo shows, before the activity finishes.
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
        // Closes the promo by invoking onClick of the parent of the first node flagged
        // "icon=Close"; get() throws if there is no such node, which fails the test.
        UiTree.nodes().stream().filter(n -> n.flags.contains("icon=Close")).findFirst().get().parent.onClick.invoke();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());

        // The key stored by sign-up authenticates the sync request below.
        com.server.auditor.ssh.client.synchronization.api.models.ApiKey key = TermiusStorage.getInstance().getApiKey();
        // Polls the sync bulk endpoint with the new account's key until its body names the host;
        // an IOException, which getInputStream throws on an error status, counts as not yet.
        waitFor(() -> {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + "api/v4/sync/bulk/").openConnection();
                c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
                try (InputStream in = c.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("pre-account-box");
                }
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    /** Job 41: the e-mail step hands the reCAPTCHA token to the server's security check; a refused token is shown, a taken one goes on. */
    @Test
    public void theRecaptchaTokenGoesToTheServersSecurityCheck() throws Exception {
        // Built directly on the application, with no activity or UiTree involved.
        com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterEmailViewModel model =
                new com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterEmailViewModel(RuntimeEnvironment.getApplication());
        // Text with the cursor at 0 and no composition range.
        model.updateEmail(new androidx.compose.ui.text.input.TextFieldValue("kim@example.com", 0L, null));
        model.onContinueClicked();
        // Continue is clicked first and the token handed over after it; the empty token is
        // expected to be refused, giving the error asserted below.
        model.onRecaptchaTokenChange("");
        // The error is read only once progress has ended, so the request has finished.
        waitFor(() -> !model.isProgress().getValue());
        assertEquals("The security check failed.", model.getError().getValue());

        // A second attempt on the same model, this time with a non-empty token.
        model.onContinueClicked();
        model.onRecaptchaTokenChange("03AGdBq24-token");
        waitFor(() -> !model.isProgress().getValue());
        // runBlocking waits until the navigation flow emits its first request and returns it.
        Object next = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> kotlinx.coroutines.flow.FlowKt.first(model.getNavigateRequest(), c));
        assertTrue(String.valueOf(next), String.valueOf(next).contains("CheckEmail"));
        // After the accepted token the error has been cleared to the empty string.
        assertEquals("", model.getError().getValue());
    }

    /** The check-email step's resend hands its reCAPTCHA token to the server's security check too: a refused one sends no new code and is shown. */
    @Test
    public void aResendWhoseTokenIsRefusedSendsNoNewCode() throws Exception {
        // Opening the model for the address sends the first code, which mailedCode waits for, so
        // the outbox holds exactly one code before the resend.
        com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpCheckEmailViewModel model =
                new com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpCheckEmailViewModel("kim@example.com", RuntimeEnvironment.getApplication());
        mailedCode("kim@example.com");
        model.onRecaptchaTokenChange("");
        // Waits for a non-empty error, so the refused resend has finished.
        waitFor(() -> !model.getError().getValue().isEmpty());
        assertEquals("The security check failed.", model.getError().getValue());
        try (InputStream in = new URL(server.baseUrl() + "api/v4/account/outbox/?email=kim@example.com").openStream()) {
            String mails = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // With limit -1 the split keeps trailing empty strings, so the piece count minus one
            // is the number of occurrences; e.g. one mail ending in "sign-up code: 123456" gives 2
            // pieces, count 1, meaning the refused resend sent nothing.
            assertEquals(mails, 1, mails.split("sign-up code: ", -1).length - 1);
        }
    }

    @Test
    public void anEmailWithAnAccountLeadsToSignIn() throws Exception {
        // Creates the account directly through the signup endpoint; reading the response code
        // sends the body written below.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new URL(server.baseUrl() + "api/v4/account/signup/").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"email\":\"ada@example.com\",\"password\":\"0123456789abcdef\"}".getBytes(StandardCharsets.UTF_8));
        // 201 means the server created the account before the UI is opened.
        assertEquals(201, post.getResponseCode());

        openSignUp();
        type("Email", "ada@example.com");
        UiTree.click("Continue");
        // The e-mail step, seeing an existing account, shows this message instead of going on to
        // the code step.
        waitFor(() -> UiTree.dump().contains("You already have an account"));
        UiTree.click("Unlock");
        // Both parts must hold: the sign-in screen is shown and the existing-account message is
        // gone.
        waitFor(() -> UiTree.dump().contains("Forgot password?") && !UiTree.dump().contains("You already have an account"));
    }

    @Test
    public void aMalformedEmailIsRefused() {
        // No server wait here: one idle is enough because the address is refused before any
        // request is made.
        openSignUp();
        type("Email", "lin.example.com");
        UiTree.click("Continue");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTree.dump(), UiTree.dump().contains("Enter a valid email"));
    }
}

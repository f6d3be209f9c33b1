/*
 * Runs LoginActivity's view-based sign-up password screen against a local API server, with no
 * account created beforehand. A Robolectric shadow replaces SafetyNetClient's reCAPTCHA call with
 * a task that already holds a token, so the security check passes. The test types a short
 * password, which must show the weak warning and keep continue disabled. It then types a strong
 * one, which must enable continue, create the account, sign it in and finish the activity.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.stubs.apiserver.ApiServer;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import login.LoginFlowParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Job 41 through LoginActivity's older sign-up password step (a sign-up intent that names the
 * account), against the API server stand-in: a weak password is refused; a strong one passes the
 * security check (reCAPTCHA answered as Play services would) and creates the account, which is
 * signed in and the activity finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginActivitySignUpPasswordStepTest.RecaptchaAnswered.class)
public class LoginActivitySignUpPasswordStepTest {

    /** Play services' reCAPTCHA, answering with a token (the stand-in answers unavailable). */
    @Implements(SafetyNetClient.class)
    public static class RecaptchaAnswered {
        /**
         * The response class has a private no-argument constructor and a private tokenResult
         * field, so both are reached by reflection. For example, a site key "k" yields the token
         * "token-for-k". Tasks.forResult returns a task that is already complete, so the app's
         * listeners fire without any wait.
         */
        @Implementation
        protected Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) throws ReflectiveOperationException {
            Constructor<SafetyNetApi.RecaptchaTokenResponse> make = SafetyNetApi.RecaptchaTokenResponse.class.getDeclaredConstructor();
            make.setAccessible(true);
            SafetyNetApi.RecaptchaTokenResponse response = make.newInstance();
            Field token = SafetyNetApi.RecaptchaTokenResponse.class.getDeclaredField("tokenResult");
            token.setAccessible(true);
            token.set(response, "token-for-" + siteKey);
            return Tasks.forResult(response);
        }
    }

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Drops the storage singleton so sign-up starts from a fresh, signed-out state.
        Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        server = ApiServer.start(0);
        // No account is registered here: the sign-up itself must create it.
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aWeakPasswordIsRefusedAndAStrongOneCreatesTheAccount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .setAction("registrationFlowAction")
                .putExtras(new LoginFlowParams(126, true, true).toBundle())
                .putExtra("authModel", "{\"type\":\"com.server.auditor.ssh.client.models.account.EmailAuthentication\",\"email\":\"bob@example.com\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows the e-mail named in the authModel extra.
        assertEquals("bob@example.com", ((TextView) activity.findViewById(R.id.username_info)).getText().toString());
        EditText password = activity.findViewById(R.id.password_edit_text);
        View continueButton = activity.findViewById(R.id.continue_button);

        password.setText("short1");
        // "short1" must trigger the weak-password warning, which may appear only after posted work
        // runs, hence the wait.
        waitFor(() -> activity.findViewById(R.id.weak_password_warning).getVisibility() == View.VISIBLE);
        assertFalse(continueButton.isEnabled());
        // A click on the disabled button must start nothing, so the progress view stays GONE.
        continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.sign_up_progress).getVisibility());

        password.setText("Tr0ub4dor&3-staple-battery");
        // The strong password must clear the warning and enable continue.
        waitFor(continueButton::isEnabled);
        continueButton.performClick();
        waitFor(activity::isFinishing);
        // Creating the account also signs it in, as the stored flag shows.
        assertTrue(TermiusStorage.getInstance().isLoggedIn());
    }
}

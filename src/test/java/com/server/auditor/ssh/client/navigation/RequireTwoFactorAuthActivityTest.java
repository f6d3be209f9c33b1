/*
 * Drives the two-factor set-up end to end against a local API server. The test points the app at
 * the server through a system property and resets the storage singleton. It then signs up an
 * account, stores its API key and sets the team's require-2FA flag. MainActivity must then start
 * RequireTwoFactorAuthActivity for a result, which the test builds from that same intent. It reads
 * the TOTP secret from the shown message, submits a code that cannot match and then a current one.
 * Success is checked both by RESULT_OK and by reading the account back from the server with the
 * same key.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import app.stubs.apiserver.Totp;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.lang.reflect.Field;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 44 on the API server stand-in: the main screen of an account whose team requires two-factor
 * authentication opens the set-up; the authenticator app's secret is shown, a wrong code is refused and
 * the right one turns 2FA on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequireTwoFactorAuthActivityTest {

    /**
     * Created inside the test method and stopped by stopServer after it, so each run gets its own
     * server and accounts.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTeamMemberTurnsOnTwoFactorAuthWithAnAuthenticatorApp() throws Exception {
        // Port 0 lets the server choose a free port, and baseUrl() carries the chosen one, so the
        // property can only be set after start.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        // Clearing the static field by reflection makes getInstance() build a new storage for this
        // test's application instead of reusing one from an earlier test.
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKey key = signUp();
        // Saving the sign-up key where the app reads it makes the activities below run as a
        // signed-in user.
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);
        // commit() writes synchronously, so the flag is stored before MainActivity is set up.
        storage.getInsensitiveKeyValueRepository().edit().putBoolean("key_is_team_require_two_factor_auth", true).commit();
        StartProgram.bindSessionService();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivityForResult only returns activities started for a result. Its intent
        // is reused below, so the set-up activity sees exactly what MainActivity passed.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RequireTwoFactorAuthActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(RequireTwoFactorAuthActivity.class, intent).setup().get();

        // The message view appears only after the authenticator-app choice has been handled, so it
        // is polled for rather than read at once.
        activity.findViewById(R.id.two_factor_auth_totp_button).performClick();
        waitFor(() -> activity.findViewById(R.id.two_factor_auth_message) != null);
        String message = ((TextView) activity.findViewById(R.id.two_factor_auth_message)).getText().toString();
        // The secret must appear twice with the same value: as the secret= value, made of Base32
        // letters A–Z and 2–7, and as a word between ": " and a space. The full message is the
        // failure text.
        Matcher secret = Pattern.compile("secret=([A-Z2-7]+)").matcher(message);
        assertTrue(message, secret.find() && message.contains(": " + secret.group(1) + " "));

        String code = Totp.now(secret.group(1));
        // Adding 500000 modulo a million always gives a different code: 123456 becomes 623456 and
        // 700000 becomes 200000. %06d keeps leading zeros, so 500001 becomes 000001.
        String wrong = String.format("%06d", (Integer.parseInt(code) + 500_000) % 1_000_000);
        confirm(activity, wrong);
        TextView error = activity.findViewById(R.id.two_factor_auth_error);
        // The error is set only after the server has answered, so the test waits for non-empty
        // text.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Invalid two-factor authentication code.", error.getText().toString());

        // A fresh code rather than the earlier one keeps it current if the TOTP time step changed
        // during the wrong attempt.
        confirm(activity, Totp.now(secret.group(1)));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server's own record is checked: the bulk account endpoint is read with an ApiKey
        // header built as username:key, and the body must show two_factor_auth true.
        HttpURLConnection profile = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/account/bulk/").openConnection();
        profile.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        String body = new String(profile.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"two_factor_auth\":true"));
    }

    /**
     * Types the code and presses confirm; the answer comes asynchronously, so callers wait for its
     * effect.
     */
    private static void confirm(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.two_factor_auth_code)).setText(code);
        activity.findViewById(R.id.two_factor_auth_confirm_button).performClick();
    }

    /**
     * Signs up through the app's own client with a JSON parser that ignores unknown keys, blocking
     * on the coroutine. The cast throws ClassCastException if the result is not Success.
     */
    private static ApiKey signUp() throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        return ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("ada@example.com", hash, c))).getApiKey();
    }

    /**
     * Polls for up to 60 seconds. Each round advances the paused main looper by 100 ms so delayed
     * work runs, then sleeps 20 ms of real time so background threads progress. The final
     * assertTrue fails on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

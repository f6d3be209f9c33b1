/*
 * Drives the account flow from the program's start against an ApiServer. openAccountFlow starts
 * the server, clears the TermiusStorage singleton, signs the account up through UserApiClient and
 * saves its ApiKey as the app's, then starts the program, opens Settings, clicks the login
 * preference and builds FragmentNavigationContainerActivity from the "accountFlow" intent. Tests
 * click flow entries found by text and check the server's account data through request, which
 * authenticates with the saved key. server and key are set only in openAccountFlow, so each test
 * calls it first; tearDown stops the server and resets UiTree.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import app.stubs.apiserver.Totp;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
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
import terminal.settings.SettingsFragment;

/**
 * Jobs 44 and 50 from the program's start, on the API server stand-in: the settings' account row of a signed-in
 * account opens the account flow, whose entries turn on two-factor authentication and deactivate Pro.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * Set in openAccountFlow and stopped in tearDown.
     */
    private ApiServer server;
    /**
     * The signed-up account's key; request sends it on every call.
     */
    private ApiKey key;

    @After
    public void tearDown() {
        server.stop();
        UiTree.reset();
    }

    @Test
    public void theAccountFlowTurnsOnTwoFactorAuthWithAnAuthenticatorApp() throws Exception {
        FragmentActivity accountFlow = openAccountFlow("ada@example.com");
        entry(accountFlow, R.string.account_flow_two_factor_auth).performClick();
        // The two-factor entry starts RequireTwoFactorAuthActivity; its intent is taken from the
        // shadow and the activity built from it.
        Activity activity = Robolectric.buildActivity(RequireTwoFactorAuthActivity.class, shadowOf(accountFlow).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.two_factor_auth_totp_button).performClick();
        // The message view appears only once the server has answered the authenticator-app choice.
        waitFor(() -> activity.findViewById(R.id.two_factor_auth_message) != null);
        // The secret is read from the message text; uppercase letters with digits 2 to 7 is the
        // Base32 alphabet.
        Matcher secret = Pattern.compile("secret=([A-Z2-7]+)").matcher(((TextView) activity.findViewById(R.id.two_factor_auth_message)).getText());
        assertTrue(secret.find());
        ((EditText) activity.findViewById(R.id.two_factor_auth_code)).setText(Totp.now(secret.group(1)));
        activity.findViewById(R.id.two_factor_auth_confirm_button).performClick();
        waitFor(activity::isFinishing);
        // request returns the status and body, so the check looks for the flag anywhere in the
        // account data.
        assertTrue(request("GET", "api/v4/account/bulk/", null).contains("\"two_factor_auth\":true"));
    }

    /** The account holds Pro only through a purchase that a test records in the store (test-only). */
    @Test
    public void theAccountFlowDeactivatesProAndTheAccountGoesOnWithStarter() throws Exception {
        FragmentActivity accountFlow = openAccountFlow("bo@example.com");
        // The purchase is recorded first so the upgrade below, with the same product and token,
        // can find it.
        server.recordStorePurchase("bo@example.com", "pro_yearly", "token-1");
        request("POST", "api/v4/account/subscription/upgrade/", "{\"product_id\":\"pro_yearly\",\"purchase_token\":\"token-1\"}");
        // Confirms the account is on Pro before deactivating.
        assertTrue(request("GET", "api/v4/account/bulk/", null).contains("\"plan_type\":\"Pro\""));

        entry(accountFlow, R.string.account_flow_deactivate_pro).performClick();
        waitFor(() -> UiTree.dump().contains("You have switched to the Starter plan"));
        assertTrue(request("GET", "api/v4/account/bulk/", null).contains("\"plan_type\":\"Starter\""));
        UiTree.click("Done");
        waitFor(accountFlow::isFinishing);
    }

    /** Signs an account up on the server, keeps its key as the app's, starts the program and taps the account row. */
    private FragmentActivity openAccountFlow(String email) throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Ignores JSON keys the models lack; the same instance serves the client and its factory.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        // The password hash derived for this e-mail is what signUp sends.
        String hash = new LoginHelper().authPassword(email, "correct horse".getBytes(StandardCharsets.UTF_8));
        // The cast expects a Success result; any other result throws and fails the test.
        key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json).signUp(email, hash, c))).getApiKey();
        // Saved into the app's key-value storage so the program starts with this account signed
        // in.
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);

        FragmentActivity main = (FragmentActivity) StartProgram.start();
        UiTree.click("Settings");
        // Lets the Settings screen finish opening before its fragment is searched.
        StartProgram.settle();
        // SettingsFragment may sit in a child fragment manager, hence the recursive find.
        find(main.getSupportFragmentManager(), SettingsFragment.class).findPreference(main.getString(R.string.settings_key_login)).performClick();
        Intent started;
        // Discards earlier started intents until the one with action "accountFlow".
        while (!"accountFlow".equals((started = shadowOf(main).getNextStartedActivity()).getAction())) { }
        return Robolectric.buildActivity(FragmentNavigationContainerActivity.class, started).setup().get();
    }

    /**
     * Finds views showing the string; exactly one must match, so the entry is unambiguous.
     */
    private static View entry(Activity accountFlow, int text) {
        ArrayList<View> found = new ArrayList<>();
        accountFlow.getWindow().getDecorView().findViewsWithText(found, accountFlow.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * Sends method and path with an "ApiKey username:key" header, and a JSON body only when body
     * is non-null; returns the status, a space and the body, e.g. "200 {...}".
     */
    private String request(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For a status of 400 or more only "status " is returned, as getInputStream would throw on
        // an error response.
        return c.getResponseCode() + " " + (c.getResponseCode() >= 400 ? "" : new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Depth-first over the manager's fragments and the child managers of added ones; returns the
     * first instance of the type, or null.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Unlike idle, idleFor advances the looper clock 100 ms per round, so delayed posts run; same
     * 60-second limit and dump-message failure as above.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(UiTree.dump(), condition.getAsBoolean());
    }
}

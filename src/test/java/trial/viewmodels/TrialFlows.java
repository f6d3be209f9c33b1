package trial.viewmodels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity;
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.robolectric.Robolectric;

/** The plans flows' tests: an account on the API server stand-in, a flow graph in an activity, waiting. */
final class TrialFlows {

    FragmentActivity activity;
    NavHostFragment host;
    private ApiServer server;
    private ApiKey key;

    /** Signs an account up on the server (started at first) and keeps its API key as the app's. */
    void signUp(int port) throws Exception {
        server = ApiServer.start(port);
        System.setProperty("app.api.url", server.baseUrl());
        signUp("bo@example.com");
    }

    /** Signs this account up on the running server and keeps its API key as the app's. */
    void signUp(String email) throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword(email, "team please".getBytes(StandardCharsets.UTF_8));
        key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp(email, hash, c))).getApiKey();
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
    }

    /** Test-only: the store reports to the server that the account bought productId (purchaseToken). */
    void recordStorePurchase(String productId, String purchaseToken) {
        server.recordStorePurchase("bo@example.com", productId, purchaseToken);
    }

    /** Test-only: the account's personal plan ends at validUntil (an ISO instant). */
    void endPlan(String validUntil) {
        server.setPlanEnd("bo@example.com", validUntil);
    }

    /** Test-only: the plan of the account's team ends at until (an ISO instant). */
    void endTeamPlan(String until) {
        server.setTeamPlanEnd("bo@example.com", until);
    }

    /** Stops the server; its port, for a server started again. */
    int stopServer() {
        server.stop();
        return server.port();
    }

    /** A POST to the server as the account, from outside the app: its status. */
    int post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    void start(int graph, Bundle startArgs) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = NavHostFragment.create(graph, startArgs);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
    }

    /** The features list's Upgrade opens the trial promo: the end-of-trial activity, its flow's host. */
    void openTrialPromo() {
        TermiusPremiumFeaturesListActivity features = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity.class).setup().get();
        features.findViewById(R.id.upgrade_button).performClick();
        activity = Robolectric.buildActivity(EndOfTrialActivity.class, shadowOf(features).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** The end-of-trial activity that the program started with this intent, its flow's host. */
    void open(android.content.Intent intent) {
        activity = Robolectric.buildActivity(EndOfTrialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    void waitForScreen(int destination) throws InterruptedException {
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == destination);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View view(int id) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 49 on the API server stand-in: the team trial extension flow. An account that owns no team is refused:
 * the rejected screen, whose Contact support opens the support page and Close ends the flow. A team's owner
 * gets the extension once: the extended screen, whose Done ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTrialExtensionTest {

    private ApiServer server;
    private NavHostFragment host;
    private ApiKey key;

    @After
    public void tearDown() {
        server.stop();
        UiTree.reset();
    }

    @Test
    public void aRefusedExtensionShowsTheRejectedScreen() throws Exception {
        signUp();
        FragmentActivity activity = startFlow();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.teamTrialExtensionRejectedScreen);
        waitFor(() -> view(R.id.rejected_title).getVisibility() == View.VISIBLE);

        view(R.id.rejected_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.termius_contact_support_page_url), opened.getDataString());

        view(R.id.rejected_secondary_button).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void aTeamOwnerGetsTheExtensionOnce() throws Exception {
        signUp();
        assertEquals(201, post("api/v4/teams/", "{\"name\":\"Ops\"}"));
        FragmentActivity activity = startFlow();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.teamTrialSuccessfullyExtendedScreen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTree.dump(), UiTree.dump().contains("(extension 1)"));

        UiTree.click("Done");
        waitFor(activity::isFinishing);
        assertEquals(403, post("api/v4/teams/trial/extend/", "{}"));
    }

    private FragmentActivity startFlow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = NavHostFragment.create(R.navigation.team_trial_extension_flow);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        return activity;
    }

    /** Signs bo up on a new API server stand-in and keeps his API key as the app's. */
    private void signUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("bo@example.com", "team please".getBytes(StandardCharsets.UTF_8));
        key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("bo@example.com", hash, c))).getApiKey();
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
    }

    /** A POST to the server as bo, from outside the app: its status. */
    private int post(String path, String body) throws Exception {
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

    private View view(int id) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

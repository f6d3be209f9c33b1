package trial.viewmodels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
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
import trialprogress.EndOfTrialCreateTeamTrialProgressArgs;

/**
 * Job 49: the team for a team trial can't be created while the API server is down: the Oops screen. Once the
 * server is up again, its Retry goes back to the progress screen, which asks again: the trial-started screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfTrialOopsTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void retryOnTheOopsScreenCreatesTheTeamOnceTheServerIsUp() throws Exception {
        server = ApiServer.start(0);
        signUp();
        int port = server.port();
        server.stop();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.navigation.end_of_trial_flow,
                new EndOfTrialCreateTeamTrialProgressArgs(new TeamMemberInvitation[0], true, true).toBundle());
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.endOfTrialOopsScreen);
        View oops = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        waitFor(() -> oops.getVisibility() == View.VISIBLE);

        server = ApiServer.start(port); // a new server keeps nothing: the account signs up on it again
        signUp();
        oops.findViewById(R.id.oops_retry_button).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.endOfTrialTeamTrialStartedScreen);
    }

    /** Signs cy up on the server and keeps her API key as the app's. */
    private void signUp() throws Exception {
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("cy@example.com", "our team".getBytes(StandardCharsets.UTF_8));
        ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("cy@example.com", hash, c))).getApiKey();
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

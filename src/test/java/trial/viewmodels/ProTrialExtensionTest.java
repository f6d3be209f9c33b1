package trial.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.LoginHelper;
import api.UserApiClient;
import app.account2.ProTrialExtensionRepository;
import app.stubs.apiserver.ApiServer;

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialSuccessfullyExtendedViewModel;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: a Pro trial is extended once by the server, the extended screen counts the days, a second ask is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProTrialExtensionTest {

    private static ApiServer server;
    private final Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theTrialIsExtendedOnceAndTheScreenShowsTheDaysLeft() throws Exception {
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("bo@example.com", "trial please".getBytes(StandardCharsets.UTF_8));
        ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("bo@example.com", hash, c))).getApiKey();
        ProTrialExtensionRepository repository = new ProTrialExtensionRepository(new SyncRestApiClientFactory(json, () -> key));

        ProTrialExtensionRepository.ExtensionResult.Success extended = (ProTrialExtensionRepository.ExtensionResult.Success)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.extendProTrial(c));
        Calendar until = Calendar.getInstance();
        until.setTimeInMillis(Instant.parse(extended.getValidUntil()).toEpochMilli());
        ProTrialSuccessfullyExtendedViewModel screen = new ProTrialExtendedFactory(until).create(ProTrialSuccessfullyExtendedViewModel.class);
        assertTrue(screen.getUiState().getValue().getDaysLeftUntilTrialExpiration() >= 7);

        assertEquals(ProTrialExtensionRepository.ExtensionResult.NotAllowed.INSTANCE,
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.extendProTrial(c)));
    }
}

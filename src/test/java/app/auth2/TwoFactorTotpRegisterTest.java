package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.LoginHelper;
import api.UserApiClient;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
import totp.TwoFactorTotpRepository;

/** Job 44: turning on two-factor authentication by TOTP, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorTotpRegisterTest {

    private static ApiServer server;
    private final Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
    private final List<String> calls = new ArrayList<>();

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
    public void theSignedInAccountGetsASecretAndAnAccountWithoutKeyIsUnauthorized() throws Exception {
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        UserApiClient.LoginResult.Success signedUp = (UserApiClient.LoginResult.Success)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
        ApiKey key = signedUp.getApiKey();

        register(key);
        assertEquals(1, calls.size());
        String[] success = calls.get(0).split(" ");
        assertEquals("success", success[0]);
        assertEquals("ada@example.com", success[1]);
        assertTrue(success[3].contains("secret=" + success[2]));

        register(null);
        assertEquals("unauthorized", calls.get(1));
    }

    private void register(ApiKey key) throws Exception {
        TwoFactorTotpRepository repository =
                new TwoFactorTotpRepository(new SyncRestApiClientFactory(json, () -> key), Dispatchers.getIO());
        TwoFactorTotpRegisterPresenter presenter = new TwoFactorTotpRegisterPresenter(repository,
                new TwoFactorTotpRegisterPresenter.TotpRegisterCallback() {
                    @Override public void onTotpSuccess(String username, String secret, String qrCodeUri, String azureUri) {
                        calls.add("success " + username + " " + secret + " " + qrCodeUri);
                    }
                    @Override public void onTotpError(String message) { calls.add("error " + message); }
                    @Override public void onTotpRejected() { calls.add("rejected"); }
                    @Override public void onTotpUnauthorized() { calls.add("unauthorized"); }
                });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> presenter.registerWithTotp("ada@example.com", c));
    }
}

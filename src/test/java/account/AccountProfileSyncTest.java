/*
 * Runs the session graph's user profile sync against a local API server, with a freshly signed-up
 * account's API key and with none, checking the result code, stored profile values and which
 * callbacks fire. The server and its base URL system property are set up once for the whole class.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.auth2.UserProfileApiInteractor;
import app.di.ServiceModule;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 46: the account part of the sync, fetched from the API server stand-in and stored. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileSyncTest {

    /**
     * Shared by all tests in the class: started before the first, stopped after the last.
     */
    private static ApiServer server;
    /**
     * A fresh list per test, since JUnit builds a new instance for each test method; the callback
     * appends to it in call order.
     */
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed so no fixed port is needed; baseUrl gives the address actually used.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theProfileOfTheSignedInAccountIsStoredAndTheSyncEnds() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        TermiusStorage storage = TermiusStorage.getInstance();
        // Signs up a new account and saves its API key, so the sync runs as that signed-in
        // account.
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), signUp("ada@example.com"));

        UserProfileApiInteractor.UserProfileApiInteractorResult result =
                ServiceModule.INSTANCE.getSessionServiceGraph().syncUserProfile(new Callback());

        // Runs work posted to the main looper before the stored values are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(200, result.getResultCode());
        assertEquals("Free", storage.getInsensitiveKeyValueRepository().getString("key_account_user_type", null));
        assertTrue(storage.getInsensitiveKeyValueRepository().getBoolean("key_is_user_profile_received", false));
        assertEquals("success", storage.getBulkSyncState().getValue());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void withoutAnApiKeyTheSyncIsUnauthorized() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());

        UserProfileApiInteractor.UserProfileApiInteractorResult result =
                ServiceModule.INSTANCE.getSessionServiceGraph().syncUserProfile(new Callback());

        // The list must hold exactly one entry, so any further callback after the 401 fails the
        // test.
        assertEquals(401, result.getResultCode());
        assertEquals(List.of("unauthorized"), calls);
    }

    private static ApiKey signUp(String email) throws Exception {
        // The JSON format ignores unknown keys so response fields without a matching property
        // don't fail decoding.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword(email, "correct horse".getBytes(StandardCharsets.UTF_8));
        // runBlocking calls the suspending signUp from Java; the cast assumes success, so any
        // other result throws ClassCastException.
        UserApiClient.LoginResult.Success signedUp = (UserApiClient.LoginResult.Success)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp(email, hash, c));
        return signedUp.getApiKey();
    }

    /**
     * Inner, not static, so each callback writes to the calls list of the test that created it.
     */
    private final class Callback implements UserProfileApiInteractor.UserProfileCallback {
        @Override public void sendResponseCodeOutdated(String message) { calls.add("outdated"); }
        @Override public void sendResponseCodeUnauthorized() { calls.add("unauthorized"); }
        @Override public void sendResponseCodeNetworkError() { calls.add("network"); }
        @Override public void sendResponseCodeUnexpectedError() { calls.add("unexpected"); }
        @Override public void requestFirstSync() { calls.add("first sync"); }
        @Override public void requestUpdateHomeScreenWidget() { calls.add("widget"); }
    }
}

/*
 * Checks that starting the program fetches the account's plan from the stub API server and stores
 * it as the account's user type. One stub server is started for the class and reached through the
 * app.api.url property. The test signs up, records a store purchase on the server and sends a
 * subscription upgrade with the new key, so the server already holds a paid plan when the program
 * starts. After each test the UI tree is reset and the cached storage singleton is cleared by
 * reflection.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.compose.runtime.UiTree;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SubscriptionUpgradeRequest;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Job 46: the program's start syncs the account profile: the plan that the server holds is stored (the drawer header and plan checks read it). */
@RunWith(RobolectricTestRunner.class)
public class ProfileSyncOnStartTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    @Test
    public void theStartedProgramStoresThePlanThatTheServerHolds() throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("kim@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        // runBlocking runs the suspending signUp on the test thread; the cast assumes the server
        // answered Success.
        ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("kim@example.com", hash, c))).getApiKey();
        server.recordStorePurchase("kim@example.com", "pro_annual", "paid-in-test"); // test-only: the store reports it bought
        // This factory is given the new key, so the upgrade request is sent authenticated; it
        // names the same product and token that the purchase above recorded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new SyncRestApiClientFactory(json, () -> key).createAuthenticatedRestApiClient().requestSubscriptionUpgrade(new SubscriptionUpgradeRequest("pro_annual", "paid-in-test"), c));
        TermiusStorage storage = TermiusStorage.getInstance();
        // The key is saved before start, so the started program finds a signed-in account.
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);

        StartProgram.start();
        // Settles at most 100 times and stops early once the stored user type reads Premium; if it
        // never does, the assert below fails with the last value read.
        for (int i = 0; i < 100 && !"Premium".equals(storage.getInsensitiveKeyValueRepository().getString("key_account_user_type", "")); i++) {
            StartProgram.settle();
        }

        assertEquals("Premium", storage.getInsensitiveKeyValueRepository().getString("key_account_user_type", ""));
        // The plan check must agree with the stored user type.
        assertTrue(storage.isProMode());
    }
}

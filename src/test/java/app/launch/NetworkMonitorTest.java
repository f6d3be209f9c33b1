/*
 * Drives the main screen through simulated connectivity changes under Robolectric and checks what
 * follows: an offline toast, a bulk sync that stamps its last-sync time, a key posted by another
 * device showing in the open keychain, and a push token being stored and sent to the server. One
 * stub API server is started for the whole class, and its base URL reaches the app through the
 * app.api.url system property. Before each test the cached storage singleton is cleared by
 * reflection, so a key saved by one test cannot carry into the next. Four of the tests then sign
 * up their own account through signUp and save its API key before the program starts.
 */
package app.launch;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import api.UserApiClient;
import account.LoginHelper;
import apikey.ApiKeyRepository;
import app.keychain.KeychainFragment;
import app.keychain.KeychainSteps;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import java.net.HttpURLConnection;
import java.net.URL;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import java.lang.reflect.Field;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Job 57: a connectivity change seen by the main screen: offline is shown; back online, a signed-in account syncs. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    /**
     * Shared by every test in the class: it is started once before the first test and stopped
     * after the last, so accounts created by earlier tests stay on it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        // Set before any test runs, so every client built afterwards, in signUp or in the program,
        // is pointed at the stub server's base URL.
        System.setProperty("app.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void forgetTheStorageOfEarlierTests() throws Exception {
        // The singleton lives in a private static field; nulling it makes the next getInstance()
        // build a new store instead of returning the one an earlier test filled.
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void backOnlineTheSignedInAccountSyncsWithTheServer() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), signUp("ada@example.com"));
        StartProgram.bindSessionService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stamp is removed only after the activity is set up, so a value seen later comes from
        // the sync that the connectivity broadcast triggers, not from anything the activity's
        // start wrote.
        storage.getInsensitiveKeyValueRepository().edit().remove("Last Synced Time for bulk").commit();

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A fresh capability set with only NET_CAPABILITY_INTERNET added is the online report; the
        // offline test sends the same broadcast with nothing added.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Changing the shadow's capabilities is not announced on its own; this broadcast is what
        // tells the app to re-check the network.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The empty string stands for not synced yet, matching the default handed to getString
        // inside the loop.
        String synced = "";
        // Polls for up to 60 seconds, running the program's queued work with settle() on each
        // pass; the loop ends as soon as a non-empty stamp is read, and the assert fails if it
        // never was.
        for (long end = System.currentTimeMillis() + 60_000; synced.isEmpty() && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
            synced = storage.getInsensitiveKeyValueRepository().getString("Last Synced Time for bulk", "");
        }
        assertNotEquals("", synced);
    }

    /** Back online, a key that another device of the account made reaches the open keychain (SA_REFRESH_SSH_KEYS after the sync). */
    @Test
    public void backOnlineAKeyFromAnotherDeviceShowsInTheOpenKeychain() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKey key = signUp("kim@example.com");
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);
        // The local key labelled phone exists before start, so the keychain is seen listing this
        // device's key before the remote one arrives.
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("phone", "", "", "ssh-ed25519 AAAA1"));
        MainActivity activity = (MainActivity) StartProgram.start();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        // waitFor only polls, so the assert after it is what fails the test if the phone row never
        // appeared.
        KeychainSteps.waitFor(() -> KeychainSteps.keysShown(keychain).contains("phone"));
        org.junit.Assert.assertTrue(KeychainSteps.keysShown(keychain).contains("phone"));

        // Posts to the stub server's bulk sync endpoint as another device of the same account
        // would, authenticated with the header built from this account's username and key.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/sync/bulk/").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        // The body adds one entry to sshkeycrypt_set labelled laptop; its local_id of 7 belongs to
        // the other device and is not checked anywhere here.
        post.getOutputStream().write("{\"sshkeycrypt_set\":[{\"local_id\":7,\"label\":\"laptop\",\"public_key\":\"ssh-ed25519 AAAA2\"}]}".getBytes(StandardCharsets.UTF_8));
        // A 200 here means the server holds the laptop key before the app is brought back online,
        // so the sync below has something to fetch.
        org.junit.Assert.assertEquals(200, post.getResponseCode());

        // Same online report as in the first test; the sync it starts must pull the laptop key and
        // refresh the keychain that is already open.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        KeychainSteps.waitFor(() -> KeychainSteps.keysShown(keychain).contains("laptop"));
        // The failure message is the list of shown keys, so a failure prints what the keychain
        // held instead of laptop.
        org.junit.Assert.assertTrue(KeychainSteps.keysShown(keychain).toString(), KeychainSteps.keysShown(keychain).contains("laptop"));
    }

    @Test
    public void goingOfflineTellsTheUser() throws Exception {
        // No API key is saved here, so this test runs without a signed-in account.
        StartProgram.bindSessionService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A capability set with nothing added lacks NET_CAPABILITY_INTERNET, which is the offline
        // case.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A single settle lets the toast be shown; ShadowToast then returns the text of the most
        // recent one.
        StartProgram.settle();
        org.junit.Assert.assertEquals("No internet connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The system's new push token reaches the push service: it is kept for the device's activation. */
    @Test
    public void aNewPushTokenIsKept() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), signUp("lee@example.com"));
        // Robolectric builds and creates the service, and the test calls onNewToken directly, as
        // the system does when it issues a new token.
        Robolectric.buildService(PushTokenService.class).create().get().onNewToken("fcm-token-2");
        // The value is read back as UTF-8 bytes under the service's storage key; the empty-array
        // default would become an empty string and fail the comparison if nothing was stored.
        org.junit.Assert.assertEquals("fcm-token-2", new String(storage.getKeyValueStorage().getValue("66636D5F707573685F746F6B656E", new byte[0]), StandardCharsets.UTF_8));
    }

    /** At the start, the push token is fetched: it is stored, and the device is re-activated on the server with it. */
    @Test
    public void theStartStoresThePushTokenAndReactivatesTheDeviceWithIt() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), signUp("max@example.com"));
        StartProgram.start();
        // Waits until the stub server lists a non-null device token for this account, which shows
        // the started program has re-activated the device.
        KeychainSteps.waitFor(() -> server.deviceTokens("max@example.com").stream().anyMatch(java.util.Objects::nonNull));
        String stored = new String(storage.getKeyValueStorage().getValue("66636D5F707573685F746F6B656E", new byte[0]), StandardCharsets.UTF_8);
        org.junit.Assert.assertNotEquals("", stored);
        // The server must hold exactly one token, equal to the stored one; a second entry or a
        // null in the list fails this.
        org.junit.Assert.assertEquals(java.util.List.of(stored), server.deviceTokens("max@example.com"));
    }

    /**
     * Signs up through the same user API client the program uses, with a JSON parser that ignores
     * unknown keys, and returns the new account's API key. LoginHelper hashes the password
     * together with the email before it is sent, and runBlocking runs the suspending signUp on the
     * test thread. The cast throws ClassCastException if the server answers with anything other
     * than Success.
     */
    private static ApiKey signUp(String email) throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword(email, "correct horse".getBytes(StandardCharsets.UTF_8));
        UserApiClient.LoginResult.Success signedUp = (UserApiClient.LoginResult.Success)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp(email, hash, c));
        return signedUp.getApiKey();
    }
}

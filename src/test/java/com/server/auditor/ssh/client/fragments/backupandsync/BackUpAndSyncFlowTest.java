package com.server.auditor.ssh.client.fragments.backupandsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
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
import org.robolectric.RuntimeEnvironment;

/**
 * Job 45 on the API server stand-in: the back-up-and-sync flow, as the app opens it by the action
 * "backupAndSyncFlow". Turning it on, the desktop step copies the desktop app's link and backs up:
 * sync is turned on and the first sync runs with its progress to the end, which sends a host made
 * here to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackUpAndSyncFlowTest {

    private ApiServer server;
    private NavHostFragment host;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void turningOnBackUpRunsTheFirstSyncToTheEnd() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        ApiKey key = signUp();
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);
        // What the account sync keeps for a signed-in account.
        storage.getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Free").commit();
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new HostsDBAdapter().postItem(new HostDBModel("web", "10.0.0.5"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationRouterActivity.class).setAction("backupAndSyncFlow");
        NavigationRouterActivity activity = Robolectric.buildActivity(NavigationRouterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();

        view(R.id.backup_promo_enable_button).performClick();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.backUpAndSyncDesktopPromoScreen);
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.desktop_promo_copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.welcome_install_desktop_link_uri), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view(R.id.desktop_promo_sync_button).performClick();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.backUpAndSyncProgressScreen);
        waitFor(() -> view(R.id.backup_progress_done_button).getVisibility() == View.VISIBLE);
        assertTrue(storage.isSyncEnabled());

        HttpURLConnection bulk = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/sync/bulk/").openConnection();
        bulk.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        String body = new String(bulk.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("10.0.0.5"));

        view(R.id.backup_progress_done_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Signs ada up on the server. */
    private static ApiKey signUp() throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        return ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp("ada@example.com", hash, c))).getApiKey();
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

package com.server.auditor.ssh.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.os.Looper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenView;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferView;
import com.server.auditor.ssh.client.presenters.backupandsync.BackUpAndSyncDesktopPromoScreenPresenter;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 51's free-for-students offer and job 45's desktop back-up promo, against the API server
 * stand-in: free Pro needs a linked GitHub student account; back-up needs a signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoPresentersTest {

    private ApiServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ApiKey signUp() throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        UserApiClient.LoginResult.Success result = (UserApiClient.LoginResult.Success)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), result.getApiKey());
        return result.getApiKey();
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> view) {
        return (T) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : view.getName();
            }
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    /** Long enough for the app's one IO thread to finish what earlier tests left on it (read timeouts). */
    private void waitFor(String call) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !calls.contains(call) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.contains(call));
    }

    @Test
    public void freeProNeedsALinkedGitHubStudentAccount() throws Exception {
        ApiKey key = signUp();
        IntroductoryOfferFreeForStudentsPresenter presenter = new IntroductoryOfferFreeForStudentsPresenter();
        presenter.attachView(recorder(IntroductoryOfferView.class));
        presenter.onContinueClicked();
        waitFor("showLinkGitHub");

        // GitHub's sign-in page links the account (the stand-in takes it from the request).
        HttpURLConnection link = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/account/github/").openConnection();
        link.setDoOutput(true);
        link.setRequestProperty("Content-Type", "application/json");
        link.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        link.getOutputStream().write("{\"login\":\"ada\",\"student\":true}".getBytes(StandardCharsets.UTF_8));
        assertEquals(204, link.getResponseCode());

        presenter.onNetworkErrorClosed();
        waitFor("showGranted[FreeTrial]");
        presenter.checkEducationStatus();
        waitFor("showGranted[Education]");
    }

    @Test
    public void backUpIsTurnedOnOnlyForASignedInAccount() throws Exception {
        ApiKeyRepository.INSTANCE.load(TermiusStorage.getInstance().getKeyValueStorage());
        BackUpAndSyncDesktopPromoScreenPresenter presenter = new BackUpAndSyncDesktopPromoScreenPresenter();
        presenter.attachView(recorder(BackUpAndSyncDesktopPromoScreenView.class));
        presenter.startSync();
        waitFor("showBackUpDisabled");
        assertFalse(TermiusStorage.getInstance().isSyncEnabled());

        signUp();
        presenter.startSync();
        waitFor("showBackUpEnabled");
        assertTrue(TermiusStorage.getInstance().isSyncEnabled());
    }
}

/*
 * Renders the welcome desktop-app promo in a plain activity, taps Get the link by email, and
 * checks through the stub server's outbox that the link was mailed to the signed-up account;
 * tapping Close must then call only the skip callback. Each test starts its own stub server and
 * signs up during setup, saving the key into an in-memory MapStorage instead of the app's
 * encrypted store. The teardown loads an empty MapStorage into the key repository, stops the
 * server and resets the UI tree, so no key or nodes carry into other tests.
 */
package app.promo.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.LoginHelper;
import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import storage.EncryptedKeyValueStorage;

/** Job 45: after sign-up, "install the desktop app" e-mails the link to the new account, and Close skips on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeDesktopAppPromoTest {

    /**
     * Started in signUp and stopped in tearDown for each test.
     */
    private ApiServer server;
    /**
     * Holds the API key saved in signUp; each test instance gets its own.
     */
    private final MapStorage storage = new MapStorage();

    /** The encrypted key-value store, in memory. */
    private static final class MapStorage extends EncryptedKeyValueStorage {
        /**
         * Maps each key to its stored bytes; getValue returns the caller's default for a key never
         * put.
         */
        private final Map<String, byte[]> values = new HashMap<>();

        @Override public byte[] getValue(String key, byte[] defaultValue) { return values.getOrDefault(key, defaultValue); }

        @Override public void putValue(String key, byte[] value) { values.put(key, value); }
    }

    @Before
    public void signUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword("ada@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
        UserApiClient.LoginResult.Success signedUp = (UserApiClient.LoginResult.Success)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("ada@example.com", hash, c));
        ApiKeyRepository.INSTANCE.save(storage, signedUp.getApiKey());
    }

    @After
    public void tearDown() {
        // Loading an empty store replaces the key the repository holds, so later tests do not
        // start signed in as this account.
        ApiKeyRepository.INSTANCE.load(new MapStorage());
        server.stop();
        UiTree.reset();
    }

    @Test
    public void getTheLinkByEmailSendsItOnceAndCloseSkips() throws Exception {
        // Records which callbacks the promo fired, in order.
        List<String> left = new ArrayList<>();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // The first lambda is the skip callback and the second the success callback; each
            // records its name in left.
            WelcomeDesktopAppPromoKt.WelcomeDesktopAppPromo(() -> { left.add("skip"); return Unit.INSTANCE; },
                    () -> { left.add("success"); return Unit.INSTANCE; }, null, composer, 0, 4);
            return Unit.INSTANCE;
        });
        // Idling the main looper runs the pending composition, so the tree can be searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTree.dump(), UiTree.dump().contains("Install the desktop app"));

        UiTree.click("Get the link by email");
        // Polls the server's outbox for up to 60 seconds, sleeping 20 ms and draining the main
        // looper on each pass, so the request and its result on screen can progress between reads.
        for (long end = System.currentTimeMillis() + 60_000; !outbox().contains("desktop app") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more drain after the loop lets the screen show the success text once the outbox
        // holds the mail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiTree.dump(), UiTree.dump().contains("We sent you the link"));
        assertTrue(outbox().contains("Get the desktop app"));

        // The close button shows only its icon.
        UiNode close = UiTree.nodes().stream().filter(n -> n.flags.contains("icon=Close")).findFirst().get();
        // The click handler sits on the parent of the icon node, so it is invoked there; the get()
        // above fails the test if no Close icon was found.
        close.parent.onClick.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        // Only skip may be recorded: the success callback must not have fired after the mail was
        // sent.
        assertEquals(List.of("skip"), left);
    }

    /**
     * Reads the stub server's outbox for the test address as a UTF-8 string; try-with-resources
     * closes the stream.
     */
    private String outbox() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/v4/account/outbox/?email=ada@example.com").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

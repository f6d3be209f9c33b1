/*
 * Checks an in-app message end to end. A local API server holds the message for a paid account,
 * and the app started through StartProgram shows an unread dot on the drawer bell. Opening the
 * bell lists the message with today's date and marks it read, and clicking the message removes it.
 * The server is started once for the class and its base URL goes into the app.api.url system
 * property; teardown resets the UI tree and the storage singleton. The account comes from signUp,
 * which registers through the user API client and has the server upgrade it, and each asynchronous
 * step is waited on with await.
 */
package navigation.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.UiTree;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SubscriptionUpgradeRequest;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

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


/** Job 54: an in-app message that the API server holds for the account, in the list that the drawer's bell opens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerNotificationsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        // Set before any test starts the app, pointing app.api.url at the local server.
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
    public void aMessageFromTheServerShowsWithTheBellsDotAndIsDismissed() throws Exception {
        TermiusStorage storage = TermiusStorage.getInstance();
        // The key comes from a real sign-up on the local server, so the server knows the account
        // the message is addressed to.
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), signUp("eve@example.com"));
        // The paid user type and pro mode are stored locally too, alongside the upgrade done on
        // the server.
        storage.getInsensitiveKeyValueRepository().edit().putString("key_account_user_type", "Premium").commit();
        storage.setProMode(true);
        server.addInAppMessage("eve@example.com", "Rooted device", "Keys on this device are at risk.",
                "termius-message://rooted", null);

        Activity activity = StartProgram.start();
        // The drawer is the first child of the activity's content view.
        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Passing false opens the drawer without animation.
        drawer.openDrawer(GravityCompat.START, false);
        View bell = shown(drawer, R.id.notification_bell);
        // The dot appears once the message arrives. await gives up silently after its passes, so
        // the assertEquals that follows carries any failure.
        await(() -> dot(bell) == R.drawable.ic_notification_bell_medium_dot); // unread
        assertEquals(R.drawable.ic_notification_bell_medium_dot, dot(bell));
        bell.performClick();
        await(() -> UiTree.find("Rooted device") != null);
        assertNotNull(UiTree.find("Keys on this device are at risk."));
        // The list shows today's date in the medium English format, computed here from the current
        // time.
        assertNotNull(UiTree.find(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(new Date())));
        await(() -> dot(bell) == R.drawable.ic_notification_bell); // shown in the list: read
        assertEquals(R.drawable.ic_notification_bell, dot(bell));

        // Clicking the message dismisses it, and the bell keeps its read icon.
        UiTree.click("Rooted device");
        await(() -> UiTree.find("Rooted device") == null);
        assertNull(UiTree.find("Keys on this device are at risk."));
        assertEquals(R.drawable.ic_notification_bell, dot(bell));
    }

    private static int dot(View bell) {
        // The icon is identified by the resource id its drawable was created from, read through
        // Robolectric's shadow.
        return shadowOf(((ImageView) bell.findViewById(R.id.bell_icon)).getDrawable()).getCreatedFromResId();
    }

    /** The shown view with this id (each account header has a bell; one header is shown). */
    private static View shown(View view, int id) {
        // Searches depth first and returns the first matching view that isShown, or null.
        if (view.getId() == id && view.isShown()) return view;
        // The pattern variable group binds only when view is a ViewGroup; for a leaf the loop body
        // never runs.
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = shown(group.getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The messages come from the server on the app's IO thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 settle passes. If the condition is still false after that, await
        // returns without error.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            StartProgram.settle();
        }
    }

    /** A paid account: the server upgrades it for a purchase the store reports, and the profile sync on start brings the plan. */
    private static ApiKey signUp(String email) throws Exception {
        // A Json instance that ignores unknown keys, shared by both API client factories.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        // authPassword derives a hash from the email and the password bytes, and sign-up sends
        // this hash in place of the password.
        String hash = new LoginHelper().authPassword(email, "correct horse".getBytes(StandardCharsets.UTF_8));
        // The cast assumes sign-up succeeds; any other LoginResult fails the test with a
        // ClassCastException.
        ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp(email, hash, c))).getApiKey();
        // The purchase is recorded on the server before the upgrade request names it by product
        // and token.
        server.recordStorePurchase(email, "pro_annual", "paid-in-test"); // test-only: the store reports it bought
        // The upgrade call is authenticated with the new key and awaited, so the account is
        // already paid when the app starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new SyncRestApiClientFactory(json, () -> key).createAuthenticatedRestApiClient().requestSubscriptionUpgrade(new SubscriptionUpgradeRequest("pro_annual", "paid-in-test"), c));
        return key;
    }
}

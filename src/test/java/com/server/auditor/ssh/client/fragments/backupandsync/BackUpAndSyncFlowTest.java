package com.server.auditor.ssh.client.fragments.backupandsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.compose.runtime.UiTree;
import androidx.navigation.fragment.NavHostFragment;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 45 on the API server stand-in: the back-up-and-sync flow, which the main screen opens by the action
 * "backupAndSyncFlow" after sign-up. Turning it on, the desktop step copies the desktop app's link and backs up:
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

    /**
     * From the start: a new account signed up on the welcome screens is shown the back-up-and-sync flow, whose
     * first sync sends a host made here to the server; at its end the top bar shows the vaults synced.
     */
    @Test
    public void afterSignUpTurningOnBackUpRunsTheFirstSyncToTheEnd() throws Exception {
        NavigationRouterActivity activity = signUpAndOpenTheFlow("noor@example.com");

        view(R.id.backup_promo_enable_button).performClick();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.backUpAndSyncDesktopPromoScreen);
        shadowOf(Looper.getMainLooper()).idle();
        view(R.id.desktop_promo_copy_link_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.welcome_install_desktop_link_uri), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view(R.id.desktop_promo_sync_button).performClick();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.backUpAndSyncProgressScreen);
        waitFor(() -> view(R.id.backup_progress_done_button).getVisibility() == View.VISIBLE);
        assertTrue(TermiusStorage.getInstance().isSyncEnabled());

        ApiKey key = TermiusStorage.getInstance().getApiKey();
        HttpURLConnection bulk = (HttpURLConnection) new URL(server.baseUrl() + "api/v4/sync/bulk/").openConnection();
        bulk.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        String body = new String(bulk.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("10.0.0.5"));

        view(R.id.backup_progress_done_button).performClick();
        assertTrue(activity.isFinishing());
        waitFor(() -> !UiTree.dump().contains("ic_no_cloud_sync"));
    }

    /**
     * A first sync that cannot start (the account was logged out meanwhile) says so and leaves the sync button
     * enabled, so that it can be tried again.
     */
    @Test
    public void aSyncThatCannotStartLeavesTheButtonToTryAgain() throws Exception {
        signUpAndOpenTheFlow("lea@example.com");
        Application app = RuntimeEnvironment.getApplication();
        view(R.id.backup_promo_enable_button).performClick();
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.backUpAndSyncDesktopPromoScreen);
        Activity account = Robolectric.buildActivity(FragmentNavigationContainerActivity.class, new Intent(app, FragmentNavigationContainerActivity.class).setAction("accountFlow")).setup().get();
        ArrayList<View> logout = new ArrayList<>();
        account.getWindow().getDecorView().findViewsWithText(logout, account.getString(R.string.account_flow_logout), View.FIND_VIEWS_WITH_TEXT);
        logout.get(0).performClick();

        view(R.id.desktop_promo_sync_button).performClick();
        waitFor(() -> ((TextView) view(R.id.desktop_promo_status)).getText().toString().equals(app.getString(R.string.backup_and_sync_sign_in_needed)));
        assertTrue(view(R.id.desktop_promo_sync_button).isEnabled());
    }

    private NavigationRouterActivity signUpAndOpenTheFlow(String email) throws Exception {
        java.lang.reflect.Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        StartProgram.start();
        new HostsDBAdapter().postItem(new HostDBModel("web", "10.0.0.5"));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).setAction("registrationFlowAction")).setup();
        UiTree.click("Continue with email");
        UiTree.input("Email", email);
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Check your email"));
        // The screen sends the code as it opens: the outbox is read until the code is in it.
        Matcher[] code = new Matcher[1];
        waitFor(() -> {
            try {
                code[0] = Pattern.compile("sign-up code: (\\d{6})").matcher(new String(
                        new URL(server.baseUrl() + "api/v4/account/outbox/?email=" + email).openStream().readAllBytes(), StandardCharsets.UTF_8));
                return code[0].find();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        UiTree.input("Code", code[0].group(1));
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("Create an encryption password"));
        UiTree.input("Encryption password", "amber lantern river");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Continue");
        waitFor(() -> UiTree.dump().contains("I saved my password"));
        UiTree.click("I saved my password");

        Intent[] flow = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if ("backupAndSyncFlow".equals(i.getAction())) flow[0] = i;
            return flow[0] != null;
        });
        // The flow opens once the account sync has stored the account, as it has before a user can tap on.
        waitFor(() -> !TermiusStorage.getInstance().getInsensitiveKeyValueRepository().getString("key_account_user_type", "").isEmpty());
        NavigationRouterActivity activity = Robolectric.buildActivity(NavigationRouterActivity.class, flow[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return activity;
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

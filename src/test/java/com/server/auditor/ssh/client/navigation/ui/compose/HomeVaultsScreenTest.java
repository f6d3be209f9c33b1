/*
 * Seeds two hosts, then composes HomeScreenContent with the Vaults tab selected and a nav
 * controller kept outside the lambda. The counts load in the background, so the test advances the
 * main looper and polls the UiTree dump until a count of 2 appears, or 60 seconds pass. Clicking
 * the Hosts row must then move the nav controller to a route whose name contains HostsRoute.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import java.time.Duration;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the Vaults home lists the sections with their item counts, and a row opens its section. */
@RunWith(RobolectricTestRunner.class)
public class HomeVaultsScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void homeListsTheSectionsWithCountsAndARowOpensItsSection() throws Exception {
        // The adapters need the database set up, and no app start does it here.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new HostsDBAdapter().postItem(new HostDBModel("web", "10.0.0.7"));
        // Two hosts, so the Hosts section's count should read 2.
        new HostsDBAdapter().postItem(new HostDBModel("db", "10.0.0.8"));
        // A one-element array lets the compose lambda hand the controller back; a plain local
        // variable could not be assigned inside it.
        NavHostController[] nav = new NavHostController[1];
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // No extra navigators are passed beyond the defaults.
            nav[0] = NavHostImplKt.rememberNavController(new Navigator[0], composer, 0);
            new HomeScreenContent(nav[0], route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        // The counts load off the main thread.
        for (long end = System.currentTimeMillis() + 60_000; !UiTree.dump().contains("\"2\"") && System.currentTimeMillis() < end; ) {
            // Each pass sleeps 50 ms for the background loader and then advances Robolectric's
            // clock by 50 ms, so tasks posted to the main thread run; "\"2\"" matches the count as
            // quoted text in the dump.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String home = UiTree.dump();
        // The dump is the failure message, so a failed check shows what was on screen.
        assertTrue(home, home.contains("Hosts") && home.contains("\"2\"") && home.contains("Keychain") && home.contains("Logs"));

        UiTree.click("Hosts");
        shadowOf(Looper.getMainLooper()).idle();
        // The destination is the failure message, and only part of its route name is matched.
        assertTrue(String.valueOf(nav[0].getCurrentDestination()), nav[0].getCurrentDestination().getRoute().contains("HostsRoute"));
    }
}

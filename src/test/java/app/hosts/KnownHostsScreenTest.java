/*
 * Renders HomeScreenContent with Vaults selected in a bare FragmentActivity through Compose
 * setContent, with two known hosts seeded first. UiTree clicks then open Known hosts, and the test
 * long-presses the first row and removes it through More and then Remove. The shown list is read
 * from the KnownHostsFragment's view model rather than from its views, and waitFor polls until its
 * size matches the expected count. tearDown resets UiTree after each test.
 */
package app.hosts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: "Known hosts" from the Vaults home lists the saved host keys; one selected and removed is gone. */
@RunWith(RobolectricTestRunner.class)
public class KnownHostsScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /**
     * Returns the first KnownHostsFragment in the activity's fragment manager, or null while the
     * Known hosts screen has not added one.
     */
    private static KnownHostsFragment listOf(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KnownHostsFragment) {
                return (KnownHostsFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Returns an empty list while the fragment is missing, so waitFor can poll before navigation
     * finishes. Otherwise it maps each container to its host string as stored, brackets included.
     */
    private static List<String> shown(FragmentActivity activity) {
        KnownHostsFragment fragment = listOf(activity);
        return fragment == null ? List.of() : fragment.getViewModel().getFilteredContainers().stream()
                .map(item -> item.host.getHost()).collect(Collectors.toList());
    }

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 20 ms each turn. On timeout it
     * returns without error, leaving the assertion that follows to fail.
     */
    private static void waitFor(FragmentActivity activity, int count) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; shown(activity).size() != count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void knownHostsAreListedAndOneIsRemoved() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new KnownHostsDBAdapter().postItem(new KnownHostsDBModel("[git.example.org]:2222", "ssh-ed25519 AAAA1"));
        new KnownHostsDBAdapter().postItem(new KnownHostsDBModel("build.example.org", "ssh-rsa AAAA2"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // The arguments are a nav controller with no extra navigators, a route callback that
            // does nothing, Vaults as the selected tab, and two boolean states set to true and
            // false.
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Known hosts");
        waitFor(activity, 2);
        // Hosts appear in insertion order, and the view model keeps the bracketed form exactly as
        // saved.
        assertEquals(List.of("[git.example.org]:2222", "build.example.org"), shown(activity));

        RecyclerView list = listOf(activity).requireView().findViewById(R.id.recycler_view);
        // Measuring with 0 (UNSPECIFIED) and then laying out creates the row views that are read
        // below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The header drops the brackets: "[git.example.org]:2222" is shown as
        // "git.example.org:2222".
        assertEquals("git.example.org:2222", ((TextView) list.getChildAt(0).findViewById(R.id.header_text)).getText().toString());
        // The long press selects the first row, and the More and Remove clicks then act on that
        // selection.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("More");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Remove");
        // The removal is complete once only one host is left in the view model.
        waitFor(activity, 1);

        assertEquals(List.of("build.example.org"), shown(activity));
    }
}

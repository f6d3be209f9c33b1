/*
 * Robolectric tests of the keychain screen reached through the home screen's Keychain entry. The
 * first composes the home content on a plain FragmentActivity with the Vaults tab selected, clicks
 * Keychain and polls the KeychainFragment's view model until both stored keys are listed. The
 * second starts the whole program, goes Keychain > + > New key > Generate key, taps Generate and
 * waits for a stored key and its editor. The clicks search UiTree's recorded nodes, so tearDown
 * resets it after each test.
 */
package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.start.StartProgram;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keychain screen opened from the Vaults home ("Keychain") shows the stored keys in its list pane. */
@RunWith(RobolectricTestRunner.class)
public class KeychainScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /**
     * Looks only at the activity's top-level fragments and keeps the labels of entries that carry
     * a key; with no KeychainFragment yet it returns an empty list, so the polling loop keeps
     * waiting.
     */
    private static List<String> keysShown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KeychainFragment) {
                return ((KeychainFragment) fragment).getViewModel().getFilteredContainers().stream()
                        .filter(item -> item.keyItem != null).map(item -> item.keyItem.getLabel()).collect(Collectors.toList());
            }
        }
        return List.of();
    }

    @Test
    public void keychainOpenedFromHomeShowsTheKeys() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("old laptop", "", "", "ssh-ed25519 AAAA1"));
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA2"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // HomeScreenContent gets a new nav controller with no extra navigators, a route callback
        // that does nothing, the Vaults tab as the selected item and two boolean states, and is
        // composed with flags 0.
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        // Idling composes the first frame so the Keychain entry exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Keychain");
        for (long end = System.currentTimeMillis() + 60_000; keysShown(activity).size() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // deploy comes before old laptop although it was stored second, so the list is expected in
        // ascending label order.
        assertEquals(List.of("deploy", "old laptop"), keysShown(activity));
    }

    /** Keychain > + > New key > Generate key opens the generator (its host hands it the suite type); Generate stores a key. */
    @Test
    public void newKeyGenerateKeyGeneratesAndStoresAKey() throws Exception {
        StartProgram.start();
        UiTree.click("Keychain");
        StartProgram.settle();
        // Takes the first node flagged with the Add icon and climbs to the nearest ancestor with a
        // click handler; get throws if no such node exists, and the climb hits a null parent if
        // none is clickable.
        UiNode add = UiTree.nodes().stream().filter(n -> n.flags.contains("icon=Add")).findFirst().get();
        while (add.onClick == null) {
            add = add.parent;
        }
        add.onClick.invoke();
        StartProgram.settle();
        UiTree.click("New key");
        StartProgram.settle();
        UiTree.click("Generate key");
        StartProgram.settle();

        UiTree.click("Generate");
        SshKeyDBAdapter keys = new SshKeyDBAdapter();
        // Settles the program until a non-deleted key exists or 30 seconds pass; a timeout then
        // shows up as a size of zero.
        for (long end = System.currentTimeMillis() + 30_000; keys.getItemListWhichNotDeleted().isEmpty() && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
        }
        assertEquals(1, keys.getItemListWhichNotDeleted().size());
        // Once the key is stored its editor is expected to open; the dump is the failure message,
        // so the tree is printed when the editor is missing.
        KeychainSteps.waitFor(() -> UiTree.find("Edit key") != null);
        assertNotNull(UiTree.dump(), UiTree.find("Edit key"));
    }
}

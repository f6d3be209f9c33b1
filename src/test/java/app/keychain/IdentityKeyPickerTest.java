/*
 * Seeds one SSH key labelled "deploy" and one identity, renders HomeScreenContent at Vaults and
 * opens Keychain with a UiTree click. It then clicks the first identity row, taps the editor's
 * attach-key button and picks "deploy" from the Compose selector. Finally it waits until the
 * editor's key field shows that label. await polls any condition, and find returns a fragment of a
 * given type only once its view exists.
 */
package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;


import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29: an identity opened from the keychain asks for a key; the key picked in the credentials
 * selector is attached to the identity in its editor.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityKeyPickerTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 20 ms each turn. It returns
     * quietly on timeout, so the next step or assertion fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Fragments without a view, meaning not yet created or already destroyed, are skipped, so
     * callers can use requireView on the result at once.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void aKeyPickedInTheSelectorIsAttachedToTheIdentity() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA2"));
        new IdentityDBAdapter().postItem(new IdentityDBModel("root", "", "ops", true));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Keychain");
        // Waiting for at least two containers means both the key and the identity have loaded
        // before a row is chosen.
        await(() -> find(activity, KeychainFragment.class) != null
                && find(activity, KeychainFragment.class).getViewModel().getFilteredContainers().size() >= 2);
        KeychainFragment keychain = find(activity, KeychainFragment.class);
        // The scan stops at the first container holding an identity. If there is none, get throws
        // once the index runs past the end.
        int row = 0;
        while (keychain.getViewModel().getFilteredContainers().get(row).identity == null) {
            row++;
        }

        keychain.onContainerClick(row, (checked, id) -> { });
        await(() -> find(activity, IdentityEditorFragment.class) != null);
        find(activity, IdentityEditorFragment.class).requireView().findViewById(R.id.attach_key_button).performClick();
        // UiTree.dump returns the rendered text, so the test waits until the selector shows the
        // key's label before clicking it.
        await(() -> UiTree.dump().contains("deploy"));
        UiTree.click("deploy");
        // find runs again on each check rather than reusing the earlier reference, so the
        // condition follows whichever editor has a view once the selector closes.
        await(() -> find(activity, IdentityEditorFragment.class) != null
                && "deploy".equals(((EditText) find(activity, IdentityEditorFragment.class).requireView().findViewById(R.id.key_edit_text)).getText().toString()));

        EditText key = find(activity, IdentityEditorFragment.class).requireView().findViewById(R.id.key_edit_text);
        assertEquals("deploy", key.getText().toString());
    }
}

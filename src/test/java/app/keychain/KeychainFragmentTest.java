package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the keychain list shows the stored keys; a key picked with a long press and deleted from the menu goes. */
@RunWith(RobolectricTestRunner.class)
public class KeychainFragmentTest {

    private static List<String> keysShown(KeychainFragment keychain) {
        return keychain.getViewModel().getFilteredContainers().stream()
                .filter(item -> item.keyItem != null).map(item -> item.keyItem.getLabel()).collect(Collectors.toList());
    }

    @Test
    public void aSelectedKeyIsDeletedFromTheList() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("old laptop", "", "", "ssh-ed25519 AAAA1"));
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA2"));
        KeychainScreenViewModel model = new KeychainScreenViewModel();
        KeychainScreenViewModel.Companion.setInstance(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KeychainFragment keychain = new KeychainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, keychain).commitNow();
        for (long end = System.currentTimeMillis() + 60_000; keysShown(keychain).size() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of("deploy", "old laptop"), keysShown(keychain));

        int row = 0;
        while (keychain.getViewModel().getFilteredContainers().get(row).keyItem == null
                || !"old laptop".equals(keychain.getViewModel().getFilteredContainers().get(row).keyItem.getLabel())) {
            row++;
        }
        keychain.onContainerLongClick(row, (checked, id) -> { });
        model.sendComposeAction(new KeychainScreenViewModel.ComposeAction.ActionModeClick(R.id.delete));
        for (long end = System.currentTimeMillis() + 60_000; keysShown(keychain).size() > 1 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of("deploy"), keysShown(keychain));
        assertEquals(1, new SshKeyDBAdapter().getItemListWhichNotDeleted().size());
    }
}

/*
 * Tests two routes through the keychain's key list. The first fakes a strong biometric and an
 * installed Google Play services package and starts the whole program. It then sorts by name Z to
 * A, removes a long-pressed key from the top bar, and opens Add to check that the biometric and
 * FIDO2 entries are offered. The second attaches KeychainFragment with a fresh
 * KeychainScreenViewModel in a bare activity and deletes a long-pressed key by sending the delete
 * action-mode click. keysShown reads key labels from the view model.
 */
package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;

import androidx.compose.runtime.UiTree;

import com.server.auditor.ssh.client.start.StartProgram;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** Job 21: the keychain list shows the stored keys; a key picked with a long press and deleted from the menu goes. */
@RunWith(RobolectricTestRunner.class)
public class KeychainFragmentTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /** From the start: Sort orders the list by the picked order, and a long-pressed key is removed from the top bar. */
    @Test
    public void fromTheStartTheListSortsAndALongPressedKeyIsRemovedFromTheTopBar() throws Exception {
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("alpha", "", "", "ssh-ed25519 AAAA1"));
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("beta", "", "", "ssh-ed25519 AAAA2"));
        // The device offers a strong biometric and Google Play services.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // The biometric and Play services setup is done before StartProgram.start, so it is in
        // place from the program's first screen on.
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Only the package name is set on the PackageInfo; installing it makes the package manager
        // report that name as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        KeychainSteps.waitFor(() -> keysShown(keychain).size() == 2);
        // Before any sort is picked, the two keys are listed as alpha then beta.
        assertEquals(List.of("alpha", "beta"), keysShown(keychain));

        UiTree.click("Sort");
        // Settling lets the sort options appear before one is clicked.
        StartProgram.settle();
        UiTree.click("Name (Z to A)");
        // The reorder is applied later, so the test waits until "beta" is first.
        KeychainSteps.waitFor(() -> keysShown(keychain).get(0).equals("beta"));
        assertEquals(List.of("beta", "alpha"), keysShown(keychain));

        // rowOf gives the container index of "alpha", and the empty listener ignores the selection
        // callback.
        keychain.onContainerLongClick(KeychainSteps.rowOf(keychain, "alpha"), (checked, id) -> { });
        StartProgram.settle();
        // The dumped UI text must include "1 selected", which shows that the long press entered
        // selection with one item.
        assertTrue(UiTree.dump().contains("1 selected"));
        UiTree.click("Remove");
        KeychainSteps.waitFor(() -> keysShown(keychain).size() == 1);
        StartProgram.settle();

        assertEquals(List.of("beta"), keysShown(keychain));
        // The label is also checked in the database, so the key must be gone from storage and not
        // just hidden from the list.
        assertTrue(new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().noneMatch(key -> "alpha".equals(key.getLabel())));

        KeychainSteps.clickIcon("Add");
        StartProgram.settle();
        // These two entries are the ones checked after the biometric and Play services setup at
        // the start of the test.
        assertTrue(UiTree.dump().contains("New biometric key"));
        assertTrue(UiTree.dump().contains("Generate a FIDO2 key"));
    }

    /**
     * Rows without a keyItem, such as identities, are skipped, so the list holds only key labels
     * in display order.
     */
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
        // The list loads after the commit, so the test polls for up to 60 s until both keys are
        // present.
        for (long end = System.currentTimeMillis() + 60_000; keysShown(keychain).size() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The keys were inserted as "old laptop" then "deploy" but are shown in the reverse order,
        // so the list is not in insertion order.
        assertEquals(List.of("deploy", "old laptop"), keysShown(keychain));

        // This finds the container index of the "old laptop" key. If no such key exists, get
        // throws once the index runs off the end.
        int row = 0;
        while (keychain.getViewModel().getFilteredContainers().get(row).keyItem == null
                || !"old laptop".equals(keychain.getViewModel().getFilteredContainers().get(row).keyItem.getLabel())) {
            row++;
        }
        keychain.onContainerLongClick(row, (checked, id) -> { });
        // The delete is sent straight to the model as an action-mode click on R.id.delete, acting
        // on the selection made by the long press.
        model.sendComposeAction(new KeychainScreenViewModel.ComposeAction.ActionModeClick(R.id.delete));
        // The test polls until at most one key is left, or until 60 s have passed.
        for (long end = System.currentTimeMillis() + 60_000; keysShown(keychain).size() > 1 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of("deploy"), keysShown(keychain));
        // One stored key shows that the delete reached the database, not just the list.
        assertEquals(1, new SshKeyDBAdapter().getItemListWhichNotDeleted().size());
    }
}

/*
 * Robolectric tests that move a stored SSH key into the team vault, from the keychain list's
 * action mode and from the key editor. Every test initialises the database and the vault
 * repository for the Owner role before storing a key, drives the vault sheet, then reloads the key
 * by local id and compares its encryptedWith with TEAM_VAULT. The list helpers are called in
 * order: openKeychain waits until the list is filled, moveToTeamVault finds the row, opens action
 * mode and asks for the move, and pickTeamVault idles the main looper around the tap so the sheet
 * shows and the move finishes.
 */
package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.lorrerex.VaultRepository;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 36: a key picked in the keychain moves to the team vault; a key of the same name there stops the move. */
@RunWith(RobolectricTestRunner.class)
public class KeychainMoveToVaultTest {

    /**
     * The encryptedWith value the tests expect on a key once the sheet's Team row is picked; a key
     * that stays put keeps null.
     */
    private static final long TEAM_VAULT = -2048L;

    private KeychainFragment openKeychain(FragmentActivity activity) throws InterruptedException {
        KeychainScreenViewModel model = new KeychainScreenViewModel();
        // A new view model is set as the companion's instance before the fragment is made,
        // replacing any instance an earlier test left there.
        KeychainScreenViewModel.Companion.setInstance(model);
        KeychainFragment keychain = new KeychainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, keychain).commitNow();
        // Polls for up to 60 seconds, idling the main looper and sleeping 20 ms per round, until
        // the list holds at least two entries; a timeout does not fail here, so a missing row
        // surfaces later in moveToTeamVault.
        for (long end = System.currentTimeMillis() + 60_000; keychain.getViewModel().getFilteredContainers().size() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return keychain;
    }

    /** Long-presses the key's row, picks "Move to vault" and taps the team vault in the sheet. */
    private void moveToTeamVault(FragmentActivity activity, KeychainFragment keychain, String label) {
        int row = 0;
        // Walks from the top to the first entry whose key item has the label, skipping entries
        // without a key item; with no match, get runs past the end and throws
        // IndexOutOfBoundsException.
        while (keychain.getViewModel().getFilteredContainers().get(row).keyItem == null
                || !label.equals(keychain.getViewModel().getFilteredContainers().get(row).keyItem.getLabel())) {
            row++;
        }
        // The long-press selects the row and starts action mode; the selection callback given here
        // does nothing.
        keychain.onContainerLongClick(row, (checked, id) -> { });
        // The move is requested as a compose action carrying the move_to_vault menu id, not as a
        // view click.
        keychain.getViewModel().sendComposeAction(new KeychainScreenViewModel.ComposeAction.ActionModeClick(R.id.move_to_vault));
        pickTeamVault(activity);
    }

    /** Taps the team vault in the vault sheet that is showing. */
    private void pickTeamVault(FragmentActivity activity) {
        // The first idle lets the sheet show so its Team row can be found; the second runs the
        // pick and the move it starts before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        app.vault.selector.HostsMoveToVaultTest.sheetRow(activity, "Team").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKeyMovesToTheTeamVault() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        // postItem returns the key's local id, which is used afterwards to read the same row back.
        long keyId = new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA1"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        moveToTeamVault(activity, openKeychain(activity), "deploy");

        // Long.valueOf makes both arguments objects, so assertEquals(Object, Object) is chosen and
        // a null encryptedWith is compared rather than unboxed.
        assertEquals(Long.valueOf(TEAM_VAULT), new SshKeyDBAdapter().getItemByLocalId(keyId).getEncryptedWith());
    }

    @Test
    public void aKeyWhoseNameTheTeamVaultHoldsStaysAndTheConflictsAreShown() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        long keyId = new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA1"));
        // A second key with the same label already sits in the team vault, so moving the first one
        // collides with it.
        SshKeyDBModel teamKey = new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA2");
        teamKey.setEncryptedWith(TEAM_VAULT);
        new SshKeyDBAdapter().postItem(teamKey);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        moveToTeamVault(activity, openKeychain(activity), "deploy");

        // The collision leaves the original key where it was: its encryptedWith is still null.
        assertNull(new SshKeyDBAdapter().getItemByLocalId(keyId).getEncryptedWith());
        // The move instead starts the conflicts screen through an intent with this action, holding
        // one entry for the single colliding key.
        Intent conflicts = shadowOf(activity).getNextStartedActivity();
        assertEquals("showOrdinaryConflictsScreen", conflicts.getAction());
        assertEquals(1, conflicts.getParcelableArrayExtra("conflictsData").length);
    }

    @Test
    public void aStoredKeyMovesToTheTeamVaultFromItsEditor() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        long keyId = new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA1"));
        SshKeyEditorScreen editor = editorOf(keyId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();

        // The editor's move button opens the same vault sheet that pickTeamVault then answers.
        editor.getBinding().getMoveToVault().performClick();
        pickTeamVault(activity);

        assertEquals(Long.valueOf(TEAM_VAULT), new SshKeyDBAdapter().getItemByLocalId(keyId).getEncryptedWith());
    }

    /** The editor's vault sheet open, the activity is re-created (a rotation): the sheet closes, and picked again in the restored editor, the key moves. */
    @Test
    public void afterARecreateTheKeyEditorsVaultSheetClosesAndIsPickedAgain() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        long keyId = new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA1"));
        SshKeyEditorScreen editor = editorOf(keyId);
        // The controller is kept so the activity can be recreated, which destroys it and builds a
        // new instance that restores its fragments.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        editor.getBinding().getMoveToVault().performClick();
        // Idling lets the sheet show before the recreate.
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The restored editor is looked up in the new activity; the editor variable still points
        // at the instance torn down with the old one.
        FragmentActivity activity = controller.get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EditorVaultSelectorBottomSheetDialogTag"));
        ((SshKeyEditorScreen) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).getBinding().getMoveToVault().performClick();
        pickTeamVault(activity);
        assertEquals(Long.valueOf(TEAM_VAULT), new SshKeyDBAdapter().getItemByLocalId(keyId).getEncryptedWith());
    }

    /** The key editor of the stored key, with a new view model. */
    private static SshKeyEditorScreen editorOf(long keyId) {
        // Each editor gets a fresh view model registered before the fragment exists, so no state
        // carries over from an earlier test.
        SshKeyEditorScreenViewModel.Companion.setInstance(new SshKeyEditorScreenViewModel());
        SshKeyEditorScreen editor = new SshKeyEditorScreen();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putLong("id", keyId);
        editor.setArguments(arguments);
        return editor;
    }
}

/*
 * Tests two routes into the identity editor. The first starts the whole program with
 * StartProgram.start, opens the keychain through KeychainSteps, clicks the stored identity's row,
 * changes the username and taps Done. The others use typeAndSave, which registers a fresh
 * IdentityEditorScreenViewModel, attaches IdentityEditorFragment with two lock arguments in a bare
 * activity, fills in the title, username and password, and sends Close to the model. Each test
 * then checks what was stored, and tearDown resets UiTree afterwards.
 */
package app.keychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel;

import org.junit.After;
import org.junit.Test;

import androidx.compose.runtime.UiTree;
import com.server.auditor.ssh.client.start.StartProgram;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: an identity typed into the identity editor is saved from the screen's check button; one without a username is not. */
@RunWith(RobolectricTestRunner.class)
public class IdentityEditorFragmentTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /** From the start: a stored identity tapped in the keychain opens with its fields, and Save changes it in place. */
    @Test
    public void aStoredIdentityOpensWithItsFieldsAndIsSavedInPlace() throws Exception {
        // The identity is stored before the program starts, so it is already there when the
        // keychain first loads.
        long id = new IdentityDBAdapter().add(new IdentityDBModel("root", "s3cret", "Prod admin", true));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        // The keychain list fills in later, so the test waits until at least one container is an
        // identity row.
        KeychainSteps.waitFor(() -> keychain.getViewModel().getFilteredContainers().stream().anyMatch(item -> item.identity != null));

        keychain.onContainerClick(KeychainSteps.rowOf(keychain, "Prod admin"), (checked, itemId) -> { });
        // The editor is searched for until both the fragment and its view exist, because the field
        // lookups below need the view.
        KeychainSteps.waitFor(() -> {
            IdentityEditorFragment editor = KeychainSteps.find(activity, IdentityEditorFragment.class);
            return editor != null && editor.getView() != null;
        });
        IdentityEditorFragment editor = KeychainSteps.find(activity, IdentityEditorFragment.class);
        assertEquals("Prod admin", ((EditText) editor.requireView().findViewById(R.id.title_edit_text)).getText().toString());
        assertEquals("root", ((EditText) editor.requireView().findViewById(R.id.username_edit_text)).getText().toString());

        ((EditText) editor.requireView().findViewById(R.id.username_edit_text)).setText("deploy");
        KeychainSteps.clickIcon("Done");
        // The save reaches the database some time after the Done tap, so the test polls the stored
        // row until the username changes.
        KeychainSteps.waitFor(() -> "deploy".equals(new IdentityDBAdapter().getItemByLocalId(id).getUsername()));

        assertEquals("deploy", new IdentityDBAdapter().getItemByLocalId(id).getUsername());
        // A single not-deleted identity shows that Save changed the existing row rather than
        // adding a second one.
        assertEquals(1, new IdentityDBAdapter().getItemListWhichNotDeleted().size());
    }


    /** Opens the editor as the keychain's identity route does, types the fields and taps the check button. */
    private IdentityEditorFragment typeAndSave(String title, String username, String password) throws Exception {
        // The database is set up before the view model and fragment are created, since the save
        // writes through IdentityDBAdapter.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        IdentityEditorScreenViewModel model = new IdentityEditorScreenViewModel();
        // The model is registered before the fragment is committed below, so the fragment's view
        // is created with this instance already registered.
        IdentityEditorScreenViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        IdentityEditorFragment editor = new IdentityEditorFragment();
        Bundle arguments = new Bundle();
        // These keys are plain strings, so they must match the names the fragment reads from its
        // arguments.
        arguments.putBoolean("bundle_vault_should_be_locked", false);
        arguments.putLong("bundle_encrypted_with_value_to_be_locked", -1L);
        editor.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();

        ((EditText) editor.requireView().findViewById(R.id.title_edit_text)).setText(title);
        ((EditText) editor.requireView().findViewById(R.id.username_edit_text)).setText(username);
        ((EditText) editor.requireView().findViewById(R.id.password_edit_text)).setText(password);
        // The Close action is what the check button sends; whether anything is saved is judged
        // afterwards from the database.
        model.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.Close.INSTANCE);
        // A fixed 50 rounds of idling plus 10 ms sleeps (about 500 ms) is used instead of a
        // condition, because in the negative test nothing is expected to change, so there is no
        // state to wait for.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return editor;
    }

    @Test
    public void aNewIdentityIsSaved() throws Exception {
        // The username has surrounding spaces, so the expected stored value "root" shows the
        // spaces were trimmed.
        typeAndSave("Prod admin", " root ", "s3cret");

        IdentityDBModel saved = new IdentityDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(identity -> "Prod admin".equals(identity.getTitle())).findFirst().orElse(null);
        assertNotNull(saved);
        assertEquals("root", saved.getUsername());
        assertEquals("s3cret", saved.getPassword());
    }

    @Test
    public void anIdentityWithoutAUsernameIsNotSaved() throws Exception {
        // A username of only spaces must count as empty: nothing is stored, and an error is set on
        // the username layout.
        IdentityEditorFragment editor = typeAndSave("Prod admin", "  ", "s3cret");

        // The whole not-deleted list must be empty, which holds only if no identity was stored
        // earlier in this database.
        assertTrue(new IdentityDBAdapter().getItemListWhichNotDeleted().isEmpty());
        TextInputLayout username = editor.requireView().findViewById(R.id.username_layout);
        assertNotNull(username.getError());
    }
}

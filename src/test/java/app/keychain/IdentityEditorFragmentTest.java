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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: an identity typed into the identity editor is saved from the screen's check button; one without a username is not. */
@RunWith(RobolectricTestRunner.class)
public class IdentityEditorFragmentTest {

    /** Opens the editor as the keychain's identity route does, types the fields and taps the check button. */
    private IdentityEditorFragment typeAndSave(String title, String username, String password) throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        IdentityEditorScreenViewModel model = new IdentityEditorScreenViewModel();
        IdentityEditorScreenViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        IdentityEditorFragment editor = new IdentityEditorFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("bundle_vault_should_be_locked", false);
        arguments.putLong("bundle_encrypted_with_value_to_be_locked", -1L);
        editor.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();

        ((EditText) editor.requireView().findViewById(R.id.title_edit_text)).setText(title);
        ((EditText) editor.requireView().findViewById(R.id.username_edit_text)).setText(username);
        ((EditText) editor.requireView().findViewById(R.id.password_edit_text)).setText(password);
        model.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.Close.INSTANCE);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return editor;
    }

    @Test
    public void aNewIdentityIsSaved() throws Exception {
        typeAndSave("Prod admin", " root ", "s3cret");

        IdentityDBModel saved = new IdentityDBAdapter().getItemListWhichNotDeleted().stream()
                .filter(identity -> "Prod admin".equals(identity.getTitle())).findFirst().orElse(null);
        assertNotNull(saved);
        assertEquals("root", saved.getUsername());
        assertEquals("s3cret", saved.getPassword());
    }

    @Test
    public void anIdentityWithoutAUsernameIsNotSaved() throws Exception {
        IdentityEditorFragment editor = typeAndSave("Prod admin", "  ", "s3cret");

        assertTrue(new IdentityDBAdapter().getItemListWhichNotDeleted().isEmpty());
        TextInputLayout username = editor.requireView().findViewById(R.id.username_layout);
        assertNotNull(username.getError());
    }
}

/*
 * Creates an identity through IdentityDBAdapter.add and reads it back as the first multi-key item
 * for that id. That item is set on a ComposeMultiKeyEditorScreenViewModel, which is then prepared
 * through its companion before MultiKeyEditorFragment is attached. The form's first two children
 * are treated as the name and username fields. After they are edited, SaveAction is sent to the
 * model and the stored identity is polled until its title changes.
 */
package app.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: a multi-key opened in its editor is renamed and given a username, and Save stores both. */
@RunWith(RobolectricTestRunner.class)
public class MultiKeyEditorFragmentTest {

    @Test
    public void savesTheMultiKeysNewNameAndUsername() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long id = new IdentityDBAdapter().add(new IdentityDBModel("root", "", "yubikeys", true));
        // The adapter looks items up by the id given as a string. get(0) requires at least one
        // item and throws if the lookup returns none.
        SshMultiKeyItem multiKey = new MultiKeyDBAdapter().getItemsForBaseAdapter(String.valueOf(id)).get(0);

        // The multi-key editor screen prepares its view model with the item, then hosts the fragment.
        ComposeMultiKeyEditorScreenViewModel model = new ComposeMultiKeyEditorScreenViewModel();
        model.setMultiKey(multiKey);
        ComposeMultiKeyEditorScreenViewModel.Companion.prepare(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiKeyEditorFragment fragment = new MultiKeyEditorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewGroup form = (ViewGroup) fragment.requireView();
        // The fields are taken by position, 0 for the name and 1 for the username, so a reordered
        // layout would give a ClassCastException or edit the wrong field.
        EditText name = (EditText) form.getChildAt(0);
        EditText username = (EditText) form.getChildAt(1);
        // The name field starts with the stored title, which shows that the item reached the
        // fragment.
        assertEquals("yubikeys", name.getText().toString());
        name.setText("security keys");
        username.setText("deploy");
        model.sendComposeAction(ComposeMultiKeyEditorScreenViewModel.ComposeMultiKeyEditorAction.SaveAction.INSTANCE);

        IdentityDBModel saved = null;
        // saved starts as null so the loop reads the database at least once. The loop stops when
        // the title matches or after 60 s; on timeout the stale row fails the assertion below.
        for (long end = System.currentTimeMillis() + 60_000; (saved == null || !"security keys".equals(saved.getTitle())) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = new IdentityDBAdapter().getItemByLocalId(id);
            Thread.sleep(20);
        }
        assertEquals("security keys", saved.getTitle());
        // The username must be saved by the same SaveAction as the title.
        assertEquals("deploy", saved.getUsername());
    }
}

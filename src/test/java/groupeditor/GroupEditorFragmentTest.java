/*
 * Drives the group editor's two fragments against a Robolectric database: saving a new group under
 * a parent, and saving an edited group whose SSH config already names an identity. Each test
 * writes its fixtures through the adapters and registers a fresh view model on the companion
 * before committing the fragment. It then triggers the save through the view model's save action
 * rather than a view click. Because the stored result shows up asynchronously, both tests poll the
 * database while idling the main looper, for up to sixty seconds, before asserting.
 */
package groupeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** Job 5: a new group typed into the group editor and saved from the screen's check button. */
@RunWith(RobolectricTestRunner.class)
public class GroupEditorFragmentTest {

    @Test
    public void savingANewGroupStoresItUnderItsParentAndGoesBack() throws Exception {
        // Set up before any adapter is built, against the application Robolectric provides for
        // this test.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        GroupDBAdapter groups = new GroupDBAdapter();
        // postItem returns the new row's local id, which becomes the parent id passed in the
        // fragment's arguments.
        long parentId = groups.postItem(new GroupDBModel("servers"));

        // The group editor screen registers its view model, then hosts the fragment.
        GroupEditorViewModel model = new GroupEditorViewModel();
        GroupEditorViewModel.Companion.setComposeViewModel(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewGroupFragment fragment = new NewGroupFragment();
        Bundle arguments = new Bundle();
        // The "group_id" argument names the parent the new group goes under, and the final parent
        // assertion compares against it.
        arguments.putLong("group_id", parentId);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // The title field is the first child of the fragment's root view group.
        EditText title = (EditText) ((ViewGroup) fragment.requireView()).getChildAt(0);
        title.setText("web");
        model.sendComposeAction(GroupEditorViewModel.ComposeAction.Save.INSTANCE);

        GroupDBModel saved = null;
        // Polls every 20 ms for up to 60 seconds. Each pass runs queued main-thread work, then
        // looks for a non-deleted group titled "web". If none appears by the deadline, saved stays
        // null and assertNotNull fails.
        for (long end = System.currentTimeMillis() + 60_000; saved == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = groups.getItemListWhichNotDeleted().stream()
                    .filter(group -> "web".equals(group.getTitle())).findFirst().orElse(null);
            Thread.sleep(20);
        }
        assertNotNull(saved);
        assertEquals(Long.valueOf(parentId), saved.getParentGroupId());

        // After the group is found, 20 more idle passes of about 20 ms each (roughly 400 ms) give
        // the view model time to emit its follow-up fragment action before it is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // FlowKt.first suspends until the fragment-actions flow emits, so runBlocking blocks here
        // if no action ever comes. The first action emitted must be Back.
        Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));
        assertEquals(GroupEditorViewModel.FragmentAction.Back.INSTANCE, action);
    }

    @Test
    public void savingAnEditedGroupKeepsItsUnchangedIdentity() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        IdentityDBAdapter identities = new IdentityDBAdapter();
        // An identity is stored first and set on the group's SSH config, so the save has an
        // existing identity to keep.
        long identityId = identities.postItem(new IdentityDBModel("root", "secret", null, false));
        SshConfigDBAdapter configs = new SshConfigDBAdapter();
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setIdentityId(identityId);
        GroupDBModel group = new GroupDBModel("servers");
        group.setSshConfigId(configs.postItem(config));
        GroupDBAdapter groups = new GroupDBAdapter();
        long groupId = groups.postItem(group);

        GroupEditorViewModel model = new GroupEditorViewModel();
        GroupEditorViewModel.Companion.setComposeViewModel(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditGroupFragment fragment = new EditGroupFragment();
        Bundle arguments = new Bundle();
        // The edit fragment is keyed by the group's local id under "edit_group_model_id".
        arguments.putLong("edit_group_model_id", groupId);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Idling lets the fragment load the stored group before the identity count is taken and
        // the save is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The count is taken after loading and before saving, so the later comparison shows the
        // save created no extra identity.
        int identityCount = identities.getItemListWhichNotDeleted().size();
        model.sendComposeAction(GroupEditorViewModel.ComposeAction.Save.INSTANCE);

        SshConfigIdentityDBAdapter links = new SshConfigIdentityDBAdapter();
        // Waits up to 60 seconds for the save to write a link row for the group's SSH config.
        // group still holds the config id that was set on it before it was posted.
        for (long end = System.currentTimeMillis() + 60_000; links.findItemBySshConfigId(group.getSshConfigId()) == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(links.findItemBySshConfigId(group.getSshConfigId()));
        assertEquals(identityCount, identities.getItemListWhichNotDeleted().size());
        // The config still points at the original identity rather than at a new one.
        assertEquals(Long.valueOf(identityId), configs.getItemByLocalId(group.getSshConfigId()).getIdentityId());
    }
}

package connection.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs 9 and 6: a host found by the nearby search fills in the new host's address and SSH port,
 * and the tag chosen in the tag picker is linked to the host when it is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class NsdPickedHostEditorTest {

    @Test
    public void aNearbyHostAndAChosenTagAreSavedWithTheNewHost() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        TagDBModel tag = new TagDBModel("lab");
        tag.setIdInDatabase(new TagDBAdapter().postItem(tag));

        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EditorFragment()).commitNow();

        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.NsdResult(new NsdSearchResult("pi.local", 2022, null)));
        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.SelectTags(List.of(tag)));
        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);

        List<TagHostDBModel> links = List.of();
        for (long end = System.currentTimeMillis() + 60_000; links.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            links = new TagHostDBAdapter().getItemListWhichNotDeleted();
        }
        HostDBModel saved = hosts.getItemListWhichNotDeleted().stream()
                .filter(host -> "pi.local".equals(host.getAddress())).findFirst().orElse(null);
        assertNotNull(saved);
        assertEquals(Integer.valueOf(2022), hosts.getConnectionById(saved.getIdInDatabase()).getSshProperties().getPort());
        assertEquals(1, links.size());
        assertEquals(tag.getIdInDatabase(), links.get(0).getTagId());
        assertEquals(saved.getIdInDatabase(), links.get(0).getHostId());
    }
}

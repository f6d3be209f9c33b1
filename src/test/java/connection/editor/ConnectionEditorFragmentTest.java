/*
 * Checks that a charset and a colour scheme chosen in the connection editor are stored in the
 * host's SSH settings. The editor is opened on a stored host inside a bare FragmentActivity.
 * Charset, ColorScheme and Save actions are sent through the registered view model. The test polls
 * the SSH config table until a charset is written, then checks the config row and the host read
 * back as a connection.
 */
package connection.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: a charset and a colour scheme picked for a saved host's SSH settings are stored when the editor saves. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionEditorFragmentTest {

    @Test
    public void thePickedCharsetAndColourSchemeAreSavedWithTheHost() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        long hostId = hosts.postItem(new HostDBModel("router", "192.168.0.1"));

        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = ConnectionEditorFragment.newInstance(hosts.getConnectionById(hostId));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Both picks are tagged SelectPurpose.SSH, the section whose config row is checked below.
        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.Charset("KOI8-R", SelectPurpose.SSH));
        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.ColorScheme("Monokai", SelectPurpose.SSH));
        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);

        SshRemoteConfigDBModel config = null;
        // Loops until the config exists and has a charset, or for up to 60 seconds; the host's
        // sshConfigId stays null until the save creates the config, and that case leaves config
        // null.
        for (long end = System.currentTimeMillis() + 60_000; (config == null || config.getCharset() == null) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Long configId = hosts.getItemByLocalId(hostId).getSshConfigId();
            config = configId == null ? null : new SshConfigDBAdapter().getItemByLocalId(configId);
        }
        assertEquals("KOI8-R", config.getCharset());
        assertEquals("Monokai", config.getColorScheme());
        // Also checks that the host, loaded as a connection, carries the saved charset.
        assertEquals("KOI8-R", hosts.getConnectionById(hostId).getCharset());
    }
}

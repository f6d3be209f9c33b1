/*
 * Checks port checking and saving in the Telnet section of the host editor without starting the
 * program. An editor view model is registered through its companion before an EditorFragment is
 * added to a bare activity. The form is filled through its views, and Save is sent to that model
 * as a compose action. Port 70000 must show an error and store nothing. Port 2323 must store the
 * host, whose Telnet properties are then read back by its database id.
 */
package app.ssh.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import connection.editor.EditorFragment;

/** Job 4: the host editor's Telnet section refuses a port out of range, then saves the Telnet port and credentials. */
@RunWith(RobolectricTestRunner.class)
public class TelnetEditorFragmentTest {

    /**
     * Ten rounds of idling with short sleeps give background work time to post results back to the
     * main looper.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theTelnetSectionRefusesABadPortThenSavesPortAndCredentials() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorFragment fragment = new EditorFragment();
        Bundle arguments = new Bundle();
        arguments.putString("host_address", "router.example.org");
        fragment.setArguments(arguments);
        // commitNow adds the fragment at once, so its view exists after the idle that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        View form = fragment.requireView();
        ((EditText) ((ViewGroup) form).getChildAt(0)).setText("router");
        // The title goes in the root's first child; the Telnet header is clicked before that
        // section's port and identity fields are used.
        form.findViewById(R.id.expand_telnet_header).performClick();
        EditText port = form.findViewById(R.id.telnet_port_edit_text);
        ViewGroup identity = form.findViewById(R.id.telnet_identity_editor_layout);
        ((EditText) identity.getChildAt(3)).setText("admin");
        ((EditText) identity.getChildAt(5)).setText("secret");
        port.setText("70000");
        // The row count before the rejected save lets the check below prove that it stored
        // nothing.
        int storedBefore = hosts.getItemListWhichNotDeleted().size();

        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);
        idle();
        // 70000 is above the largest TCP port, 65535, so the port field gets the Incorrect port
        // error.
        assertEquals("Incorrect port", String.valueOf(port.getError()));
        assertEquals(storedBefore, hosts.getItemListWhichNotDeleted().size());

        port.setText("2323");
        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);
        HostDBModel saved = null;
        // Polls for up to a minute for a host titled router; the loop gives up quietly and
        // assertNotNull reports a miss.
        for (long end = System.currentTimeMillis() + 60_000; saved == null && System.currentTimeMillis() < end; ) {
            idle();
            saved = hosts.getItemListWhichNotDeleted().stream()
                    .filter(host -> "router".equals(host.getTitle())).findFirst().orElse(null);
        }
        assertNotNull(saved);
        // One more idle before the connection is read back by the saved row's database id.
        idle();
        TelnetProperties telnet = hosts.getConnectionById(saved.getIdInDatabase()).getTelnetProperties();
        assertEquals(Integer.valueOf(2323), telnet.getPort());
        assertEquals("admin", telnet.getIdentity().getUsername());
        assertEquals("secret", telnet.getIdentity().getPassword());
    }
}

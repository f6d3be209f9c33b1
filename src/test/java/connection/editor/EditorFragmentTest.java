/*
 * Tests the new-host editor fragment on its own inside a bare FragmentActivity. Fields are filled
 * by their position among the root view's children, Save goes through the registered view model,
 * and results are read back from the hosts tables. The first test polls for the saved host and its
 * SSH settings, then reads the first fragment action and expects Dismiss. The second enters an
 * out-of-range port and expects a field error with the host count unchanged.
 */
package connection.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** Job 4: the new-host editor, opened on an address with a port, saves the host with its label, port and username. */
@RunWith(RobolectricTestRunner.class)
public class EditorFragmentTest {

    @Test
    public void savingTheNewHostFormStoresTheHostAndLeaves() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorFragment fragment = new EditorFragment();
        Bundle arguments = new Bundle();
        // The arguments prefill the address and port, so the test types only the label and the
        // username.
        arguments.putString("host_address", "db.example.org");
        arguments.putInt("host_port", 2201);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The form's children are read by index: 0 is the label and 3 the username here, while the
        // second test uses 1 for the address and 2 for the port.
        ViewGroup form = (ViewGroup) fragment.requireView();
        ((EditText) form.getChildAt(0)).setText("database");
        ((EditText) form.getChildAt(3)).setText("admin");
        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);

        HostDBModel saved = null;
        // Polls for up to 60 seconds for a host that is not deleted and is titled database.
        for (long end = System.currentTimeMillis() + 60_000; saved == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = hosts.getItemListWhichNotDeleted().stream()
                    .filter(host -> "database".equals(host.getTitle())).findFirst().orElse(null);
            Thread.sleep(20);
        }
        assertNotNull(saved);
        assertEquals("db.example.org", saved.getAddress());
        // The SSH settings can still be pending once the host row is found, so 20 rounds of idling
        // plus a 20 ms sleep, about 400 ms, pass before the port and username are read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(2201), hosts.getConnectionById(saved.getIdInDatabase()).getSshProperties().getPort());
        assertEquals("admin", hosts.getConnectionById(saved.getIdInDatabase()).getSshProperties().getIdentity().getUsername());
        // runBlocking with FlowKt.first waits until the view model's fragment actions flow emits,
        // then returns that first item.
        Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));
        assertEquals(BaseEditorFragmentViewModel.ComposeAction.Dismiss.INSTANCE, action);
    }

    @Test
    public void aPortOutOfRangeIsRefusedAndNothingIsStored() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorFragment fragment = new EditorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The port entered is 70000, above 65535, the largest TCP port.
        ViewGroup form = (ViewGroup) fragment.requireView();
        ((EditText) form.getChildAt(1)).setText("db.example.org");
        ((EditText) form.getChildAt(2)).setText("70000");
        // Counting before the save makes the check independent of hosts left in the database by
        // other tests.
        int storedBefore = new HostsDBAdapter().getItemListWhichNotDeleted().size();

        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);
        // Ten rounds of idling and sleeping, about 200 ms, give the save a chance to run; nothing
        // is awaited because nothing should be stored.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // getError returns a CharSequence, and String.valueOf turns a missing error into "null",
        // so the comparison fails instead of throwing.
        assertEquals("Incorrect port", String.valueOf(((EditText) form.getChildAt(2)).getError()));
        assertEquals(storedBefore, new HostsDBAdapter().getItemListWhichNotDeleted().size());
    }
}

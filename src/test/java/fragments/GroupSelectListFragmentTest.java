/*
 * Robolectric tests of the group picker reached from the new-host editor inside the Compose hosts
 * screen. openPickerAndGroup seeds a "Databases" group and shows HostsScreen. It then navigates to
 * a new host's editor, taps the form's group row and opens the first group in the picker. One test
 * saves that choice and checks the host is stored with the group's id. The other backs out twice
 * and checks the form shows no group. find depends on the activity field, which openPickerAndGroup
 * sets, so it must run first.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreenKtKt;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import connection.editor.EditorFragment;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the new-host editor's group row opens the group picker; the group opened there and saved is the host's group. */
@RunWith(RobolectricTestRunner.class)
public class GroupSelectListFragmentTest {
    /**
     * Set by openPickerAndGroup and read by find. It is null until that method runs.
     */
    private FragmentActivity activity;

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void theGroupOpenedInThePickerIsSavedWithTheHost() throws Exception {
        long groupId = openPickerAndGroup();
        // Saving in the picker returns to the editor form with the opened group chosen.
        UiTree.click("Save");
        idle();

        ViewGroup form = (ViewGroup) find(EditorFragment.class).requireView();
        // The form's sixth child is the group row, and it now names the chosen group.
        assertEquals("Group: Databases", ((TextView) form.getChildAt(5)).getText().toString());
        ((EditText) form.getChildAt(0)).setText("billing-db");
        ((EditText) form.getChildAt(1)).setText("10.0.0.5");
        clickIcon("Check");
        HostDBModel saved = null;
        // Polls for up to 60 seconds for a host titled "billing-db". If none appears, saved stays
        // null and assertNotNull fails.
        for (long end = System.currentTimeMillis() + 60_000; saved == null && System.currentTimeMillis() < end; ) {
            idle();
            saved = new HostsDBAdapter().getItemListWhichNotDeleted().stream()
                    .filter(host -> "billing-db".equals(host.getTitle())).findFirst().orElse(null);
        }
        assertNotNull(saved);
        // The host's group id must equal the id postItem returned for "Databases".
        assertEquals(Long.valueOf(groupId), saved.getGroupId());
    }

    /** A picker opened by mistake: back steps out of the group, then leaves; the host keeps no group. */
    @Test
    public void backingOutOfThePickerLeavesTheHostWithoutAGroup() throws Exception {
        openPickerAndGroup();
        // The first back leaves the opened group but keeps the picker, as the "Select group" check
        // shows; the second back leaves the picker.
        UiTree.click("Back");
        idle();
        assertNotNull(UiTree.dump(), UiTree.find("Select group"));
        UiTree.click("Back");
        idle();

        ViewGroup form = (ViewGroup) find(EditorFragment.class).requireView();
        // Backing out must leave the group row at "Group: none".
        assertEquals("Group: none", ((TextView) form.getChildAt(5)).getText().toString());
    }

    /** Shows the hosts screen, opens a new host's editor and its group picker, and opens the group "Databases" there. */
    private long openPickerAndGroup() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // postItem returns the new group's id, which this method returns for the save check.
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("Databases"));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The view models come from the activity's provider, so the hosts instance used below to
        // navigate is the one passed to the screen.
        ViewModelProvider models = new ViewModelProvider(activity);
        HostsScreenViewModel hosts = models.get(HostsScreenViewModel.class);
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            HostsScreenKtKt.HostsScreen(false, null, null, () -> Unit.INSTANCE, 1000f, hidden -> Unit.INSTANCE,
                    hosts, models.get(HomeScreenViewModel.class), models.get(DirtyCheckViewModel.class), composer, 0, 0);
            return Unit.INSTANCE;
        });
        idle();
        // An EditHostRoute with all arguments null opens the editor for a new host.
        hosts.sendFragmentAction(new HostsFragmentAction.Navigate(new HostsNavGraphRoute.EditHostRoute(null, null, null)));
        idle();
        ViewGroup form = (ViewGroup) find(EditorFragment.class).requireView();
        // The sixth child of the form is the group row, and clicking it opens the picker.
        form.getChildAt(5).performClick();
        idle();

        assertNotNull(UiTree.dump(), UiTree.find("Select group"));
        RecyclerView list = find(GroupSelectListFragment.class).requireView().findViewById(R.id.recycler_view);
        // The list needs a size and a layout before it has row views; the first row is then
        // clicked.
        layout(list);
        list.getChildAt(0).performClick();
        idle();
        return groupId;
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the requested type in the activity's fragment manager.
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // The UI dump in the message shows what was on screen when the lookup failed.
        throw new AssertionError(type.getSimpleName() + " not shown: " + UiTree.dump());
    }

    private static void clickIcon(String icon) {
        for (androidx.compose.runtime.UiNode node : UiTree.nodes()) {
            // Matches nodes whose flags contain "icon=" plus the name, then walks up parents to
            // the nearest node with a click handler and invokes the first one found. If no
            // matching node has one, it throws with the UI dump.
            if (!node.flags.contains("icon=" + icon)) continue;
            androidx.compose.runtime.UiNode clickable = node;
            while (clickable != null && clickable.onClick == null) clickable = clickable.parent;
            if (clickable != null) {
                clickable.onClick.invoke();
                return;
            }
        }
        throw new AssertionError("no " + icon + " button in " + UiTree.dump());
    }

    private static void layout(View view) {
        // Measures the view at exactly 1000 by 2000 pixels before laying it out in the same box.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    private static void idle() throws InterruptedException {
        // Five rounds of running queued main-looper work with a 20 ms sleep in between give
        // background work time to post its results back to the main thread.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

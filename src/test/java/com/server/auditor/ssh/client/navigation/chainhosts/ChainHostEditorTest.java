/*
 * Drives the compose hosts screen inside a bare FragmentActivity to edit a host's chain. It seeds
 * the database with a jump host inside a group and a target host, then navigates the hosts view
 * model to the target's editor. From the form it opens the chain editor and picks the jump host
 * through the picker's group, then saves the chain and the host. It polls the database until the
 * target's SSH config has a stored chain and checks that the chain holds only the jump host.
 * Helpers find fragments through child fragment managers, read and click picker rows by header
 * text, click compose nodes by icon flag, and pump the main looper.
 */
package com.server.auditor.ssh.client.navigation.chainhosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.navigation.HostSelection;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreenKtKt;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsFragmentAction;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

import app.theme.AppTheme;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: from a host's editor, a jump host picked in the chain editor's host picker (inside its group) is added to the chain; saving the host stores the chain. */
@RunWith(RobolectricTestRunner.class)
public class ChainHostEditorTest {
    /**
     * Set in the test and used by the instance find helper; the static helpers take their manager
     * or tree as arguments.
     */
    private FragmentActivity activity;

    @After
    public void tearDown() {
        // Clearing UiTree keeps nodes recorded in this test out of the next.
        UiTree.reset();
    }

    @Test
    public void aJumpHostPickedInTheChainEditorIsSavedWithTheHost() throws Exception {
        // The database helper is bound to this test's application before any adapter is created.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        // The picker lists SSH hosts: the jump host has its SSH settings.
        HostDBModel jumpHost = new HostDBModel("bastion", "203.0.113.1");
        // postItem returns the new row's id. The config id gives the jump host its SSH settings,
        // and the group id puts it inside the group row the picker shows.
        jumpHost.setSshConfigId(new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel()));
        jumpHost.setGroupId(new GroupDBAdapter().postItem(new GroupDBModel("jump hosts")));
        long bastion = hosts.postItem(jumpHost);
        // The target host is posted without an SSH config, so its config id is null until the host
        // is saved with a chain; the final poll treats null as not stored yet.
        long app = hosts.postItem(new HostDBModel("app", "10.1.0.20"));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // View models come from the activity's provider, so the instances passed to HostsScreen
        // are the same ones the test sends actions to.
        ViewModelProvider models = new ViewModelProvider(activity);
        HostsScreenViewModel hostsModel = models.get(HostsScreenViewModel.class);
        // The app's theme around the screen, as the home screen has it (the chain editor reads its colours).
        ComponentActivityKt.setContent(activity, null, (outer, outerChanged) -> {
            AppTheme.ThemeContent(false, (composer, changed) -> {
                HostsScreenKtKt.HostsScreen(false, null, null, () -> Unit.INSTANCE, 1000f, hidden -> Unit.INSTANCE,
                        hostsModel, models.get(HomeScreenViewModel.class), models.get(DirtyCheckViewModel.class), (Composer) composer, 0, 0);
                return Unit.INSTANCE;
            }, outer, 0, 0);
            return Unit.INSTANCE;
        });
        idle();
        // Sending an EditHostRoute with the target's local id opens its BaseEditorFragment.
        hostsModel.sendFragmentAction(new HostsFragmentAction.Navigate(new HostsNavGraphRoute.EditHostRoute(app, null, null)));
        idle();
        ((ViewGroup) find(BaseEditorFragment.class).requireView()).getChildAt(6).performClick();
        idle();

        ViewGroup chain = (ViewGroup) find(ChainHostEditor.class).requireView();
        assertEquals("→ 10.1.0.20", ((TextView) chain.getChildAt(chain.getChildCount() - 1)).getText().toString());
        // Child 0 opens the host picker. The loop waits until HostSelection exists, has a view and
        // lists the "jump hosts" group row.
        chain.getChildAt(0).performClick();
        for (long end = System.currentTimeMillis() + 60_000; (find(activity.getSupportFragmentManager(), HostSelection.class) == null || find(activity.getSupportFragmentManager(), HostSelection.class).getView() == null || !rowTitles().contains("jump hosts")) && System.currentTimeMillis() < end; ) idle();
        clickRow("jump hosts");
        // Entering the group must leave only the jump host's row, and the loop waits for that
        // exact list before asserting it.
        for (long end = System.currentTimeMillis() + 60_000; !rowTitles().equals(List.of("bastion")) && System.currentTimeMillis() < end; ) idle();
        assertEquals(List.of("bastion"), rowTitles());
        clickRow("bastion");
        idle();
        chain = (ViewGroup) find(ChainHostEditor.class).requireView();
        // After the pick, the chain editor's first child shows the host as its label followed by
        // its address in brackets.
        assertEquals("bastion (203.0.113.1)", ((TextView) chain.getChildAt(0)).getText().toString());
        // UiTree.click presses the compose "Save" control; afterwards the form's row 6 must name
        // the jump host.
        UiTree.click("Save");
        idle();

        ViewGroup form = (ViewGroup) find(BaseEditorFragment.class).requireView();
        assertEquals("Host chain: bastion", ((TextView) form.getChildAt(6)).getText().toString());
        // The Check icon saves the host. The loop polls until the host has an SSH config id and a
        // chain is stored for it, or 60 seconds pass.
        clickIcon("Check");
        ChainingHost stored = null;
        for (long end = System.currentTimeMillis() + 60_000; stored == null && System.currentTimeMillis() < end; ) {
            idle();
            Long sshConfigId = hosts.getItemByLocalId(app).getSshConfigId();
            stored = sshConfigId == null ? null : new ChainHostsDBAdapter().getChainHostAppModelByConfigId(sshConfigId);
        }
        assertNotNull(stored);
        assertEquals(1, stored.getHostList().size());
        // The chain must hold exactly the jump host, compared by its database id.
        assertEquals(bastion, stored.getHostList().get(0).getId());
    }

    /**
     * Like the static search, but throws with UiTree.dump() when the fragment is missing, so the
     * failure shows what was on screen.
     */
    private <T extends Fragment> T find(Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " not shown: " + UiTree.dump());
        return found;
    }

    /**
     * Depth-first over the manager's fragments; the first instance of type wins, subclasses
     * included. Child managers are searched only for added fragments, and null means no match
     * anywhere.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The rows of the chain host picker's list (group and host rows have a title). */
    private List<View> rows() {
        // Laying the list out in a 1000 by 20000 box attaches its rows as children. Only children
        // with a header_text view are kept.
        RecyclerView list = find(HostSelection.class).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.header_text) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Titles in layout order, rebuilt from a fresh layout on each call so the polling loops see
     * updates.
     */
    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows()) titles.add(((TextView) row.findViewById(R.id.header_text)).getText().toString());
        return titles;
    }

    /**
     * Clicks the clickable_layout of the first row whose title matches exactly, and fails with the
     * current titles if none does.
     */
    private void clickRow(String text) {
        for (View row : rows()) {
            if (text.contentEquals(((TextView) row.findViewById(R.id.header_text)).getText())) {
                row.findViewById(R.id.clickable_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " among " + rowTitles());
    }

    /**
     * Takes the first node flagged icon=<name> and walks up its parents to the nearest node with
     * an onClick. A flagged node with no clickable ancestor is passed over and the search goes on;
     * if no node is clicked, it throws with the tree dump.
     */
    private static void clickIcon(String icon) {
        for (androidx.compose.runtime.UiNode node : UiTree.nodes()) {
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

    /**
     * Five rounds of running due main-looper tasks, each followed by a 20 ms real sleep so results
     * posted from background threads get handled; looper time is not advanced.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

/*
 * Checks what the hosts list shows. The first test adds HostsRecyclerFragment to a bare
 * FragmentActivity and reads its rows as one "|"-separated string. The top level must show the
 * group and the ungrouped host but not the host inside the group, while a search query must
 * surface that nested host alone. The second test syncs two vaults, stores one host per vault,
 * starts the app, picks "Payroll" in the vault popup, and polls until only that vault's host is
 * listed.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel;

import app.database.VaultDbModel;
import app.lorrerex.VaultRepository;
import app.vault.filter.VaultSyncer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the hosts list shows the top level's groups and saved hosts, and a search finds a host inside a group. */
@RunWith(RobolectricTestRunner.class)
public class HostsRecyclerFragmentTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void theListShowsSavedHostsAndSearchFiltersThem() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("databases"));
        hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        // This host is placed inside the group, so it must be absent from the top level and
        // reachable only by search.
        HostDBModel db = new HostDBModel("postgres-zeta", "10.0.0.9");
        db.setGroupId(groupId);
        hosts.postItem(db);

        HostsScreenViewModel model = new HostsScreenViewModel();
        // The model is registered as current before the fragment is created, and this same
        // instance later takes the search query.
        HostsScreenViewModel.setCurrent(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostsRecyclerFragment fragment = new HostsRecyclerFragment();
        // commitNow creates the fragment's view at once, and idling the main looper runs the work
        // it posted so the list is filled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // contains checks are used because the order of the group row and the host row is not
        // asserted.
        String topLevel = rows(fragment);
        assertTrue(topLevel.contains("|databases|"));
        assertTrue(topLevel.contains("|web\n10.0.0.5|"));
        assertFalse(topLevel.contains("postgres-zeta"));

        // The query "GRES-ZE" differs in case from "postgres-zeta", so the assertion needs a
        // case-insensitive substring match. The selection is 0L and the composition is null.
        model.updateSearchQuery(new TextFieldValue("GRES-ZE", 0L, null));
        shadowOf(Looper.getMainLooper()).idle();
        // An exact match proves the search hides both the group row and the unmatched host.
        assertEquals("|postgres-zeta\n10.0.0.9|", rows(fragment));
    }

    /** Job 2: a vault picked in the top bar's popup limits the hosts list to that vault's hosts. */
    @Test
    public void theListShowsOnlyTheHostsOfTheVaultPickedInThePopup() throws Exception {
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        // runBlocking lets Java call the suspend functions; each lambda passes its continuation c
        // through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.syncVaults(List.of(
                new VaultApiModel(21L, "Billing", 21L, "Editor", false), new VaultApiModel(22L, "Payroll", 22L, "Editor", false)), c));
        List<VaultDbModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.fetchSortedVaults(c));
        for (VaultDbModel vault : vaults) {
            // For the vault "Payroll" this gives the title "payroll-db" and the address
            // "payroll.example.org". setEncryptedWith ties the host to the vault's local id.
            HostDBModel host = new HostDBModel(vault.getName().toLowerCase() + "-db", vault.getName().toLowerCase() + ".example.org");
            host.setEncryptedWith(vault.getLocalId());
            new HostsDBAdapter().postItem(host);
        }
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("All vaults");
        StartProgram.settle();
        UiTree.click("Payroll");
        UiTree.click("Hosts");
        // Polls for up to 60 seconds without sleeping. shownRows() may return null before the
        // fragment has a view, which equals() treats as not yet done.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && !"|payroll-db\npayroll.example.org|".equals(shownRows(activity)); ) {
            StartProgram.settle();
        }
        assertEquals("|payroll-db\npayroll.example.org|", shownRows(activity));
    }

    /**
     * Returns the rows of the first HostsRecyclerFragment that has a view, or null when none has
     * one yet.
     */
    private static String shownRows(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HostsRecyclerFragment && fragment.getView() != null) {
                return rows((HostsRecyclerFragment) fragment);
            }
        }
        return null;
    }

    private static String rows(HostsRecyclerFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        StringBuilder text = new StringBuilder("|");
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append("|");
        }
        return text.toString();
    }
}

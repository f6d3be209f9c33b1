/*
 * Robolectric tests that a host found by network service discovery reaches the host editor and is
 * saved with its address, port and chosen tag. The first test sends actions straight to a
 * registered editor view model, then polls the tag-host table until the save lands. The other two
 * start the program, open "Search nearby" and act as the system's NsdManager through its
 * Robolectric shadow: they call the discovery and resolve listeners the search registered for
 * "_ssh._tcp". The announce helper plays a service being found and then resolved. UiTree is reset
 * after every test.
 */
package connection.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;

import androidx.compose.runtime.UiTree;
import androidx.recyclerview.widget.RecyclerView;

import app.hosts.nsd.NsdSearchFragment;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.start.StartProgram;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import java.net.InetAddress;

import java.util.List;

/**
 * Jobs 9 and 6: a host found by the nearby search fills in the new host's address and SSH port,
 * and the tag chosen in the tag picker is linked to the host when it is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class NsdPickedHostEditorTest {

    @After
    public void tearDown() {
        // Runs after every test so UiTree state left by one test's screens is reset before the
        // next test starts.
        UiTree.reset();
    }

    @Test
    public void aNearbyHostAndAChosenTagAreSavedWithTheNewHost() throws Exception {
        // The database must be initialised before any adapter below is created or used.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        TagDBModel tag = new TagDBModel("lab");
        // postItem's result is stored on the model as its id, so the link assertions can compare
        // against it.
        tag.setIdInDatabase(new TagDBAdapter().postItem(tag));

        BaseEditorFragmentViewModel model = new BaseEditorFragmentViewModel();
        // The model is registered through its companion before the editor fragment is created and
        // added.
        BaseEditorFragmentViewModel.Companion.register(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EditorFragment()).commitNow();

        // Address "pi.local" and port 2022 are what the saved host is checked for below; the third
        // argument is null.
        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.NsdResult(new NsdSearchResult("pi.local", 2022, null)));
        model.sendComposeAction(new BaseEditorFragmentViewModel.Action.SelectTags(List.of(tag)));
        // Save is sent last, after both the nearby result and the tag choice.
        model.sendComposeAction(BaseEditorFragmentViewModel.Action.Save.INSTANCE);

        List<TagHostDBModel> links = List.of();
        // Polls for up to 60 seconds. Each pass runs queued main-looper work, sleeps 20 ms and
        // re-reads the links, and the loop stops as soon as any link exists. If none appears,
        // links stays empty and the size check fails with 0.
        for (long end = System.currentTimeMillis() + 60_000; links.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            links = new TagHostDBAdapter().getItemListWhichNotDeleted();
        }
        // The saved host is picked out by the address that came from the nearby result.
        HostDBModel saved = hosts.getItemListWhichNotDeleted().stream()
                .filter(host -> "pi.local".equals(host.getAddress())).findFirst().orElse(null);
        assertNotNull(saved);
        // The port is read from the SSH properties of the connection loaded by the host's id, not
        // from the host row.
        assertEquals(Integer.valueOf(2022), hosts.getConnectionById(saved.getIdInDatabase()).getSshProperties().getPort());
        // Exactly one link must exist, and it must join this tag's id to the saved host's id.
        assertEquals(1, links.size());
        assertEquals(tag.getIdInDatabase(), links.get(0).getTagId());
        assertEquals(saved.getIdInDatabase(), links.get(0).getHostId());
    }

    /** Job 9: the editor's "Search nearby" lists the hosts announced on the local network; the one tapped fills in address and port. */
    @Test
    public void aHostAnnouncedNearbyFillsInTheEditorsAddress() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // The started program's activity is cast so its fragment manager can be searched.
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = HostEditorFromStartTest.newHostEditor(activity);
        // The label is typed before the search opens, so the check below shows it survives the
        // round trip.
        HostEditorFromStartTest.field(form, "Label").setText("build box");
        HostEditorFromStartTest.field(form, "Search nearby").performClick();
        HostEditorFromStartTest.await(() -> HostEditorFromStartTest.shown(activity.getSupportFragmentManager(), NsdSearchFragment.class) != null);

        // The network announces two SSH services; the system finds each and resolves it to its address and port.
        ShadowNsdManager nsd = Shadow.extract(activity.getSystemService(Context.NSD_SERVICE));
        // announce only reaches discovery listeners that are already registered, so it must wait
        // until the search has registered one for "_ssh._tcp".
        HostEditorFromStartTest.await(() -> !nsd.getDiscoveryListeners("_ssh._tcp").isEmpty());
        // Two services are announced, with ports 22 and 2222, so the test must tap the right row.
        announce(nsd, "printer-pi", 22);
        announce(nsd, "build-box", 2222);
        RecyclerView list = HostEditorFromStartTest.shown(activity.getSupportFragmentManager(), NsdSearchFragment.class)
                .requireView().findViewById(R.id.hosts_suggestions_recycler_view);
        HostEditorFromStartTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Gives the list an exact 1000 by 2000 size and lays it out, so it creates the child row
        // views the loop below walks.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View picked = null;
        // Looks for the row showing "build-box" and takes its clickable layout. If no row matches,
        // picked stays null and the click throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HostEditorFromStartTest.field(list.getChildAt(i), "build-box") != null) {
                picked = list.getChildAt(i).findViewById(R.id.clickable_layout);
            }
        }
        picked.performClick();

        String address = InetAddress.getLoopbackAddress().getHostAddress();
        // Waits until the editor is shown again and its Address field holds the resolved address.
        HostEditorFromStartTest.await(() -> HostEditorFromStartTest.editor(activity.getSupportFragmentManager()) != null
                && address.equals(HostEditorFromStartTest.field(HostEditorFromStartTest.editor(activity.getSupportFragmentManager()).requireView(), "Address").getText().toString()));
        View back = HostEditorFromStartTest.editor(activity.getSupportFragmentManager()).requireView();
        // The port from the tapped service, 2222, fills the Port field, not 22 from the other row.
        assertEquals("2222", HostEditorFromStartTest.field(back, "Port").getText().toString());
        assertEquals("build box", HostEditorFromStartTest.field(back, "Label").getText().toString());

        // The Check icon saves the host.
        HostEditorFromStartTest.clickIcon("Check");
        HostsDBAdapter hosts = new HostsDBAdapter();
        // Waits until a host titled "build box" exists whose connection has SSH properties with a
        // port set, so the reads below do not run before the save is written.
        HostEditorFromStartTest.await(() -> hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "build box".equals(h.getTitle())
                && hosts.getConnectionById(h.getIdInDatabase()).getSshProperties() != null
                && hosts.getConnectionById(h.getIdInDatabase()).getSshProperties().getPort() != null));
        HostDBModel saved = hosts.getItemListWhichNotDeleted().stream().filter(h -> "build box".equals(h.getTitle())).findFirst().get();
        assertEquals(address, saved.getAddress());
        assertEquals(Integer.valueOf(2222), hosts.getConnectionById(saved.getIdInDatabase()).getSshProperties().getPort());
    }

    /** Job 9: before API 34 the system resolves one service at a time; two hosts found before either resolves are both listed. */
    @Test
    public void twoHostsFoundBeforeEitherResolvesAreBothListed() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = HostEditorFromStartTest.newHostEditor(activity);
        HostEditorFromStartTest.field(form, "Search nearby").performClick();
        HostEditorFromStartTest.await(() -> HostEditorFromStartTest.shown(activity.getSupportFragmentManager(), NsdSearchFragment.class) != null);
        ShadowNsdManager nsd = Shadow.extract(activity.getSystemService(Context.NSD_SERVICE));
        HostEditorFromStartTest.await(() -> !nsd.getDiscoveryListeners("_ssh._tcp").isEmpty());

        // Both services are built without host or port, as they are when first found.
        NsdServiceInfo first = new NsdServiceInfo();
        first.setServiceName("printer-pi");
        first.setServiceType("_ssh._tcp");
        NsdServiceInfo second = new NsdServiceInfo();
        second.setServiceName("build-box");
        second.setServiceType("_ssh._tcp");
        // Both services are reported found back to back, before any resolve is answered.
        for (NsdManager.DiscoveryListener listener : nsd.getDiscoveryListeners("_ssh._tcp")) {
            listener.onServiceFound(first);
            listener.onServiceFound(second);
        }
        // The old system fails a resolve asked for while another one runs.
        List<NsdManager.ResolveListener> failed = nsd.getResolveListeners(second) == null ? List.of() : nsd.getResolveListeners(second);
        // Every resolve requested for the second service so far fails with FAILURE_ALREADY_ACTIVE
        // while the first is still pending.
        failed.forEach(listener -> listener.onResolveFailed(second, NsdManager.FAILURE_ALREADY_ACTIVE));
        first.setHost(InetAddress.getLoopbackAddress());
        first.setPort(22);
        // The first service resolves to loopback on port 22.
        nsd.getResolveListeners(first).forEach(listener -> listener.onServiceResolved(first));
        second.setHost(InetAddress.getLoopbackAddress());
        second.setPort(2222);
        // Only resolve listeners registered after the failure get the success. If the search never
        // asks again, none are called and the count below does not reach 2.
        nsd.getResolveListeners(second).stream().filter(listener -> !failed.contains(listener))
                .forEach(listener -> listener.onServiceResolved(second));

        RecyclerView list = HostEditorFromStartTest.shown(activity.getSupportFragmentManager(), NsdSearchFragment.class)
                .requireView().findViewById(R.id.hosts_suggestions_recycler_view);
        // Both hosts must be listed even though the second service's first resolve failed.
        HostEditorFromStartTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** As the system does for an announced service: found by the discovery, then resolved. */
    private static void announce(ShadowNsdManager nsd, String name, int port) {
        // The found info has only a name and type, like a service reported by discovery before it
        // is resolved.
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName(name);
        found.setServiceType("_ssh._tcp");
        for (NsdManager.DiscoveryListener listener : nsd.getDiscoveryListeners("_ssh._tcp")) {
            listener.onServiceFound(found);
        }
        // The resolved answer is a separate object that also carries the loopback host and the
        // given port.
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName(name);
        resolved.setServiceType("_ssh._tcp");
        resolved.setHost(InetAddress.getLoopbackAddress());
        resolved.setPort(port);
        // Resolve listeners are looked up by the found object, so only resolves requested for that
        // service receive the answer.
        for (NsdManager.ResolveListener listener : nsd.getResolveListeners(found)) {
            listener.onServiceResolved(resolved);
        }
    }
}

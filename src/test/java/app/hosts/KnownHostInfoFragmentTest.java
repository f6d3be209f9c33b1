/*
 * Seeds two hosts and one known host whose address is in bracketed host:port form, and binds a
 * KnownHostInfoViewScreenViewModel holding that known host. It then attaches KnownHostInfoFragment
 * and polls until the hosts list gets an adapter. It checks the header and key text, lays the list
 * out to count rows, clicks the single row, and reads the first event from the model's
 * fragment-action flow. Binding and setting the known host both happen before the fragment is
 * committed.
 */
package app.hosts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewScreenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** Job 30: a known host's page shows its key and the saved host at its address; tapping that host asks for its editor. */
@RunWith(RobolectricTestRunner.class)
public class KnownHostInfoFragmentTest {

    @Test
    public void theKeyAndTheHostAtTheAddressAreShown() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        HostsDBAdapter hosts = new HostsDBAdapter();
        // The id is kept for comparison with the event sent on click. The second host, at a
        // different address, must not appear in the list.
        long hostId = hosts.postItem(new HostDBModel("git", "git.example.org"));
        hosts.postItem(new HostDBModel("other", "other.example.org"));
        // The bracketed "[git.example.org]:2222" is expected on screen as "git.example.org:2222"
        // and to match the host at git.example.org.
        long knownId = new KnownHostsDBAdapter().postItem(new KnownHostsDBModel("[git.example.org]:2222", "ssh-ed25519 AAAAC3Nza"));

        KnownHostInfoViewScreenViewModel model = new KnownHostInfoViewScreenViewModel();
        KnownHostInfoViewScreenViewModel.Companion.bind(model);
        model.setKnownHost(new KnownHost(new KnownHostsDBAdapter().getItemByLocalId(knownId)));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KnownHostInfoFragment fragment = new KnownHostInfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.hosts_list);
        // The adapter is set by work that is not done synchronously with the commit. The loop
        // idles the looper and sleeps 20 ms each turn for up to 60 s, and on timeout it simply
        // ends, so the assertions below fail.
        for (long end = System.currentTimeMillis() + 60_000; list.getAdapter() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("git.example.org:2222", ((TextView) fragment.requireView().findViewById(R.id.host_text)).getText().toString());
        assertEquals("ssh-ed25519 AAAAC3Nza", ((TextView) fragment.requireView().findViewById(R.id.key_text)).getText().toString());
        // Measuring with 0, which is UNSPECIFIED, and then laying out creates the child rows. A
        // count of one shows that only the host at the matching address was listed.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getChildCount());
        // Each row shows the host's label and address joined by a newline.
        assertEquals("git\ngit.example.org", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // runBlocking with FlowKt.first suspends until the model's action flow yields its first
        // value, which the click above is expected to have sent.
        Object event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));
        assertEquals(new KnownHostInfoViewScreenViewModel.Event.ShowHostEditorRequest(hostId), event);
    }
}

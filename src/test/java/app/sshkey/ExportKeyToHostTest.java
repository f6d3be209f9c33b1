/*
 * Exports a stored key to one of two hosts through the keychain UI and then checks the database.
 * hostWithIdentity stores each host with its own SSH config, linked to an identity through a
 * config-identity row, and returns the identity id so it can be read back. After a full program
 * start the test opens the keychain and clicks the key's row to open the share sheet. It then
 * chooses Export to host, lays out the host picker's list and clicks the db row. Only the db
 * host's identity must then hold the key id, and the picker must leave the compose tree.
 */
package app.sshkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.keychain.KeychainFragment;
import app.keychain.KeychainSteps;
import app.keychain.ShareSshKeyBottomSheet;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.keymanager.SshKeyHostSelectorScreen;
import com.server.auditor.ssh.client.start.StartProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27, from the start: "Export to host" links the key to the picked host's identity only, and the list shows again. */
@RunWith(RobolectricTestRunner.class)
public class ExportKeyToHostTest {

    @After
    public void tearDown() {
        // UiTree is static; resetting it keeps this test's nodes from leaking into other tests.
        UiTree.reset();
    }

    private static long hostWithIdentity(String title, String username) {
        // The identity has only a username and no key yet, which the final null check on the web
        // identity depends on.
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(username, "", "", false));
        long configId = new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel());
        // This row links the config to the identity, and the host below points at the config, so
        // each host reaches its own identity.
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel(title, title + ".example");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        return identityId;
    }

    @Test
    public void theKeyGoesOnThePickedHostsIdentity() throws Exception {
        long webIdentity = hostWithIdentity("web", "root");
        long dbIdentity = hostWithIdentity("db", "postgres");
        // postItem returns the key's id, which the db identity is later expected to hold.
        long keyId = new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", "ssh-ed25519 AAAA1"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        KeychainSteps.waitFor(() -> !KeychainSteps.keysShown(keychain).isEmpty());

        // Clicks the deploy row through the fragment's own container handler; the callback passed
        // does nothing.
        keychain.onContainerClick(KeychainSteps.rowOf(keychain, "deploy"), (checked, id) -> { });
        KeychainSteps.waitFor(() -> KeychainSteps.find(activity, ShareSshKeyBottomSheet.class) != null);
        click((ViewGroup) KeychainSteps.find(activity, ShareSshKeyBottomSheet.class).requireView(), "Export to host");
        // Waits until the picker has a view and a list with at least two adapter items, one per
        // stored host.
        KeychainSteps.waitFor(() -> hostRows(activity) != null && hostRows(activity).getAdapter() != null
                && hostRows(activity).getAdapter().getItemCount() >= 2);
        RecyclerView rows = hostRows(activity);
        // Exact 1080 by 1920 measure specs followed by a layout make the RecyclerView bind its
        // rows, so its children can be read and clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches by substring, so any row whose text contains db counts; only the first match
            // is clicked.
            if (text(rows.getChildAt(i)).contains("db")) {
                rows.getChildAt(i).performClick();
                break;
            }
        }
        // Comparing from Long.valueOf(keyId) keeps the check false, not failing, while the
        // identity's key id is still null.
        KeychainSteps.waitFor(() -> Long.valueOf(keyId).equals(new IdentityDBAdapter().getItemByLocalId(dbIdentity).getSshKeyId()));

        assertEquals(Long.valueOf(keyId), new IdentityDBAdapter().getItemByLocalId(dbIdentity).getSshKeyId());
        // The other host's identity must stay without a key.
        assertNull(new IdentityDBAdapter().getItemByLocalId(webIdentity).getSshKeyId());
        // The picker leaves the screen (the navigation stand-in keeps a left entry's fragment until its entry goes).
        KeychainSteps.waitFor(() -> !UiTree.dump().contains("\"SshKeyHostSelectorScreen\""));
        assertFalse(UiTree.dump().contains("\"SshKeyHostSelectorScreen\""));
    }

    private static RecyclerView hostRows(FragmentActivity activity) {
        SshKeyHostSelectorScreen picker = KeychainSteps.find(activity, SshKeyHostSelectorScreen.class);
        // Null while the picker is missing or has no view yet, so the wait keeps polling.
        return picker == null || picker.getView() == null ? null : findRecycler(picker.getView());
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under the view, or null.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A TextView gives its own text, a group joins its children's texts each followed by a
     * newline, and any other view gives an empty string.
     */
    private static String text(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    /**
     * Looks only at the sheet's direct children for a Button whose text equals the title exactly;
     * with no match it fails the test.
     */
    public static void click(ViewGroup sheet, String title) {
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (sheet.getChildAt(i) instanceof Button && title.contentEquals(((Button) sheet.getChildAt(i)).getText())) {
                sheet.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("No " + title + " in the sheet");
    }
}

/*
 * Checks the dialog shown when the server refuses a group in a bulk sync request. Each test stores
 * a group and builds a BulkBadRequest for "group_set" with that group's local id. It then shows
 * the dialog with the app's sync service helper, presses the positive button and drains the main
 * looper. The first test also puts a host in the group and passes a second id of 77, and expects
 * the group gone and the host's group id cleared. The second passes null instead and expects the
 * group deleted all the same.
 */
package lannovio;

import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;

import app.di.AppComponents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A group the server refused: confirming the merge dialog deletes it and frees its hosts from it. */
@RunWith(RobolectricTestRunner.class)
public class LannoVioDialogTest {

    @Test
    public void confirmingARefusedGroupDetachesItsHostsAndDeletesIt() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("prod"));
        HostDBModel host = new HostDBModel("web", "10.0.0.9");
        host.setGroupId(groupId);
        long hostId = new HostsDBAdapter().postItem(host);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        new LannoVioDialog().showDialog(activity, new BulkBadRequest("group_set", groupId, 77L, "refused"),
                AppComponents.getInstance().getSyncServiceHelper());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirmation posted, so the deletion has happened before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(new GroupDBAdapter().getItemByLocalId(groupId));
        // The host row itself remains; only its group id is cleared to null.
        assertNull(new HostsDBAdapter().getItemByLocalId(hostId).getGroupId());
    }

    @Test
    public void aRefusedNewGroupWithOnlyItsLocalIdAsksAndIsDeleted() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        long groupId = new GroupDBAdapter().postItem(new GroupDBModel("staging"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // null stands where the first test passed 77. The dialog still shows, and confirming still
        // deletes the group.
        new LannoVioDialog().showDialog(activity, new BulkBadRequest("group_set", groupId, null, "refused"),
                AppComponents.getInstance().getSyncServiceHelper());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(new GroupDBAdapter().getItemByLocalId(groupId));
    }
}

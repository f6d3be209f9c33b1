package lannovio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.di.AppComponents;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 46: a group the server refused: the merge dialog names it, and confirming it deletes the group and frees its hosts from it. */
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
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(new GroupDBAdapter().getItemByLocalId(groupId));
        assertNull(new HostsDBAdapter().getItemByLocalId(hostId).getGroupId());
    }

    /** From the start, the sync server refuses a group changed here (its server id is unknown there): the merge dialog names it. */
    @Test
    public void theMergeDialogNamesTheGroupTheServerRefused() throws Exception {
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        try {
            Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
            String hash = new LoginHelper().authPassword("kim@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
            UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), ((UserApiClient.LoginResult.Success)
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.signUp("kim@example.com", hash, c))).getApiKey());
            GroupDBModel group = new GroupDBModel("staging");
            group.setIdOnServer(999);
            new GroupDBAdapter().postItem(group);

            StartProgram.start();
            for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
                StartProgram.settle();
            }

            String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
            assertTrue(shown, shown.contains("group staging"));
        } finally {
            server.stop();
        }
    }
}

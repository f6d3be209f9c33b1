/*
 * Robolectric tests that start the app, long-press host rows in the hosts list and pick Copy, Move
 * or Duplicate from the action-mode bar and then a vault in the selector sheet. They check the
 * result in the database through the encryptedWith values of hosts, SSH configs and identities, in
 * the intents the activity starts, or in what a local API server received. The helpers lay out
 * RecyclerViews by hand so that their rows exist, and they poll StartProgram.settle for up to 30
 * seconds while the UI catches up. Tests that need the server call startApiServer, which points
 * the "app.api.url" system property at it, and tearDown restores that property.
 */
package app.vault.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.lorrerex.VaultRepository;
import app.stubs.apiserver.ApiServer;
import connection.editor.HostEditorFromStartTest;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 36: on the main screen's hosts list, a long-pressed host is copied, another moved, into the team vault. */
@RunWith(RobolectricTestRunner.class)
public class HostsMoveToVaultTest {

    /**
     * Runs after every test. UiTree.reset clears the shared UI tree so the next test starts fresh.
     * The property is touched only when a server was started, and it is cleared rather than set
     * when there was no earlier value, because System.setProperty throws on a null value.
     */
    @After
    public void tearDown() {
        UiTree.reset();
        if (server != null) {
            server.stop();
            if (url == null) System.clearProperty("app.api.url"); else System.setProperty("app.api.url", url);
        }
    }

    /**
     * Set only by startApiServer and null otherwise, which is how tearDown knows whether to stop a
     * server and restore the address.
     */
    private ApiServer server;
    /**
     * The "app.api.url" value from before the test, or null if there was none.
     */
    private String url;

    /** Starts an API server for the app; the test's end stops it and puts the app's address back. */
    private void startApiServer() throws Exception {
        // Read before it is overwritten so that tearDown can put it back.
        url = System.getProperty("app.api.url");
        server = ApiServer.start(0);
        // The app reads this property to reach the API, so it has to be set before
        // StartProgram.start.
        System.setProperty("app.api.url", server.baseUrl());
    }

    /**
     * Returns the first row of any showing hosts list whose text starts with text, or null;
     * callers poll on null. Matching is by prefix, so "web" also matches a "web Copy" row, while
     * "web\n" matches only a row titled exactly web followed by its address. Each row is cast to
     * TextView.
     */
    private static View row(FragmentActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HostsRecyclerFragment && fragment.getView() != null) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
                // A RecyclerView makes children only during layout. Laying it out 20000 pixels
                // tall gives room for every row, so getChildCount covers the whole list and not
                // only what fits on one screen.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 20000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (((TextView) list.getChildAt(i)).getText().toString().startsWith(text)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** The row titled title in the vault sheet that is showing (the vault selector's list). */
    public static View sheetRow(FragmentActivity activity, String title) {
        // The sheet must already be showing. With no fragment under this tag, the lookup yields
        // null and the chain fails before any row is searched.
        ViewGroup sheet = (ViewGroup) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EditorVaultSelectorBottomSheetDialogTag")).requireView();
        // The list of vault rows is taken to be the last child of the sheet's root view.
        RecyclerView rows = (RecyclerView) sheet.getChildAt(sheet.getChildCount() - 1);
        // Exact 1000 by 2000 specs give the list a definite size, so layout binds its rows before
        // they are searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Compares only each row's R.id.title text, so a subtitle does not affect the match.
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText())) return rows.getChildAt(i);
        }
        // This exact exception type is what the Personal test expects through assertThrows when a
        // vault is absent.
        throw new AssertionError("no " + title + " in the vault sheet");
    }

    /** Opens the hosts list, long-presses the host's row and taps "Move to vault" in the action-mode bar. */
    private static void openMoveSheet(FragmentActivity activity, String host) throws Exception {
        // The list must be on screen before row() can find the host.
        UiTree.click("Hosts");
        StartProgram.settle();
        row(activity, host).performLongClick();
        // Action mode starts after the long press, so the loop settles until "Move to vault"
        // appears or 30 seconds pass. If the item is still missing, the click below fails.
        for (long end = System.currentTimeMillis() + 30_000; UiTree.find("Move to vault") == null && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
        }
        UiTree.click("Move to vault");
        StartProgram.settle();
    }

    /** Long-presses the host's row, taps the menu item in the action-mode bar and the team vault in the sheet. */
    private static void toTeamVault(FragmentActivity activity, String host, String menuItem) throws Exception {
        toVault(activity, host, menuItem, "Team");
    }

    /**
     * Unlike openMoveSheet, this does not tap Hosts first, so the hosts list must already be
     * showing.
     */
    private static void toVault(FragmentActivity activity, String host, String menuItem, String vault) throws Exception {
        row(activity, host).performLongClick();
        for (long end = System.currentTimeMillis() + 30_000; UiTree.find(menuItem) == null && System.currentTimeMillis() < end; ) {
            // Idling the main looper runs the UI work that has been posted, and the 20 ms sleep
            // gives work on other threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The bar redraws from the model: the count of picked rows, and the host menu.
        assertNotNull(UiTree.dump(), UiTree.find("1"));
        UiTree.click(menuItem);
        // Runs the pending fragment transaction so that sheetRow can find the sheet by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        sheetRow(activity, vault).performClick();
        StartProgram.settle();
        // The menu item being gone shows that action mode ended after the pick.
        assertNull(UiTree.dump(), UiTree.find(menuItem));
    }

    @Test
    public void aHostIsCopiedAndAnotherMovedToTheTeamVault() throws Exception {
        // The database and a vault set for the "Owner" role must exist before any adapter writes
        // rows.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        // What the account sync keeps for an account in a team: copying to a vault is offered then.
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit().putBoolean("key_account_has_team", true).apply();
        HostsDBAdapter hosts = new HostsDBAdapter();
        // hostWithLogin gives each host its own SSH config and identity, so the test can check
        // that each of them changes vault.
        long web = hostWithLogin("web", "10.0.0.5");
        long db = hostWithLogin("db", "10.0.0.6");
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();

        // Copy first and move second, so the copied host "web" keeps its row while "db" is moved
        // in place.
        toTeamVault(activity, "web", "Copy to vault");
        toTeamVault(activity, "db", "Move to vault");

        // The copy is found by the "web Copy" title, and get() throws if no copy was made.
        HostDBModel copy = hosts.getItemListWhichNotDeleted().stream().filter(h -> "web Copy".equals(h.getTitle())).findFirst().get();
        // -2048 is the encryptedWith value these tests use for the team vault.
        assertEquals(Long.valueOf(-2048L), copy.getEncryptedWith());
        // Copying leaves the source host where it was, so its encryptedWith stays null.
        assertNull(hosts.getItemByLocalId(web).getEncryptedWith());
        // Moving keeps the host's local id, so the same row now carries the team vault's value.
        assertEquals(Long.valueOf(-2048L), hosts.getItemByLocalId(db).getEncryptedWith());
        // Each takes its SSH config and its own login along into the team vault.
        for (HostDBModel host : new HostDBModel[]{copy, hosts.getItemByLocalId(db)}) {
            assertEquals(Long.valueOf(-2048L), new SshConfigDBAdapter().getItemByLocalId(host.getSshConfigId()).getEncryptedWith());
            // The identity is reached through the link row that ties the SSH config to it.
            long identity = new SshConfigIdentityDBAdapter().findItemBySshConfigId(host.getSshConfigId()).getIdentityId();
            assertEquals(Long.valueOf(-2048L), new IdentityDBAdapter().getItemByLocalId(identity).getEncryptedWith());
        }
    }

    /** A host whose name the team vault holds stays where it is; the conflicts screens open to decide. */
    @Test
    public void movingAHostWhoseNameTheTeamVaultHoldsOpensTheConflictsScreens() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        HostsDBAdapter hosts = new HostsDBAdapter();
        // The personal host, whose encryptedWith is left unset.
        long web = hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        HostDBModel teamWeb = new HostDBModel("web", "10.0.0.7");
        // A second host with the same title, placed in the team vault before the app starts, makes
        // the move clash.
        teamWeb.setEncryptedWith(-2048L);
        hosts.postItem(teamWeb);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();

        // Both rows start with "web", so the address in the prefix picks the personal host.
        toTeamVault(activity, "web\n10.0.0.5", "Move to vault");

        assertNull(hosts.getItemByLocalId(web).getEncryptedWith());
        // The conflicts intent holds one entry, for the single clashing host.
        android.content.Intent conflicts = shadowOf(activity).getNextStartedActivity();
        assertEquals("showOrdinaryConflictsScreen", conflicts.getAction());
        assertEquals(1, conflicts.getParcelableArrayExtra("conflictsData").length);
    }

    /** Issue item 2 (job 36): a host made in the editor with a username and password takes that login along, copied or moved. */
    @Test
    public void aHostMadeInTheEditorTakesItsLoginToTheTeamVault() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit().putBoolean("key_account_has_team", true).apply();
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        // Uses the editor helpers to open a new host form, fill in its fields and save it with the
        // Check icon.
        View form = HostEditorFromStartTest.newHostEditor(activity);
        HostEditorFromStartTest.field(form, "Label").setText("web");
        HostEditorFromStartTest.field(form, "Address").setText("10.0.0.5");
        HostEditorFromStartTest.field(form, "Username").setText("root");
        HostEditorFromStartTest.field(form, "Password").setText("pw");
        HostEditorFromStartTest.clickIcon("Check");
        // Saving is asynchronous, so the test waits until the new row is listed.
        for (long end = System.currentTimeMillis() + 30_000; row(activity, "web") == null && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
        }

        toTeamVault(activity, "web", "Copy to vault");
        // After the copy, both "web" and "web Copy" start with "web", so "web\n" picks the
        // original.
        toTeamVault(activity, "web\n", "Move to vault");

        HostsDBAdapter hosts = new HostsDBAdapter();
        for (String title : new String[]{"web Copy", "web"}) {
            HostDBModel host = hosts.getItemListWhichNotDeleted().stream().filter(h -> title.equals(h.getTitle())).findFirst().get();
            // Reads the login the way a connection resolves it; the title in each assertion
            // message tells which host failed.
            Identity login = hosts.getConnectionById(host.getIdInDatabase()).getSshProperties().getIdentity();
            assertEquals(title, "root", login.getUsername());
            assertEquals(title, Long.valueOf(-2048L), new IdentityDBAdapter().getItemByLocalId(login.getId()).getEncryptedWith());
        }
    }

    /** Issue item 4 (job 36/7): the chain of a host moved to the team's Shared vault reaches the server with its jump host's server id. */
    @Test
    public void aMovedHostsChainReachesTheServerWithTheJumpHostsServerId() throws Exception {
        startApiServer();
        ApiKey key = signUp("ida@example.com", "tide pool");
        // Creates a team named "Ops" through a POST. The returned id is the vault id that the
        // sought chain must carry.
        String shared = JsonParser.parseString(api(server, key, "api/v4/teams/", "{\"name\":\"Ops\"}")).getAsJsonObject().get("id").getAsString();
        // Saving the key signs the app in before it starts, so its sync talks to this server.
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
        HostsDBAdapter hosts = new HostsDBAdapter();
        long bastion = hosts.postItem(new HostDBModel("bastion", "10.0.0.1"));
        HostDBModel web = new HostDBModel("web", "10.0.0.5");
        web.setSshConfigId(new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel()));
        hosts.postItem(web);
        // The chain row links web's SSH config to the bastion host, using the bastion's local id
        // as a string.
        new ChainHostsDBAdapter().postItem(new ChainHostsDBModel(web.getSshConfigId(), String.valueOf(bastion)));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        // Waits until web is listed and the bastion's server id is no longer -1, since the chain
        // can name the jump host on the server only by that id.
        for (long end = System.currentTimeMillis() + 30_000; (row(activity, "web") == null || hosts.getItemByLocalId(bastion).getIdOnServer() == -1)
                && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
        }

        // Picks the vault row titled "Shared" rather than "Team".
        toVault(activity, "web", "Move to vault", "Shared");
        StartProgram.start(); // its sync sends the move

        JsonObject chain = null;
        for (long end = System.currentTimeMillis() + 30_000; chain == null && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
            // A GET of the bulk sync endpoint, since body is null. The loop keeps the
            // hostchain_set entry whose vault matches the team id, and the last match wins.
            for (JsonElement o : JsonParser.parseString(api(server, key, "api/v4/sync/bulk/", null)).getAsJsonObject().getAsJsonArray("hostchain_set")) {
                if (shared.equals(o.getAsJsonObject().get("vault").getAsString())) chain = o.getAsJsonObject();
            }
        }
        // The server holds the bastion's server id as text; for example, a server id of 17 must be
        // sent as "17".
        assertEquals(String.valueOf(hosts.getItemByLocalId(bastion).getIdOnServer()), chain.get("hosts").getAsString());
        // Back from the server, the chain goes through the jump host's row here.
        assertEquals(String.valueOf(bastion), new ChainHostsDBAdapter().getItemListWhichNotDeleted().get(0).getChainigHosts());
    }

    /** Signs an account up on the API server; its API key. */
    public static ApiKey signUp(String email, String password) throws Exception {
        // Ignoring unknown keys lets responses that carry extra fields still decode.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        // LoginHelper.authPassword turns the email and the UTF-8 password bytes into the hash that
        // is sent in place of the password.
        String hash = new LoginHelper().authPassword(email, password.getBytes(StandardCharsets.UTF_8));
        // runBlocking runs the suspending signUp on this thread. The cast to Success throws if
        // sign-up returns any other result.
        return ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json).signUp(email, hash, c))).getApiKey();
    }

    /** A GET of the API server as the signed-up account (a POST of body when there is one). */
    private static String api(ApiServer server, ApiKey key, String path, String body) throws Exception {
        // Authenticates as "ApiKey username:key". The JSON content type is sent on GETs as well.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey()).header("Content-Type", "application/json");
        // A builder with no method set sends a GET.
        if (body != null) request.POST(HttpRequest.BodyPublishers.ofString(body));
        // The body is returned whatever the status code, so callers parse error replies too.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** A host whose SSH config logs in with its own (hidden) identity. */
    private static long hostWithLogin(String title, String address) {
        // The login is root with password pw.
        long identity = new IdentityDBAdapter().postItem(new IdentityDBModel("root", "pw", "", false));
        long config = new SshConfigDBAdapter().postItem(new SshRemoteConfigDBModel());
        // This link row is what ties the identity to the config, and the tests later follow it
        // back.
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(config, identity));
        HostDBModel host = new HostDBModel(title, address);
        host.setSshConfigId(config);
        // Returns the new host's local id.
        return new HostsDBAdapter().postItem(host);
    }

    /** Job 37: with no team vault yet, the move sheet's "Set up team vault" opens the team vault set-up with the host to share. */
    @Test
    public void setUpTeamVaultInTheMoveSheetStartsTheSetUpWithTheHost() throws Exception {
        new HostsDBAdapter().postItem(new HostDBModel("cache", "10.0.0.9"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        openMoveSheet(activity, "cache");
        sheetRow(activity, "Set up team vault").performClick();
        StartProgram.settle();

        // The set-up runs in NavigationPopUpWhenLargeActivity. The string form of its navigation
        // destination must mention HostDBModel, which shows that the host travels with it.
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity.class.getName(), started.getComponent().getClassName());
        Object destination = started.getSerializableExtra("navigationDestination");
        assertTrue(String.valueOf(destination), String.valueOf(destination).contains("HostDBModel"));
    }

    /** The move sheet open, the activity is re-created (a rotation): the sheet, which lost its host, closes and the hosts list shows. */
    @Test
    public void theMoveSheetClosesWhenTheActivityIsRecreated() throws Exception {
        new HostsDBAdapter().postItem(new HostDBModel("cache", "10.0.0.9"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        openMoveSheet(activity, "cache");
        assertNotNull(sheetRow(activity, "Set up team vault"));

        // Recreating tears down this activity and its fragments, as a rotation would.
        activity.recreate();
        StartProgram.settle();

        // Recreation yields a new instance, so the resumed activity is looked up again; the old
        // reference no longer holds the UI.
        FragmentActivity recreated = (FragmentActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("EditorVaultSelectorBottomSheetDialogTag"));
        // The new activity opens on the Vaults home, so Hosts must be tapped again before row()
        // can find anything.
        UiTree.click("Hosts"); // the new activity opens on the Vaults home
        StartProgram.settle();
        assertNotNull(row(recreated, "cache"));
    }

    /** After sign-in (no team), the move sheet takes the synced vault for Personal, where the host is, and offers "Set up team vault". */
    @Test
    public void afterSignInTheMoveSheetOffersSetUpTeamVaultForAPersonalHost() throws Exception {
        startApiServer();
        ApiKey key = signUp("ida@example.com", "tide pool");
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
        new HostsDBAdapter().postItem(new HostDBModel("cache", "10.0.0.9"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        // Calls the suspending getAllVaults through runBlocking and settles up to 100 times while
        // every vault's local id is -1024, that is, until sync adds a vault with another id.
        for (int i = 0; i < 100 && ((java.util.List<app.database.VaultDbModel>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VaultRepository.Companion.getInstance().getAllVaults(c))).stream().allMatch(v -> v.getLocalId() == -1024L); i++) {
            StartProgram.settle();
        }
        openMoveSheet(activity, "cache");

        assertNotNull(sheetRow(activity, "Set up team vault"));
        // No "Personal" row is expected, so sheetRow's AssertionError is the wanted outcome.
        assertThrows(AssertionError.class, () -> sheetRow(activity, "Personal"));
    }

    /** Item 2 of issue 22: after a new host is saved in the editor, the list's action-mode bar still acts (Duplicate). */
    @Test
    public void afterANewHostIsSavedDuplicateCopiesTheLongPressedHost() throws Exception {
        HostsDBAdapter hosts = new HostsDBAdapter();
        hosts.postItem(new HostDBModel("web", "10.0.0.5"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        StartProgram.settle();
        // Opens the add menu from its toolbar icon, and the next click then picks "New host" from
        // it.
        clickIcon("Add");
        UiTree.click("New host");
        StartProgram.settle();
        // Finds the editor by its class's simple name and fills its first two children, which are
        // taken to be the label and the address.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("EditorFragment")) {
                ViewGroup form = (ViewGroup) fragment.requireView();
                ((TextView) form.getChildAt(0)).setText("db");
                ((TextView) form.getChildAt(1)).setText("10.0.0.6");
            }
        }
        clickIcon("Check");
        // Waits until the saved host is listed, which also means the editor has closed.
        for (long end = System.currentTimeMillis() + 30_000; row(activity, "db") == null && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
        }

        // Long-pressing after the save shows that the list's action mode still works on a host
        // that already existed.
        row(activity, "web").performLongClick();
        StartProgram.settle();
        UiTree.click("Duplicate");
        StartProgram.settle();

        assertTrue(hosts.getItemListWhichNotDeleted().stream().anyMatch(h -> "web Copy".equals(h.getTitle())));
    }

    private static void clickIcon(String icon) throws Exception {
        // Finds the first node whose flags include "icon=" followed by the icon name, then climbs
        // parents until one has an onClick, since the icon itself may not take the click.
        androidx.compose.runtime.UiNode node = UiTree.nodes().stream().filter(n -> n.flags.contains("icon=" + icon)).findFirst().get();
        while (node.onClick == null) {
            node = node.parent;
        }
        node.onClick.invoke();
        StartProgram.settle();
    }
}

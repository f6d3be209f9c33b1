package com.server.auditor.ssh.client.synchronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.appcompat.app.AlertDialog;
import connection.editor.HostEditorFromStartTest;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.compose.runtime.UiTree;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import account.LoginHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import api.UserApiClient;

/**
 * Jobs 46 and 36: the sync on start sends a host of the team vault to the team's vault on the server and files
 * the team's own host from another device in the team vault here; an update the server refuses (its object is
 * gone there) shows the merge dialog and holds back nothing else; confirming it drops the row.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceHelperVaultsTest {

    private ApiServer server;
    private ApiKey key;

    @Before
    public void setUp() throws Exception {
        Field instance = TermiusStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        UiTree.reset();
    }

    @Test
    public void teamHostsTravelInTheTeamVaultAndARefusedRowHoldsNothingBack() throws Exception {
        key = signUp("ida@example.com");
        String teamVault = field(post("api/v4/teams/", "{\"name\":\"Ops\"}"), "id");
        // Another device of the account put a host in the team vault.
        post("api/v4/sync/bulk/", "{\"host_set\":[{\"local_id\":1,\"title\":\"db-team\",\"address\":\"10.9.0.2\",\"vault\":" + teamVault + "}]}");
        // and a key, whose passphrase travels as it is (no team key here).
        post("api/v4/sync/bulk/", "{\"sshkeycrypt_set\":[{\"local_id\":2,\"label\":\"team-key\",\"passphrase\":\"fern\",\"vault\":" + teamVault + "}]}");

        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        db.insert("hosts", null, host("web-team", -2048L, -1L));
        long gone = db.insert("hosts", null, host("gone-host", null, 987654L)); // its object is gone on the server

        StartProgram.start();
        await(() -> local("db-team") != null);
        await(() -> "fern".equals(passphrase("team-key")));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // A team item: the team vault's local row (the vaults that the main screen loads), or the fixed team vault
        // while that row is not there yet.
        Long vault = local("db-team");
        assertTrue(String.valueOf(vault), vault == -2048L || vault.equals(teamVaultRow(teamVault)));
        String onServer = get("api/v4/sync/bulk/");
        Matcher web = Pattern.compile("\\{[^{}]*\"title\":\"web-team\"[^{}]*\\}").matcher(onServer);
        assertTrue(onServer, web.find());
        assertTrue(web.group(), web.group().contains("\"vault\":" + teamVault));
        assertTrue(web.group(), !web.group().contains("encrypted_with"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> count(db, gone) == 0);
        assertEquals(0, count(db, gone));
    }

    /**
     * Job 46 from the start: a host renamed here that another device deleted is refused by the server; the merge
     * dialog asks about it by name, and the host stays here until the user answers.
     */
    @Test
    public void aHostRenamedHereAndDeletedElsewhereIsAskedAbout() throws Exception {
        key = signUp("ida@example.com");
        String id = field(post("api/v4/sync/bulk/", "{\"host_set\":[{\"local_id\":1,\"title\":\"web\",\"address\":\"10.9.0.2\"}]}"), "id");
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        await(() -> HostEditorFromStartTest.row(activity, "web") != null);
        // The start's syncs end before the other device deletes it (a later one would take the deletion first).
        for (int i = 0; i < 2; i++) {
            StartProgram.settle();
            Field executor = SyncServiceHelper.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((java.util.concurrent.ExecutorService) executor.get(app.di.AppComponents.getInstance().getSyncServiceHelper()))
                    .submit(() -> { }).get(60, java.util.concurrent.TimeUnit.SECONDS);
        }
        post("api/v4/sync/bulk/", "{\"delete_sets\":{\"host_set\":[" + id + "]}}");

        HostEditorFromStartTest.row(activity, "web").performLongClick();
        await(() -> UiTree.find("Edit") != null);
        UiTree.click("Edit");
        await(() -> HostEditorFromStartTest.editor(activity.getSupportFragmentManager()) != null);
        HostEditorFromStartTest.field(HostEditorFromStartTest.editor(activity.getSupportFragmentManager()).requireView(), "Label").setText("web-renamed");
        HostEditorFromStartTest.clickIcon("Check");
        // The rename is stored off the main thread: the next start's sync sends it once it is there.
        await(() -> new HostsDBAdapter().getItemListWhichNotDeleted().stream().anyMatch(h -> "web-renamed".equals(h.getTitle())));
        StartProgram.start();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("host web-renamed"));
        assertEquals(1, new HostsDBAdapter().getItemListWhichNotDeleted().stream().filter(h -> "web-renamed".equals(h.getTitle())).count());
    }

    /** Job 46: a key's private part and passphrase reach the server encrypted with the account's keys; another device's key arrives readable. */
    @Test
    public void aKeysPrivatePartTravelsEncrypted() throws Exception {
        key = signUp("kai@example.com");
        TermiusStorage storage = TermiusStorage.getInstance();
        ApiKeyRepository.INSTANCE.save(storage.getKeyValueStorage(), key);
        byte[] vaultKey = new byte[32];
        new java.security.SecureRandom().nextBytes(vaultKey);
        new rg.EncryptionKeysStore().saveUserEncryptionKey(storage, vaultKey); // as a sign-in stores it
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        ContentValues k = new ContentValues();
        k.put("label", "deploy");
        k.put("private_key", "-----BEGIN OPENSSH PRIVATE KEY-----\nb3BlbnNzaC1rZXk\n-----END OPENSSH PRIVATE KEY-----");
        k.put("passphrase", "tulip");
        DatabaseHelper.getInstance().getWritableDatabase().insert("ssh_keys", null, k);
        // Another device of the account sent its key, encrypted with the same keys.
        crypto.CryptoEngine engine = core.AppServices.provideEncryptor().getValue();
        post("api/v4/sync/bulk/", "{\"sshkeycrypt_set\":[{\"local_id\":1,\"label\":\"laptop\",\"passphrase\":\"" + engine.encrypt("lily") + "\"}]}");

        StartProgram.start();
        await(() -> get("api/v4/sync/bulk/").contains("deploy"));
        com.google.gson.JsonObject sent = null;
        for (com.google.gson.JsonElement o : com.google.gson.JsonParser.parseString(get("api/v4/sync/bulk/"))
                .getAsJsonObject().getAsJsonArray("sshkeycrypt_set")) {
            if ("deploy".equals(o.getAsJsonObject().get("label").getAsString())) sent = o.getAsJsonObject();
        }
        String privateKey = sent.get("private_key").getAsString();
        assertTrue(privateKey, !privateKey.contains("PRIVATE KEY"));
        assertEquals("tulip", engine.decrypt(sent.get("passphrase").getAsString()));
        await(() -> "lily".equals(passphrase("laptop")));
    }

    /**
     * Job 36: a host that another device put in a new team vault, synced before the app had that vault's row, is kept
     * under the row: moving the personal host of the same name there opens the conflicts screen.
     */
    @Test
    public void aTeamHostSyncedBeforeItsVaultsRowIsInThatVault() throws Exception {
        key = signUp("ida@example.com");
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
        new HostsDBAdapter().postItem(new com.server.auditor.ssh.client.database.models.HostDBModel("db-b", "10.0.0.6"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        await(() -> get("api/v4/sync/bulk/").contains("db-b") && !app.vault.selector.VaultRepositories.Companion.listContainers().isEmpty());
        String shared = field(post("api/v4/teams/", "{\"name\":\"Ops\"}"), "id");
        post("api/v4/sync/bulk/", "{\"host_set\":[{\"local_id\":1,\"title\":\"db-b\",\"address\":\"10.9.0.2\",\"vault\":" + shared + "}]}");
        // Back online, the app syncs; the next start loads the vaults.
        android.net.ConnectivityManager connectivity = activity.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        activity.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> new HostsDBAdapter().getItemListWhichNotDeleted().size() == 2);
        activity = (FragmentActivity) StartProgram.start();
        await(() -> teamVaultRow(shared) != -2048L);

        UiTree.click("Hosts");
        FragmentActivity shown = activity;
        await(() -> HostEditorFromStartTest.row(shown, "db-b\n10.0.0.6") != null);
        HostEditorFromStartTest.row(activity, "db-b\n10.0.0.6").performLongClick();
        await(() -> UiTree.find("Move to vault") != null);
        UiTree.click("Move to vault");
        StartProgram.settle();
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) { }
        app.vault.selector.HostsMoveToVaultTest.sheetRow(activity, "Shared").performClick();
        StartProgram.settle();
        android.content.Intent conflicts = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("showOrdinaryConflictsScreen", conflicts == null ? null : conflicts.getAction());
    }

    /** Job 46 from the start: a group that another device moved under a group made after it keeps its parent here. */
    @Test
    public void aGroupMovedUnderALaterGroupKeepsItsParent() throws Exception {
        key = signUp("lea@example.com");
        String web = field(post("api/v4/sync/bulk/", "{\"group_set\":[{\"local_id\":1,\"title\":\"web\"}]}"), "id");
        String prod = field(post("api/v4/sync/bulk/", "{\"group_set\":[{\"local_id\":2,\"title\":\"prod\"}]}"), "id");
        post("api/v4/sync/bulk/", "{\"group_set\":[{\"local_id\":1,\"id\":" + web + ",\"title\":\"web\",\"parent_group\":" + prod + "}]}");
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);

        StartProgram.start();
        await(() -> groupId("prod") != null);
        await(() -> groupId("prod").equals(parentGroupOf("web")));
    }

    private static Long groupId(String title) {
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT _id FROM host_groups WHERE title = ?", new String[]{title})) {
            return c.moveToFirst() ? c.getLong(0) : null;
        }
    }

    private static Long parentGroupOf(String title) {
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT parent_group_id FROM host_groups WHERE title = ?", new String[]{title})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }

    private static String passphrase(String label) {
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT passphrase FROM ssh_keys WHERE label = ? AND status = 0", new String[]{label})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static ContentValues host(String title, Long vault, long remoteId) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("address", "10.9.0.1");
        v.put("encrypted_with", vault);
        v.put("id_on_server", remoteId);
        v.put("status", 1);
        return v;
    }

    /** The local vault (encrypted_with) of the host with this title; null when absent or personal. */
    private static Long teamVaultRow(String remoteId) {
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT local_id FROM vaults WHERE remote_id = ?", new String[]{remoteId})) {
            return c.moveToFirst() ? c.getLong(0) : -2048L;
        }
    }

    private static Long local(String title) {
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase()
                .rawQuery("SELECT encrypted_with FROM hosts WHERE title = ?", new String[]{title})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : null;
        }
    }

    private static int count(SQLiteDatabase db, long id) {
        try (Cursor c = db.rawQuery("SELECT _id FROM hosts WHERE _id = ?", new String[]{String.valueOf(id)})) {
            return c.getCount();
        }
    }

    private interface Check {
        boolean done() throws Exception;
    }

    private static void await(Check check) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; !check.done() && System.currentTimeMillis() < end; ) {
            StartProgram.settle();
        }
        assertTrue(check.done());
    }

    private static ApiKey signUp(String email) throws Exception {
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        UserApiClient users = new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json);
        String hash = new LoginHelper().authPassword(email, "correct horse".getBytes(StandardCharsets.UTF_8));
        return ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.signUp(email, hash, c))).getApiKey();
    }

    private String post(String path, String body) throws Exception {
        HttpURLConnection c = open(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private String get(String path) throws Exception {
        return read(open(path));
    }

    private HttpURLConnection open(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "ApiKey " + key.getUsername() + ":" + key.getKey());
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        assertTrue(String.valueOf(c.getResponseCode()), c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\\d+)").matcher(json);
        assertNotNull(json, m.find() ? m : null);
        return m.group(1);
    }
}

/*
 * Tests vault selection at two levels. Three tests work on VaultSyncer directly: they sync two
 * team vaults from api models, read them back sorted and change the selection. They then check the
 * group filter, the checked flags or the Vaults home host count. The other tests start an API
 * server and sign an account up with a team and a Staging vault. They sign the app in, click
 * through the compose tree and read each list through its view model's shared instance. tearDown
 * clears the static UiTree and the storage singleton and, if a server ran, stops it and restores
 * the api url property.
 */
package app.vault.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import apikey.ApiKeyRepository;
import app.database.VaultDbModel;
import app.stubs.apiserver.ApiServer;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import remote.VaultApiClient;
import vaults.VaultsSelectorItems;
import vaults.VaultsSelectorState;
import app.lorrerex.VaultRepository;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import app.keychain.KeychainFragment;
import app.keychain.KeychainSteps;
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import app.di.AppComponents;
import connection.editor.HostEditorFromStartTest;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel;

import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Job 2: the vaults from the server, one picked in the selector, and the lists filtered to it. */
@RunWith(RobolectricTestRunner.class)
public class VaultSelectionFilterTest {

    @Test
    public void pickingATeamVaultHidesTheItemsOfTheOtherVaults() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        // runBlocking runs the suspend calls from Java; each lambda passes the continuation c on
        // as the last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.syncVaults(Arrays.asList(
                new VaultApiModel(11L, "Ops", 11L, "Editor", false),
                new VaultApiModel(12L, "Dev", 12L, "Member", false)), c));
        List<VaultDbModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> syncer.fetchSortedVaults(c));
        // The expected order is Ops then Dev, so Ops is at index 0 below.
        assertEquals(Arrays.asList("Ops", "Dev"),
                vaults.stream().map(VaultDbModel::getName).collect(Collectors.toList()));

        long ops = vaults.get(0).getLocalId();
        // Selecting Ops by its local id checks it, and Dev reads back unchecked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.updateSelection(ops, c));
        List<VaultDbModel> hidden = new ArrayList<>(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> syncer.fetchSortedVaults(c)));
        // Dropping the checked rows leaves the vaults to hide, here Dev alone.
        hidden.removeIf(VaultDbModel::isChecked);

        GroupDBModel inOps = group("ops servers", ops);
        GroupDBModel inDev = group("dev servers", vaults.get(1).getLocalId());
        // A null vault id makes a group that belongs to no team vault.
        GroupDBModel personal = group("home", null);
        // filterGroups takes the hidden vaults and the groups and keeps those it does not hide;
        // Dev's group goes because Dev is hidden.
        List<GroupDBModel> shown = VaultItemFilter.Companion.getInstance()
                .filterGroups(hidden, Arrays.asList(inOps, inDev, personal));
        // Ops alone is picked (no personal vault): an item in no team vault is hidden, as the home counts it.
        assertEquals(Arrays.asList(inOps), shown);
    }

    @Test
    public void pickingAllVaultsKeepsEveryVaultChecked() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.syncVaults(Arrays.asList(
                new VaultApiModel(11L, "Ops", 11L, "Editor", false),
                new VaultApiModel(12L, "Dev", 12L, "Member", false)), c));

        // The test picks all vaults by passing Long.MIN_VALUE, after which both synced vaults must
        // read back checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.updateSelection(Long.MIN_VALUE, c));

        List<VaultDbModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> syncer.fetchSortedVaults(c));
        assertEquals(2, vaults.stream().filter(VaultDbModel::isChecked).count());
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        // The storage singleton is cleared by reflection so the next test builds a fresh one and
        // does not see this test's stored key.
        java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        // Only tests that started a server restore the property; a null saved url means it was
        // unset before, so it is cleared rather than set.
        if (server != null) {
            server.stop();
            if (url == null) System.clearProperty("app.api.url"); else System.setProperty("app.api.url", url);
        }
    }

    /**
     * Set by startApiServer and null in tests without a server, which tearDown checks.
     */
    private ApiServer server;
    /**
     * The api url property's value before the test, restored at the end.
     */
    private String url;

    /** Starts an API server for the app; the test's end stops it and puts the app's address back. */
    private void startApiServer() throws Exception {
        url = System.getProperty("app.api.url");
        // Port 0 lets the server take any free port, and its base url then replaces the app's api
        // address.
        server = ApiServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
    }

    /** The top bar's vault selector opens the account's vaults as the server holds them; a pick is kept. */
    @Test
    public void theSelectorListsTheServersVaultsAndKeepsThePick() throws Exception {
        startApiServer();
        MainActivity activity = startSignedUpWithTeamAndStaging("vera@example.com", "correct horse");
        // The selector's label reads All vaults before any pick, and clicking it opens the popup.
        UiTree.click("All vaults");
        StartProgram.settle();
        // The popup is the first node of kind popup; orElseThrow fails the test if it did not
        // open.
        UiNode popup = UiTree.nodes().stream().filter(n -> n.kind.equals("popup")).findFirst().orElseThrow();
        for (String vault : new String[] {"All vaults", "Personal", "Shared", "Staging"}) {
            assertTrue(vault, popup.allText().contains(vault));
        }

        UiTree.click("Staging");
        // Settles up to 100 times, until a vault is selected and the popup has closed.
        for (int i = 0; i < 100 && (activity.getMainViewModel().getVaultsSelectorStateFlow().getValue().getSelectedVaults().isEmpty()
                || UiTree.nodes().stream().anyMatch(n -> n.kind.equals("popup"))); i++) {
            StartProgram.settle();
        }
        assertEquals(List.of("Staging"), activity.getMainViewModel().getVaultsSelectorStateFlow().getValue()
                .getSelectedVaults().stream().map(VaultsSelectorItems.VaultItem::getTitle).collect(Collectors.toList()));
        assertTrue(UiTree.nodes().stream().noneMatch(n -> n.kind.equals("popup")));
        // The pick must also reach the stored rows, leaving only Staging checked in the vault
        // table.
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        List<String> checked = List.of();
        // Settles before each read for up to 100 rounds, because the stored flags may be written
        // after the state flow changes.
        for (int i = 0; i < 100 && !checked.equals(List.of("Staging")); i++) {
            StartProgram.settle();
            List<VaultDbModel> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.fetchSortedVaults(c));
            checked = rows.stream().filter(VaultDbModel::isChecked).map(VaultDbModel::getName).collect(Collectors.toList());
        }
        assertEquals(List.of("Staging"), checked);
    }

    /** Issue item: a team vault's pick shows that vault's items only in the Hosts, Snippets and Keychain lists, as the home counts them. */
    @Test
    public void pickingATeamVaultHidesThePersonalItemsFromTheLists() throws Exception {
        startApiServer();
        MainActivity activity = startSignedUpWithTeamAndStaging("noa@example.com", "quiet lake");
        // Staging's local id is read from the stored vaults so items can be put in it; items left
        // without a vault are personal.
        long staging = vaultId("Staging");
        new HostsDBAdapter().postItem(new HostDBModel("home-nas", "nas.local"));
        new HostsDBAdapter().postItem(in(staging, new HostDBModel("stg-web", "10.1.0.2")));
        new SnippetDBAdapter().postItem(new SnippetDBModel("home-ls", "ls"));
        new SnippetDBAdapter().postItem(in(staging, new SnippetDBModel("stg-ls", "ls")));
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("home-key", "", "", "ssh-ed25519 AAAA1"));
        new SshKeyDBAdapter().postItem(in(staging, new SshKeyDBModel("stg-key", "", "", "ssh-ed25519 AAAA2")));
        UiTree.click("All vaults");
        StartProgram.settle();
        UiTree.click("Staging");
        // The home shows 1 host once the Staging pick applies, which also confirms the selection
        // took effect.
        awaitHostsCount("1");

        UiTree.click("Hosts");
        // Waits for the Staging host row, then checks that the personal host is absent.
        for (int i = 0; i < 100 && HostEditorFromStartTest.row(activity, "stg-web") == null; i++) StartProgram.settle();
        assertNull(HostEditorFromStartTest.row(activity, "home-nas"));
        // Back returns to the home before the next list is opened.
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartProgram.settle();
        UiTree.click("Snippets");
        for (int i = 0; i < 100 && !snippetsShown().contains("stg-ls"); i++) StartProgram.settle();
        assertEquals(List.of("stg-ls"), snippetsShown());
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartProgram.settle();
        KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        for (int i = 0; i < 100 && !KeychainSteps.keysShown(keychain).contains("stg-key"); i++) StartProgram.settle();
        assertEquals(List.of("stg-key"), KeychainSteps.keysShown(keychain));
    }

    /** Issue item: a vault's pick, on the Vaults home or in the list's own top bar, shows that vault's rules only in the Port forwarding list, as the home counts them. */
    @Test
    public void pickingAVaultShowsItsRulesOnlyInThePortForwardingList() throws Exception {
        startApiServer();
        MainActivity activity = startSignedUpWithTeamAndStaging("ada@example.com", "blue river");
        // Each pair is a rule label and its vault; the Personal rule gets no vault id, and the
        // others go in Shared or Staging.
        for (String[] rule : new String[][] {{"home-pf", "Personal"}, {"shared-pf", "Shared"}, {"stg-pf", "Staging"}}) {
            RuleDBModel model = new RuleDBModel(0, "Local", "127.0.0.1", 8080, "example.com", 80, rule[0]);
            if (!rule[1].equals("Personal")) model.setEncryptedWith(vaultId(rule[1]));
            AppComponents.getInstance().getTalraTraDBAdapter().postItem(model);
        }
        UiTree.click("All vaults");
        StartProgram.settle();
        UiTree.click("Staging");
        // Waits for the selection to apply before the list is opened.
        for (int i = 0; i < 100 && activity.getMainViewModel().getVaultsSelectorStateFlow().getValue().getSelectedVaults().isEmpty(); i++) {
            StartProgram.settle();
        }

        UiTree.click("Port forwarding");
        for (int i = 0; i < 100 && !rulesShown().equals(List.of("stg-pf")); i++) StartProgram.settle();
        assertEquals(List.of("stg-pf"), rulesShown());
        // Staging is now the label of the list's own top-bar selector; Personal is picked there,
        // and the list must switch to the personal rule.
        UiTree.click("Staging");
        StartProgram.settle();
        UiTree.click("Personal");
        for (int i = 0; i < 100 && !rulesShown().equals(List.of("home-pf")); i++) StartProgram.settle();
        assertEquals(List.of("home-pf"), rulesShown());
    }

    private static List<String> rulesShown() {
        // The shared instance is null before the screen is first shown; an empty list then keeps
        // the polling loops going.
        PortForwardingScreenViewModel list = PortForwardingScreenViewModel.Companion.getSharedInstance();
        return list == null ? List.of() : list.getFilteredContainers().stream()
                .map(item -> item.item.getRule().getLabel()).collect(Collectors.toList());
    }

    /**
     * Issue item: Known hosts opened after a second pick shows that pick's rows. Opening it loads once with the
     * screen's previous pick (onResume) and once with the new one (Refresh); the test holds the previous pick's load
     * until the new one's rows show, so that load ends last.
     */
    @Test
    public void knownHostsShowTheLastPicksRows() throws Exception {
        startApiServer();
        MainActivity activity = startSignedUpWithTeamAndStaging("ada@example.com", "green field");
        long shared = vaultId("Shared");
        new KnownHostsDBAdapter().postItem(new KnownHostsDBModel("home.example.org", "ssh-ed25519 AAAA1"));
        new KnownHostsDBAdapter().postItem(in(shared, new KnownHostsDBModel("team.example.org", "ssh-ed25519 AAAA2")));
        UiTree.click("All vaults");
        StartProgram.settle();
        UiTree.click("Personal");
        StartProgram.settle();
        UiTree.click("Known hosts");
        // The first visit, with Personal picked, loads the personal row; the state saved next is
        // reused below to set up a late load.
        for (int i = 0; i < 100 && !knownHostsShown().equals(List.of("home.example.org")); i++) StartProgram.settle();
        VaultsSelectorState personal = activity.getMainViewModel().getVaultsSelectorStateFlow().getValue();
        activity.getOnBackPressedDispatcher().onBackPressed();
        StartProgram.settle();
        // Personal is now the selector's label, so clicking it opens the popup and Shared is
        // picked.
        UiTree.click("Personal");
        StartProgram.settle();
        UiTree.click("Shared");
        StartProgram.settle();

        // Released once the Shared rows show, which lets the held load finish.
        CountDownLatch newRowsShown = new CountDownLatch(1);
        // A list that reads the Personal selection, but whose size call blocks any thread other
        // than the main one for up to 20 seconds until the latch opens, so a load that asks its
        // size off the main thread ends after the newer load.
        List<VaultsSelectorItems.VaultItem> slow = new AbstractList<>() {
            public VaultsSelectorItems.VaultItem get(int i) { return personal.getSelectedVaults().get(i); }
            public int size() {
                try {
                    if (Looper.myLooper() != Looper.getMainLooper()) newRowsShown.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return personal.getSelectedVaults().size();
            }
        };
        // Gives the screen's view model the Personal pick wrapped with the slow list, so its next
        // load with that pick stalls.
        KnownHostsScreenViewModel.Companion.getSharedInstance().onVaultsModeUpdated(new VaultsSelectorState(personal.isCloudSyncEnabled(), personal.getVaults(), slow));
        UiTree.click("Known hosts");
        for (int i = 0; i < 100 && !knownHostsShown().equals(List.of("team.example.org")); i++) StartProgram.settle();
        newRowsShown.countDown();
        // After release it settles up to ten more rounds and stops early if the rows change, so
        // the assertion catches a late Personal load.
        for (int i = 0; i < 10 && knownHostsShown().equals(List.of("team.example.org")); i++) StartProgram.settle();
        assertEquals(List.of("team.example.org"), knownHostsShown());
    }

    private static List<String> knownHostsShown() {
        KnownHostsScreenViewModel list = KnownHostsScreenViewModel.Companion.getSharedInstance();
        return list == null ? List.of() : list.getFilteredContainers().stream().map(item -> item.host.getHost()).collect(Collectors.toList());
    }

    /**
     * Signs an account up on the API server, makes its team (Acme) and a vault Staging, signs the app in with it and
     * starts the program, until the vault selector holds the three vaults.
     */
    private static MainActivity startSignedUpWithTeamAndStaging(String email, String password) throws Exception {
        // Signs the account up through another test's helper, which returns its api key.
        ApiKey key = app.vault.selector.HostsMoveToVaultTest.signUp(email, password);
        // ignoreUnknownKeys lets the client read server replies that carry fields its models lack.
        Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        VaultApiClient vaults = new VaultApiClient(new SyncRestApiClientFactory(json, () -> key), Dispatchers.getIO());
        // The team and then the vault are created on the server before the app signs in, so its
        // first sync can see them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vaults.createTeam("Acme", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vaults.createVault("Staging", c));
        // Saving the key in the app's key-value storage signs the app in before the program
        // starts.
        ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
        MainActivity activity = (MainActivity) StartProgram.start();
        // Three vaults are expected, and the selector test names them: Personal, Shared and
        // Staging.
        for (int i = 0; i < 100 && activity.getMainViewModel().getVaultsSelectorStateFlow().getValue().getVaults().size() < 3; i++) {
            StartProgram.settle();
        }
        return activity;
    }

    /**
     * Puts the model in a vault by setting encryptedWith to the vault's id and returns the same
     * object, so it can wrap a constructor inline.
     */
    private static <T extends SyncableModel> T in(long vault, T model) {
        model.setEncryptedWith(vault);
        return model;
    }

    private static List<String> snippetsShown() {
        SnippetsScreenViewModel list = SnippetsScreenViewModel.Companion.getSharedInstance();
        return list == null ? List.of() : list.getFilteredContainers().stream()
                .filter(item -> item.snippetItem != null).map(item -> item.snippetItem.getTitle()).collect(Collectors.toList());
    }

    /** The Vaults home counts the hosts of the vault picked in the selector. */
    @Test
    public void theVaultsHomeCountsThePickedVaultsHosts() throws Exception {
        VaultSyncer syncer = new VaultSyncer(VaultRepository.Companion.getInstance());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.syncVaults(Arrays.asList(
                new VaultApiModel(11L, "Ops", 11L, "Editor", false),
                new VaultApiModel(12L, "Dev", 12L, "Member", false)), c));
        List<VaultDbModel> vaults = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> syncer.fetchSortedVaults(c));
        HostsDBAdapter hosts = new HostsDBAdapter();
        for (String[] host : new String[][] {{"ops-1", "Ops"}, {"dev-1", "Dev"}, {"dev-2", "Dev"}}) {
            HostDBModel model = new HostDBModel(host[0], host[0] + ".example.com");
            // Each host goes in the vault named beside it: one in Ops and two in Dev.
            model.setEncryptedWith(vaults.stream().filter(v -> v.getName().equals(host[1])).findFirst().get().getLocalId());
            hosts.postItem(model);
        }

        StartProgram.start();
        // All three hosts count before any pick.
        awaitHostsCount("3");
        UiTree.click("All vaults");
        // Waits until the popup shows Dev before clicking it.
        for (int i = 0; i < 100 && UiTree.nodes().stream().noneMatch(n -> n.kind.equals("popup") && n.allText().contains("Dev")); i++) {
            StartProgram.settle();
        }
        UiTree.click("Dev");
        // With Dev picked, only its two hosts count.
        awaitHostsCount("2");
        assertEquals("2", hostsCount());
    }

    private static void awaitHostsCount(String count) throws Exception {
        // Settles up to 100 rounds without failing; the caller's assertion checks the result.
        for (int i = 0; i < 100 && !count.equals(hostsCount()); i++) {
            StartProgram.settle();
        }
    }

    /** The count shown on the line after the Vaults home's Hosts row title. */
    private static String hostsCount() {
        // The dump has one node per line, and the Hosts title line is followed by the count's text
        // line; the regex strips the text wrapper and quotes, so text "3" gives 3, and null comes
        // back if no Hosts title is found.
        String[] lines = UiTree.dump().split("\n");
        for (int i = 0; i < lines.length - 1; i++) {
            if (lines[i].trim().equals("text \"Hosts\"")) return lines[i + 1].trim().replaceAll("^text \"(.*)\"$", "$1");
        }
        return null;
    }

    private static GroupDBModel group(String title, Long vault) {
        GroupDBModel group = new GroupDBModel(title);
        group.setEncryptedWith(vault);
        return group;
    }

    /** The local id of the stored vault row of that name. */
    private static long vaultId(String name) throws Exception {
        List<VaultDbModel> rows = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> VaultRepository.Companion.getInstance().getAllVaults(c));
        // get() fails the test if no stored vault has that name.
        return rows.stream().filter(v -> v.getName().equals(name)).findFirst().get().getLocalId();
    }
}

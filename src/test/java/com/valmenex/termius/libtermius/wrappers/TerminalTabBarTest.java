/*
 * Drives the terminal screen's tab bar against an in-process loopback SSH server. Each test waits
 * until the shared SessionManager holds no sessions, then starts one session and waits until it is
 * connected. It builds TerminalActivity from the intent the app started, acts through UiTree,
 * platform dialogs or key events, and asserts on stored session state, views or UI nodes. At the
 * end each test disconnects its session and waits for the list to empty, so the next test's
 * opening wait passes. setUp opens the database and a new server for each test; tearDown destroys
 * the activity, closes the server and resets UiTree.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.FragmentActivity;
import app.connection.ConnectionType;
import app.di.AppComponents;
import app.terminal.ColorScheme;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.start.StartProgram;
import android.view.KeyEvent;
import android.widget.GridView;

import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;

import account.LoginHelper;
import api.UserApiClient;
import apikey.ApiKeyRepository;
import app.stubs.apiserver.ApiServer;
import app.terminal.TerminalColorSchemes;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 14: the terminal screen's connections tab bar (app.placeholder.TerminalTabIndicatorLayout): a tab's menu renames
 * the tab and opens its session's colour-scheme dialog; Ctrl+T opens quick connect over the terminal; on a tablet its
 * bell opens the notifications dialog.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalTabBarTest {
    /**
     * The loopback SSH server for one test, created in setUp and closed in tearDown; each test
     * builds its connection from it.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // The database is initialised before any test reads or writes hosts or sessions.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    /** The test's terminal screen, ended after it: a screen left running would go on showing the next test's sessions. */
    private ActivityController<TerminalActivity> terminal;

    @After
    public void tearDown() throws Exception {
        if (terminal != null) {
            // The lifecycle is run in the order pause, stop, destroy; the field stays null when a
            // test fails before building the activity, hence the check.
            terminal.pause().stop().destroy();
        }
        server.close();
        // Resets the UI tree so nodes from this test's screen are not found by the next test's
        // lookups.
        UiTree.reset();
    }

    @Test
    public void aTabIsRenamedAndOffersItsColourSchemesFromItsMenuAndCtrlTOpensQuickConnect() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        // SessionManager is a single shared instance, so this waits out sessions left by earlier
        // tests; the ids seen below are then this test's own.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        ActiveConnection connection = server.connection(LoopbackSshServer.PASSWORD);
        connection.setAlias("alpha");
        // The returned id keys every later lookup of this session; the session connects in the
        // background, so the next line polls until it reports connected.
        int id = TerminalConnectionManager.enqueueStartTerminalSession(connection);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric the activity this call starts is only recorded, so
        // getNextStartedActivity takes its intent and buildActivity(...).setup() runs create,
        // start and resume with it.
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        terminal = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TerminalActivity activity = terminal.get();

        // The tab is found by its text, the alias set above; the main looper is idled so the
        // posted menu is shown before its item is clicked.
        UiTree.longClick("alpha");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_page_title_menu_item));
        // The rename field is the node that has an onValueChange handler, so waiting for any such
        // node means the text input is composed before text is typed into it.
        TerminalSessionEngineTest.await(() -> UiTree.nodes().stream().anyMatch(n -> n.onValueChange != null));
        UiTree.input(activity.getString(R.string.change_page_title_menu_item), "beta");
        UiTree.click(activity.getString(R.string.save));
        TerminalSessionEngineTest.await(() -> UiTree.find("beta") != null);
        // Checks that the rename reached the session's ActiveConnection and not only the tab's
        // label.
        assertEquals("beta", sessions.getActiveConnection(id).getAlias());

        UiTree.longClick("beta");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_theme));
        // The colour-scheme dialog is a platform Dialog rather than a UiTree node, so it is found
        // through ShadowDialog.
        TerminalSessionEngineTest.await(() -> ShadowDialog.getLatestDialog() != null);
        // The bundled theme files are not in this build (see ColorSchemeManagerScreenTest): the dialog's grid opens
        // with the schemes that the repository loaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.scheme_grid_view);
        // Comparing with the repository's own count keeps the check valid for any number of loaded
        // schemes.
        assertEquals(TerminalColorSchemes.getInstance(activity).getSchemes().size(), grid.getAdapter().getCount());
        // Dismissed so the Ctrl+T below is sent with no dialog showing.
        dialog.dismiss();

        // Arguments are downTime 0, eventTime 0, ACTION_UP, KEYCODE_T, repeat 0 and META_CTRL_ON:
        // a key-up of T with Ctrl held, sent straight to the activity.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_T, 0, KeyEvent.META_CTRL_ON));
        // Quick connect is a composed dialog, matched by node kind "dialog" and by its text.
        TerminalSessionEngineTest.await(() -> UiTree.nodes().stream()
                .anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));
        assertTrue(UiTree.nodes().stream().anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));

        // Disconnecting and waiting for an empty list keeps this session from outliving the test.
        sessions.disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /** Job 14: a host tapped in the hosts list opens its terminal; each theme picked in its tab's Change theme colours it. */
    @Test
    public void eachThemePickedInTheTabMenuColoursTheTerminal() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // postItem returns the new row's id, which is used to read the host back through the
        // repository as a Host so its SSH config can be set.
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("gamma", "127.0.0.1"));
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        // The SSH properties come from a connection to the loopback server, so the saved host
        // connects to that server.
        host.setConfig(ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        // The start screen is cast to FragmentActivity so that its started intents and fragments
        // can be read.
        FragmentActivity home = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        TerminalSessionEngineTest.await(() -> HostsListConnectTest.row(home, "gamma") != null);
        HostsListConnectTest.row(home, "gamma").performClick();
        Intent[] started = new Intent[1];
        // The poll keeps the first TerminalActivity intent in a one-element array, because a
        // lambda cannot assign a local, and skips other started activities; it ends once that
        // intent is held and the first listed session is connected.
        TerminalSessionEngineTest.await(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && TerminalActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected();
        });
        terminal = Robolectric.buildActivity(TerminalActivity.class, started[0]).setup();
        TerminalActivity activity = terminal.get();

        UiTree.longClick("gamma");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_theme));
        TerminalSessionEngineTest.await(() -> ShadowDialog.getLatestDialog() != null);
        // Idled again so the dialog's grid adapter is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.scheme_grid_view);
        // Picks index 3 and then index 4, two different cells, so the second pick must replace the
        // first pick's colour; the grid needs at least five schemes.
        for (int pick = 3; pick <= 4; pick++) {
            // performItemClick needs a cell view, so getView(pick, null, grid) builds a fresh one;
            // pick serves as both position and id.
            grid.performItemClick(grid.getAdapter().getView(pick, null, grid), pick, pick);
            shadowOf(Looper.getMainLooper()).idle();
            // The expected colour is the BACKGROUND colour of the scheme at the picked index.
            int background = ((ColorScheme) grid.getAdapter().getItem(pick)).getColor(ColorScheme.BACKGROUND);
            // The terminal view's background must be a ColorDrawable carrying that colour.
            assertEquals(background, ((ColorDrawable) activity.getTerminalView().getBackground()).getColor());
        }
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /** Tablets: the tab bar's bell opens the notifications dialog with the account's in-app messages from the server. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void onAWideWindowTheBellOpensTheAccountsMessages() throws Exception {
        // The stub API server's baseUrl replaces the app.api.url property; the earlier value is
        // kept in url and restored in finally.
        ApiServer api = ApiServer.start(0);
        String url = System.getProperty("app.api.url");
        System.setProperty("app.api.url", api.baseUrl());
        try {
            // ignoreUnknownKeys lets responses carrying fields the client models lack still
            // decode; the builder lambda returns Unit as the Kotlin function type requires.
            Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
            String hash = new LoginHelper().authPassword("ida@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
            // runBlocking calls the suspending signUp from Java, passing its continuation c; the
            // cast to Success makes any other login result fail the test with ClassCastException.
            ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json).signUp("ida@example.com", hash, c))).getApiKey();
            // The sign-up's key is saved in the app's key-value storage, so the app uses the
            // account created above.
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
            // Adds one in-app message for the account; its title and body are what the dialog is
            // checked for below.
            api.addInAppMessage("ida@example.com", "Rooted device", "Keys on this device are at risk.", "termius-message://rooted", null);

            SessionManager sessions = SessionManager.getInstance();
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
            int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
            Application app = RuntimeEnvironment.getApplication();
            TerminalConnectionManager.openActiveTerminalSession(app, id);
            terminal = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            // The bell is found by its icon flag; the wait covers the activity composing its tab
            // bar in the wide-window layout the Config qualifier selects.
            TerminalSessionEngineTest.await(() -> UiTree.nodes().stream().anyMatch(n -> n.flags.contains("icon=Notifications")));

            // The icon node has no handler of its own, so the click handler of its parent is
            // invoked.
            UiTree.nodes().stream().filter(n -> n.flags.contains("icon=Notifications")).findFirst().get().parent.onClick.invoke();
            TerminalSessionEngineTest.await(() -> UiTree.find("Rooted device") != null);
            UiNode dialog = UiTree.nodes().stream().filter(n -> n.kind.equals("dialog")).findFirst().get();
            // The dialog's text is the failure message, so a failed check shows what the dialog
            // held.
            assertTrue(dialog.allText(), dialog.allText().contains("Notifications") && dialog.allText().contains("NotificationsFragment"));
            assertTrue(UiTree.dump(), UiTree.find("Keys on this device are at risk.") != null);

            sessions.disconnectTerminalSession(id);
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        } finally {
            // setProperty rejects a null value with NullPointerException, so an originally unset
            // property is cleared rather than set back.
            if (url == null) System.clearProperty("app.api.url"); else System.setProperty("app.api.url", url);
            api.stop();
            // The storage singleton outlives the test's preferences (and holds the account's key).
            java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
            storage.setAccessible(true);
            storage.set(null, null);
        }
    }
}

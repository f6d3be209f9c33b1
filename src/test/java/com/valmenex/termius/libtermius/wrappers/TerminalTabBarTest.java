package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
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
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        UiTree.reset();
    }

    @Test
    public void aTabIsRenamedAndOffersItsColourSchemesFromItsMenuAndCtrlTOpensQuickConnect() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        ActiveConnection connection = server.connection(LoopbackSshServer.PASSWORD);
        connection.setAlias("alpha");
        int id = TerminalConnectionManager.enqueueStartTerminalSession(connection);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
        Application app = RuntimeEnvironment.getApplication();
        TerminalConnectionManager.openActiveTerminalSession(app, id);
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        UiTree.longClick("alpha");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_page_title_menu_item));
        TerminalSessionEngineTest.await(() -> UiTree.nodes().stream().anyMatch(n -> n.onValueChange != null));
        UiTree.input(activity.getString(R.string.change_page_title_menu_item), "beta");
        UiTree.click(activity.getString(R.string.save));
        TerminalSessionEngineTest.await(() -> UiTree.find("beta") != null);
        assertEquals("beta", sessions.getActiveConnection(id).getAlias());

        UiTree.longClick("beta");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click(activity.getString(R.string.change_theme));
        TerminalSessionEngineTest.await(() -> ShadowDialog.getLatestDialog() != null);
        // The bundled theme files are not in this build (see ColorSchemeManagerScreenTest): the dialog's grid opens
        // with the schemes that the repository loaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.scheme_grid_view);
        assertEquals(TerminalColorSchemes.getInstance(activity).getSchemes().size(), grid.getAdapter().getCount());
        dialog.dismiss();

        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_T, 0, KeyEvent.META_CTRL_ON));
        TerminalSessionEngineTest.await(() -> UiTree.nodes().stream()
                .anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));
        assertTrue(UiTree.nodes().stream().anyMatch(n -> n.kind.equals("dialog") && n.allText().contains("Quick connect")));

        sessions.disconnectTerminalSession(id);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /** Tablets: the tab bar's bell opens the notifications dialog with the account's in-app messages from the server. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void onAWideWindowTheBellOpensTheAccountsMessages() throws Exception {
        ApiServer api = ApiServer.start(0);
        String url = System.getProperty("app.api.url");
        System.setProperty("app.api.url", api.baseUrl());
        try {
            Json json = JsonKt.Json(Json.Default, b -> { b.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
            String hash = new LoginHelper().authPassword("ida@example.com", "correct horse".getBytes(StandardCharsets.UTF_8));
            ApiKey key = ((UserApiClient.LoginResult.Success) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    new UserApiClient(new SyncRestApiClientFactory(json), Dispatchers.getIO(), json).signUp("ida@example.com", hash, c))).getApiKey();
            ApiKeyRepository.INSTANCE.save(TermiusStorage.getInstance().getKeyValueStorage(), key);
            api.addInAppMessage("ida@example.com", "Rooted device", "Keys on this device are at risk.", "termius-message://rooted", null);

            SessionManager sessions = SessionManager.getInstance();
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
            int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(id) != null && sessions.getTerminalSession(id).isConnected());
            Application app = RuntimeEnvironment.getApplication();
            TerminalConnectionManager.openActiveTerminalSession(app, id);
            Robolectric.buildActivity(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            TerminalSessionEngineTest.await(() -> UiTree.nodes().stream().anyMatch(n -> n.flags.contains("icon=Notifications")));

            UiTree.nodes().stream().filter(n -> n.flags.contains("icon=Notifications")).findFirst().get().parent.onClick.invoke();
            TerminalSessionEngineTest.await(() -> UiTree.find("Rooted device") != null);
            UiNode dialog = UiTree.nodes().stream().filter(n -> n.kind.equals("dialog")).findFirst().get();
            assertTrue(dialog.allText(), dialog.allText().contains("Notifications") && dialog.allText().contains("NotificationsFragment"));
            assertTrue(UiTree.dump(), UiTree.find("Keys on this device are at risk.") != null);

            sessions.disconnectTerminalSession(id);
            TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        } finally {
            if (url == null) System.clearProperty("app.api.url"); else System.setProperty("app.api.url", url);
            api.stop();
            // The storage singleton outlives the test's preferences (and holds the account's key).
            java.lang.reflect.Field storage = TermiusStorage.class.getDeclaredField("instance");
            storage.setAccessible(true);
            storage.set(null, null);
        }
    }
}

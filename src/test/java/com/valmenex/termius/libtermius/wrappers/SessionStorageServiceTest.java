/*
 * Robolectric tests that drive SessionStorageService through the SessionManager singleton against
 * a loopback SSH server. The first test binds the service by hand, opens one session, closes it
 * with the service's close intent and then destroys the service. The second test lets the program
 * start the service, opens two sessions on a saved host and closes one through the notification's
 * action. It then ends the rest by reporting network loss. Sessions connect and close
 * asynchronously, so every check waits on a condition through TerminalSessionEngineTest.await.
 * tearDown clears the service binder so each test binds its own.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.Network;

import com.server.auditor.ssh.client.start.StartProgram;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

import app.di.AppComponents;
import app.notifications.EntityIdMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowPowerManager;

/** Job 15: the bound session service holds a wake lock and the open session, and its notification's "close connection" action ends that session. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionStorageServiceTest {
    /**
     * Each test gets a new server from setUp, and tearDown closes it; sessions log in with
     * LoopbackSshServer.PASSWORD.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // The database must be ready before any adapter is used, as the second test writes
        // identity, config and host rows.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the server ends its side of any session still open.
        server.close();
        // The next test binds a service of its own.
        SessionManager.getInstance().clearSessionStorageServiceBinder();
    }

    @Test
    public void theServiceKeepsTheSessionUntilItsCloseActionArrives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs only onCreate, and nothing binds automatically. The next statement
        // registers the binder from onBind for this component, so SessionManager's bindService
        // receives this very instance, which assertSame checks.
        ServiceController<SessionStorageService> controller = Robolectric.buildService(SessionStorageService.class).create();
        SessionStorageService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionStorageService.class),
                service.onBind(new Intent(app, SessionStorageService.class)));
        // bindService only reports that the bind was accepted; the connection arrives later, so
        // the test waits for the service reference.
        assertTrue(SessionManager.getInstance().bindService(app));
        TerminalSessionEngineTest.await(() -> !SessionManager.getInstance().isSessionStorageServiceNull());
        assertSame(service, SessionManager.getInstance().mSessionStorageService);
        // The service's wake lock is the latest one the PowerManager shadow recorded; the same
        // lock is checked again after destroy.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // The returned int is the id under which SessionManager later holds the session, which is
        // absent until the connect finishes.
        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) != null
                && SessionManager.getInstance().getTerminalSession(id).isConnected());
        assertTrue(SessionManager.getInstance().isSessionsExisted());

        // The cast makes putExtra store a long. startCommand passes flags 0 and start id 1.
        controller.withIntent(new Intent(SessionStorageService.ACTION_CLOSE_CHOSEN_CONNECTION)
                .putExtra(SessionStorageService.EXTRA_CONNECTION_ID_CLOSE, (long) id)).startCommand(0, 1);
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) == null);
        assertFalse(SessionManager.getInstance().isSessionsExisted());

        // Destroying must both release the wake lock and clear SessionManager's reference to the
        // service.
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(SessionManager.getInstance().mSessionStorageService);
    }

    /** Job 15 from the start: the main screen starts the service; its notification closes a session and opens the other; losing the network closes the rest. */
    @Test
    public void theStartedServiceClosesSessionsFromItsNotificationAndOnNetworkLoss() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The loop drains every started-service intent and records whether any of them targeted
        // SessionStorageService.
        StartProgram.start();
        boolean started = false;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            started |= next.getComponent() != null && SessionStorageService.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(started);
        TerminalSessionEngineTest.await(() -> !SessionManager.getInstance().isSessionStorageServiceNull());
        // The program started this service, so its instance is read back from SessionManager.
        SessionStorageService service = SessionManager.getInstance().mSessionStorageService;
        // Every registered network callback is told that this network is available, so sessions
        // opened afterwards record it; the assertion below compares getNetwork with
        // network.toString().
        Network network = ShadowNetwork.newInstance(7);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }

        SessionManager sessions = SessionManager.getInstance();
        // A saved host: its session shows in the notification once connected.
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel saved = new HostDBModel("loopback", "127.0.0.1");
        saved.setSshConfigId(configId);
        long hostId = new HostsDBAdapter().postItem(saved);
        int first = TerminalConnectionManager.enqueueStartTerminalSession(AppComponents.getInstance().getHostsAdapter().getById(hostId));
        int second = TerminalConnectionManager.enqueueStartTerminalSession(AppComponents.getInstance().getHostsAdapter().getById(hostId));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) != null && sessions.getTerminalSession(first).isConnected()
                && sessions.getTerminalSession(second) != null && sessions.getTerminalSession(second).isConnected());
        assertEquals(network.toString(), sessions.getTerminalSession(second).getNetwork());

        // The wait ends only once the foreground notification carries two actions.
        TerminalSessionEngineTest.await(() -> shadowOf(service).getLastForegroundNotification() != null
                && shadowOf(service).getLastForegroundNotification().actions != null
                && shadowOf(service).getLastForegroundNotification().actions.length == 2);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Close loopback", notification.actions[0].title.toString());
        // Sending the PendingIntent only records a started-service intent; it is not delivered to
        // onStartCommand, so the test passes it in by hand with start id 2.
        notification.actions[0].actionIntent.send();
        Intent close = shadowOf(app).getNextStartedService();
        assertEquals(SessionStorageService.ACTION_CLOSE_CHOSEN_CONNECTION, close.getAction());
        service.onStartCommand(close, 0, 2);
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSession(first) == null);

        // Once in the foreground, the service posts its updates to the notification manager.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Later updates go to NotificationManager under EntityIdMapper.NOTIFICATION_ID; after the
        // first close, one action remains.
        TerminalSessionEngineTest.await(() -> shadowOf(notifications).getNotification(EntityIdMapper.NOTIFICATION_ID) != null
                && shadowOf(notifications).getNotification(EntityIdMapper.NOTIFICATION_ID).actions.length == 1);
        Intent tap = shadowOf(shadowOf(notifications).getNotification(EntityIdMapper.NOTIFICATION_ID).contentIntent).getSavedIntent();
        // The default of -1 makes a missing "active_connection_item" extra fail the assertion.
        assertEquals(second, tap.getIntExtra("active_connection_item", -1));

        // Reporting the network as lost on every callback is expected to close all remaining
        // sessions.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.server.auditor.ssh.client.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

/** Job 15: the bound session service holds a wake lock and the open session, and its notification's "close connection" action ends that session. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionStorageServiceTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void theServiceKeepsTheSessionUntilItsCloseActionArrives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<SessionStorageService> controller = Robolectric.buildService(SessionStorageService.class).create();
        SessionStorageService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SessionStorageService.class),
                service.onBind(new Intent(app, SessionStorageService.class)));
        assertTrue(SessionManager.getInstance().bindService(app));
        TerminalSessionEngineTest.await(() -> !SessionManager.getInstance().isSessionStorageServiceNull());
        assertSame(service, SessionManager.getInstance().mSessionStorageService);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        int id = TerminalConnectionManager.enqueueStartTerminalSession(server.connection(LoopbackSshServer.PASSWORD));
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) != null
                && SessionManager.getInstance().getTerminalSession(id).isConnected());
        assertTrue(SessionManager.getInstance().isSessionsExisted());

        controller.withIntent(new Intent(SessionStorageService.ACTION_CLOSE_CHOSEN_CONNECTION)
                .putExtra(SessionStorageService.EXTRA_CONNECTION_ID_CLOSE, (long) id)).startCommand(0, 1);
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSession(id) == null);
        assertFalse(SessionManager.getInstance().isSessionsExisted());

        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(SessionManager.getInstance().mSessionStorageService);
    }
}

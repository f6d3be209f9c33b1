/*
 * Logs in to a loopback SSH server whose only accepted credential is a biometric key, from the
 * saved host through the biometric prompt to a connected terminal session. setUp opens the
 * database, installs AndroidKeyStoreStandIn and makes Robolectric's biometric shadow report strong
 * biometrics before any key exists. The test then saves a key, an identity pointing at it, an SSH
 * config and a host. It taps the host in the started UI, passes the prompt, waits for one
 * connected session and closes it. tearDown undoes setUp in reverse order.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.sshkeys.GenerateBiometricKeyScreen;
import com.server.auditor.ssh.client.start.StartProgram;

import devices.AndroidKeyStoreStandIn;

import java.util.List;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.server.auth.password.UserAuthPasswordFactory;
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Job 24: a host whose identity holds a biometric key logs in with it: the key's private part stays in the device's
 * Keystore and signs once the biometric prompt is passed.
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BiometricKeyLoginTest {
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        // Installed before the test creates its key, so the generated pair lands in
        // AndroidKeyStoreStandIn.KEYS, where the server's authenticator later looks it up by
        // alias.
        AndroidKeyStoreStandIn.install();
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // Both settings make the shadowed BiometricManager report strong biometric authentication
        // as available for key creation and for the prompt.
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the composed screens left by StartProgram.start, so the next test does not find
        // this test's UI nodes.
        UiTree.reset();
        server.close();
        // Removed last, after the server has closed and no session can still ask the keystore to
        // sign.
        AndroidKeyStoreStandIn.uninstall();
    }

    @Test
    public void aHostLogsInWithItsBiometricKeyOnceThePromptIsPassed() throws Exception {
        // The returned model carries both the database id that the identity links to and the alias
        // under which the pair sits in KEYS.
        SshKeyDBModel key = GenerateBiometricKeyScreen.Companion.create(
                androidx.biometric.BiometricManager.from(RuntimeEnvironment.getApplication()), "pixel key", null);
        // The server knows only this key's public part (no password is stored for the host).
        server.server.setUserAuthFactories(List.of(UserAuthPublicKeyFactory.INSTANCE, UserAuthPasswordFactory.INSTANCE));
        // A login passes only when the user is USER and the offered key matches the public half
        // stored under this key's alias; KeyUtils.compareKeys compares the key material, so any
        // other key or user is refused.
        server.server.setPublickeyAuthenticator((user, offered, session) -> LoopbackSshServer.USER.equals(user)
                && KeyUtils.compareKeys(offered, AndroidKeyStoreStandIn.KEYS.get(key.getBiometricAlias()).getPublic()));
        // The identity reaches the key only through key.getIdInDatabase(); its password argument
        // is empty.
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, "", "demo", null, key.getIdInDatabase(), false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        // The config row must exist before the join row and the host, which both need its
        // generated id.
        long configId = new SshConfigDBAdapter().postItem(config);
        // The host finds its identity only through this join of config id and identity id.
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("phone login", "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        // SessionManager is a shared singleton, so the awaits below poll the same instance the UI
        // opens sessions in.
        SessionManager sessions = SessionManager.getInstance();

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        // The hosts list fills asynchronously, so the row is polled for before it is clicked.
        TerminalSessionEngineTest.await(() -> HostsListConnectTest.row(activity, "phone login") != null);
        HostsListConnectTest.row(activity, "phone login").performClick();

        // The connect flow stops at the prompt until it is answered; the test waits for it to
        // appear first.
        TerminalSessionEngineTest.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The title is built from the key's label: "pixel key" gives "Use pixel key".
        assertEquals("Use pixel key", ShadowBiometricPrompt.getCurrentPrompt().getTitle().toString());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The && chain short-circuits, so get(0) runs only once exactly one session id exists, and
        // isConnected only once that session is non-null.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        assertTrue(sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        // The test waits until the session list is empty, so the next test starts with none.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }
}

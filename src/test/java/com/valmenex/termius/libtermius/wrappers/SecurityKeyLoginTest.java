package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import app.keychain.KeychainSteps;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKey;
import com.server.auditor.ssh.client.start.StartProgram;

import devices.SecurityKeyStandIn;

import java.security.PublicKey;
import java.util.List;

import org.apache.sshd.common.config.keys.AuthorizedKeyEntry;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver;
import org.apache.sshd.server.auth.password.UserAuthPasswordFactory;
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 25: a key registered on a FIDO2 security key logs in: the server knows its sk-ecdsa public key, and the
 * security key held to the device signs the login (an assertion with the key's handle).
 */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityKeyLoginTest {
    /**
     * Created fresh in setUp for each test and closed in tearDown.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        server.close();
        // SecurityKeyStandIn.remove runs after the server is closed, so the key inserted by the
        // test does not remain for later tests.
        SecurityKeyStandIn.remove();
    }

    @Test
    public void aKeyRegisteredOnASecurityKeyLogsInWhileTheKeyIsHeld() throws Exception {
        // A package record named com.google.android.gms is installed in Robolectric's package
        // manager before the keychain is opened.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        SecurityKeyStandIn.insert();
        // This first start drives only key generation; a second start further down opens Hosts
        // after the host rows exist.
        FragmentActivity keychain = (FragmentActivity) StartProgram.start();
        KeychainSteps.openKeychain(keychain);
        KeychainSteps.clickIcon("Add");
        StartProgram.settle();
        UiTree.click("Generate a FIDO2 key");
        // Waits until GenerateWebAuthnKey is attached and has a view, since requireView below
        // would throw otherwise.
        KeychainSteps.waitFor(() -> KeychainSteps.find(keychain, GenerateWebAuthnKey.class) != null
                && KeychainSteps.find(keychain, GenerateWebAuthnKey.class).getView() != null);
        // The form's first child is taken as the label field and its last child as the button that
        // starts generation.
        ViewGroup form = (ViewGroup) KeychainSteps.find(keychain, GenerateWebAuthnKey.class).requireView();
        ((EditText) form.getChildAt(0)).setText("travel key");
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();
        // stored reads the database again on each poll until a key with this label appears.
        KeychainSteps.waitFor(() -> stored("travel key") != null);
        SshKeyDBModel key = stored("travel key");

        // The server's authorized keys hold the registered public key only; no password is stored for the host.
        PublicKey authorized = AuthorizedKeyEntry.parseAuthorizedKeyEntry(key.getPublicKey())
                .resolvePublicKey(null, null, PublicKeyEntryResolver.FAILING);
        // Public key auth is listed first; password auth is also offered, but the identity below
        // has an empty password.
        server.server.setUserAuthFactories(List.of(UserAuthPublicKeyFactory.INSTANCE, UserAuthPasswordFactory.INSTANCE));
        // Accepts only USER offering a key whose content equals the registered key; any other user
        // or key is refused.
        server.server.setPublickeyAuthenticator((user, offered, session) -> LoopbackSshServer.USER.equals(user)
                && KeyUtils.compareKeys(offered, authorized));
        // The identity's password is empty and its key reference is the stored key's database id,
        // so the login rests on the key.
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, "", "fido", null, key.getIdInDatabase(), false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("fido login", "127.0.0.1");
        host.setSshConfigId(configId);
        new HostsDBAdapter().postItem(host);
        SessionManager sessions = SessionManager.getInstance();

        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        // HostsListConnectTest.row finds the host's row by its label; the wait repeats until the
        // list shows it.
        TerminalSessionEngineTest.await(() -> HostsListConnectTest.row(activity, "fido login") != null);
        HostsListConnectTest.row(activity, "fido login").performClick();

        // The emulator is checked for null before its transcript is read; the greeting in the
        // transcript shows the login got past auth to the shell.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).getEmulator() != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).getEmulator().getTranscriptText()
                        .contains(LoopbackSshServer.GREETING));
        assertTrue(sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        // The session is disconnected and the wait runs until none is left, so no session carries
        // into the next test.
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
    }

    /**
     * Returns the first key not marked deleted whose label equals the given one, or null; labels
     * are compared with equals, so case matters.
     */
    private static SshKeyDBModel stored(String label) {
        return new SshKeyDBAdapter().getItemListWhichNotDeleted().stream().filter(key -> label.equals(key.getLabel())).findFirst().orElse(null);
    }
}

/*
 * Drives the app's own screens under Robolectric against a loopback SSH server to show that a
 * keychain-generated key can log in to a host by itself. First it saves a host through the host
 * editor, with the server's port, user and password. Then it generates a key in the keychain and
 * exports it to that host from the key's share sheet, waiting until an identity in the database
 * references the key. Last, it narrows the server to public-key login with that key only, taps the
 * host in the hosts list and waits for the server's greeting in the terminal transcript. The
 * server is created fresh for each test and closed afterwards, and UiTree is reset before each new
 * screen is started.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.runtime.UiTree;
import androidx.fragment.app.FragmentActivity;

import app.keychain.KeychainFragment;
import app.keychain.KeychainSteps;
import app.keychain.ShareSshKeyBottomSheet;
import app.sshkey.ExportKeyToHostTest;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.keymanager.GenerateSshKeyScreen;
import com.server.auditor.ssh.client.start.StartProgram;

import connection.editor.HostEditorFromStartTest;

import java.security.PublicKey;
import java.util.List;

import org.apache.sshd.common.config.keys.AuthorizedKeyEntry;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver;
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 22 and 27: a key generated in the keychain logs in to the host that its "Export to host" picked. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneratedKeyLoginTest {
    /**
     * Created in setUp and closed in tearDown, so each test gets its own listening port and no
     * server outlives its test.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // The database must be initialised before any DB adapter in the test is constructed.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        // The shared UiTree is reset before the server closes, so nodes from this test's screens
        // are not found by the next one.
        UiTree.reset();
        server.close();
    }

    /**
     * Jobs 4, 22 and 27 from the start: an Ed25519 key generated in the keychain and exported to a host made in the
     * editor with a username and password is linked to that host's identity, and logs in on its own.
     */
    @Test
    public void aGeneratedKeyExportedToAnEditedHostLogsIn() throws Exception {
        // The host is saved with a password as well as a username, but the server change further
        // down removes password login, so that password cannot be what logs in.
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        View form = HostEditorFromStartTest.newHostEditor(activity);
        HostEditorFromStartTest.field(form, "Label").setText("key box");
        HostEditorFromStartTest.field(form, "Address").setText("127.0.0.1");
        HostEditorFromStartTest.field(form, "Port").setText(String.valueOf(server.port()));
        HostEditorFromStartTest.field(form, "Username").setText(LoopbackSshServer.USER);
        HostEditorFromStartTest.field(form, "Password").setText(LoopbackSshServer.PASSWORD);
        HostEditorFromStartTest.clickIcon("Check");
        // Saving after Check is not assumed to be done: the database is polled until a live host
        // titled "key box" exists.
        KeyHostExportTest.await(() -> new HostsDBAdapter().getItemListWhichNotDeleted().stream().anyMatch(h -> "key box".equals(h.getTitle())));

        FragmentActivity keychain = (FragmentActivity) StartProgram.start();
        KeychainSteps.openKeychain(keychain);
        KeychainSteps.clickIcon("Add");
        StartProgram.settle();
        UiTree.click("New key");
        StartProgram.settle();
        UiTree.click("Generate key");
        // Both the fragment and its view must exist before the name is typed; the name field is
        // taken as child 0 of the screen's root view, so this step depends on that layout order.
        KeychainSteps.waitFor(() -> KeychainSteps.find(keychain, GenerateSshKeyScreen.class) != null
                && KeychainSteps.find(keychain, GenerateSshKeyScreen.class).getView() != null);
        ((EditText) ((ViewGroup) KeychainSteps.find(keychain, GenerateSshKeyScreen.class).requireView()).getChildAt(0)).setText("laptop ed25519");
        StartProgram.settle();
        UiTree.click("Generate");
        KeychainSteps.waitFor(() -> !new SshKeyDBAdapter().getItemListWhichNotDeleted().isEmpty());
        // get(0) takes the first non-deleted key; it is the generated one as long as the database
        // holds no other key.
        SshKeyDBModel key = new SshKeyDBAdapter().getItemListWhichNotDeleted().get(0);
        // A fresh start after the reset rebuilds the keychain list, so the newly saved key appears
        // as a row.
        UiTree.reset();
        FragmentActivity exporter = (FragmentActivity) StartProgram.start();
        KeychainFragment list = KeychainSteps.openKeychain(exporter);
        KeychainSteps.waitFor(() -> KeychainSteps.keysShown(list).contains("laptop ed25519"));
        // Clicking the key's row opens its share bottom sheet; the selection callback passed here
        // does nothing.
        list.onContainerClick(KeychainSteps.rowOf(list, "laptop ed25519"), (checked, id) -> { });
        KeychainSteps.waitFor(() -> KeychainSteps.find(exporter, ShareSshKeyBottomSheet.class) != null);
        ExportKeyToHostTest.click((ViewGroup) KeychainSteps.find(exporter, ShareSshKeyBottomSheet.class).requireView(), "Export to host");
        KeyHostExportTest.await(() -> KeyHostExportTest.hostRow(exporter, "key box") != null);
        KeyHostExportTest.hostRow(exporter, "key box").performClick();
        // The export counts as done once some identity's SSH key id equals the key's database id;
        // Long.equals returns false for an identity with no key id, so those identities are
        // skipped without error.
        KeyHostExportTest.await(() -> new IdentityDBAdapter().getItemListWhichNotDeleted().stream().anyMatch(i -> Long.valueOf(key.getIdInDatabase()).equals(i.getSshKeyId())));

        // From now on the server takes the generated key only.
        PublicKey authorized = AuthorizedKeyEntry.parseAuthorizedKeyEntry(key.getPublicKey()).resolvePublicKey(null, null, PublicKeyEntryResolver.FAILING);
        // With public-key as the only auth factory, password login is no longer offered, and the
        // authenticator accepts only USER with a key equal to the exported one.
        server.server.setUserAuthFactories(List.of(UserAuthPublicKeyFactory.INSTANCE));
        server.server.setPublickeyAuthenticator((user, offered, session) -> LoopbackSshServer.USER.equals(user) && KeyUtils.compareKeys(offered, authorized));
        SessionManager sessions = SessionManager.getInstance();
        // Each check guards the next: exactly one session, that session exists, it has an
        // emulator, and only then is its transcript searched for the greeting.
        java.util.function.BooleanSupplier loggedIn = () -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).getEmulator() != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).getEmulator().getTranscriptText()
                        .contains(LoopbackSshServer.GREETING);
        UiTree.reset();
        FragmentActivity hosts = (FragmentActivity) StartProgram.start();
        UiTree.click("Hosts");
        KeyHostExportTest.await(() -> HostsListConnectTest.row(hosts, "key box") != null);
        HostsListConnectTest.row(hosts, "key box").performClick();
        KeyHostExportTest.await(loggedIn);
        // The condition is asserted once more after the wait, so the test fails here if the wait
        // ended without it holding.
        assertTrue(loggedIn.getAsBoolean());
        // The session is closed and its removal awaited, so no open session leaks into the next
        // test.
        sessions.disconnectTerminalSession(sessions.getTerminalSessionIds().get(0));
        KeyHostExportTest.await(sessions.getTerminalSessionIds()::isEmpty);
    }
}

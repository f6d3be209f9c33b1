/*
 * Exports an SSH key to a host through the keychain's host picker, against a loopback SSH server
 * under Robolectric, and checks the server's authorized_keys file byte for byte. Each test stores
 * a key and a host in the app database; the host's config points at the server's port and carries
 * a saved identity. Each test then reaches the host picker and taps the row titled "loopback".
 * Helpers find that row by binding every adapter position into a fresh view holder, and they poll
 * conditions by idling the main looper. The first test exports twice through the keychain view
 * model's navigate action; the second reaches the picker from the key editor's menus after a full
 * program start.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;
import androidx.recyclerview.widget.RecyclerView;

import app.keychain.KeychainSteps;

import com.server.auditor.ssh.client.R;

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
import com.server.auditor.ssh.client.keymanager.SshKeyHostSelectorScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 27: a key exported to a host picked in the keychain's host picker has its public key
 * installed in the server's .ssh/authorized_keys, once however often it is exported.
 */
@RunWith(SshLoopbackRunner.class)
public class KeyHostExportTest {
    /**
     * Compared against the whole authorized_keys content, so it must match the text the export
     * writes, followed by one newline.
     */
    private static final String PUBLIC_KEY = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIExportedKeyForTheLoopbackServer deploy";
    /**
     * Opened per test and stopped in tearDown; its root folder holds the .ssh/authorized_keys file
     * the tests read.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // Must come before the server is built, because the server's constructor posts its host
        // key into the known-hosts table.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
    }

    @After
    public void tearDown() throws Exception {
        UiTree.reset();
        server.close();
    }

    private long storeHost() {
        long identityId = new IdentityDBAdapter().postItem(new IdentityDBModel(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, "demo", false));
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setPort(server.port());
        long configId = new SshConfigDBAdapter().postItem(config);
        new SshConfigIdentityDBAdapter().postItem(new SshConfigIdentityDBModel(configId, identityId));
        HostDBModel host = new HostDBModel("loopback", "127.0.0.1");
        host.setSshConfigId(configId);
        return new HostsDBAdapter().postItem(host);
    }

    /** The key's "Export to host" as the keychain list opens it, then the host tapped in the picker. */
    private static void export(FragmentActivity activity, long keyId) throws InterruptedException {
        // Sends the navigation through the shared view model instance, so a keychain screen must
        // already be taking its actions; the warm-up loop before the first export is there for
        // that.
        KeychainScreenViewModel.Companion.getInstance().sendFragmentAction(new KeychainScreenViewModel.FragmentAction.Navigate(
                new KeychainNavGraphRoute.KeyHostSelectorRoute(keyId, null, false, -1024L)));
        // The picker fills its list later, so the row is polled for before it is clicked; if it
        // never shows, await gives up and the click below fails on null.
        await(() -> hostRow(activity, "loopback") != null);
        hostRow(activity, "loopback").performClick();
        // Waiting for either message lets a failed install end the wait at once; the file
        // assertion in the caller then catches it.
        await(() -> UiTree.dump().contains("The public key is installed") || UiTree.dump().contains("Could not install"));
    }

    /**
     * Returns the itemView of the first row whose TextView text equals title, or null while the
     * picker fragment or its view is not there yet. Rows are built by creating and binding a new
     * view holder per position instead of reading laid-out children, so no layout pass is needed.
     * The cast requires each row's itemView to be a TextView.
     */
    static View hostRow(FragmentActivity activity, String title) {
        Fragment fragment = KeychainSteps.find(activity, SshKeyHostSelectorScreen.class);
        if (fragment != null && fragment.getView() != null) {
            RecyclerView list = fragment.requireView().findViewById(R.id.list);
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                if (title.contentEquals(((TextView) row.itemView).getText())) {
                    return row.itemView;
                }
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms and idles the main looper between checks so posted main-thread work runs.
     * After 60 seconds it returns without failing, and the caller's next step shows the timeout.
     */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theExportedKeyIsInstalledOnceInAuthorizedKeys() throws Exception {
        // Stored before any UI exists, so the keychain list's first load already includes it.
        long keyId = new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", PUBLIC_KEY));
        storeHost();
        // A bare FragmentActivity hosting the Compose home screen with the Vaults tab selected is
        // enough to reach "Keychain".
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("Keychain");
        // Waits until some fragment has a view, that is, until the keychain screen is attached.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        // The list's first load, before the keychain screen takes the list's actions.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        export(activity, keyId);
        // Done closes the success message; the wait that follows keeps the second export's await
        // from matching the first message still on screen.
        UiTree.click("Done");
        await(() -> !UiTree.dump().contains("The public key is installed"));
        // Same key, same host again: the assertion below expects one line, so this export must not
        // append a second copy.
        export(activity, keyId);

        Path authorizedKeys = server.root.resolve(".ssh").resolve("authorized_keys");
        // Exactly one copy of the key and a newline; a duplicate line from the second export fails
        // here.
        assertEquals(PUBLIC_KEY + "\n", new String(Files.readAllBytes(authorizedKeys), StandardCharsets.UTF_8));
    }

    /** From the start: the key editor's More > Export to host, then the host: the key's public key is installed there. */
    @Test
    public void exportToHostFromTheKeyEditorInstallsTheKey() throws Exception {
        new SshKeyDBAdapter().postItem(new SshKeyDBModel("deploy", "", "", PUBLIC_KEY));
        storeHost();
        // Starts the whole program instead of a bare activity; the editor is reached through the
        // list's long-press selection and its Edit action.
        FragmentActivity activity = (FragmentActivity) com.server.auditor.ssh.client.start.StartProgram.start();
        app.keychain.KeychainFragment keychain = KeychainSteps.openKeychain(activity);
        KeychainSteps.waitFor(() -> !KeychainSteps.keysShown(keychain).isEmpty());
        // The long click is sent to the fragment directly to put the row into selection mode,
        // whose bar offers Edit; the empty listener ignores the selection callback.
        keychain.onContainerLongClick(KeychainSteps.rowOf(keychain, "deploy"), (checked, id) -> { });
        com.server.auditor.ssh.client.start.StartProgram.settle();
        UiTree.click("Edit");
        await(() -> KeychainSteps.find(activity, com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreen.class) != null);
        UiTree.click("More");
        com.server.auditor.ssh.client.start.StartProgram.settle();
        UiTree.click("Export to host");
        await(() -> hostRow(activity, "loopback") != null);
        hostRow(activity, "loopback").performClick();

        Path authorizedKeys = server.root.resolve(".ssh").resolve("authorized_keys");
        // Unlike export(), this waits only for the success message, so a failed install waits out
        // the 60 seconds before the assertion reports it.
        await(() -> UiTree.dump().contains("The public key is installed"));
        assertEquals(PUBLIC_KEY + "\n", new String(Files.readAllBytes(authorizedKeys), StandardCharsets.UTF_8));
    }
}

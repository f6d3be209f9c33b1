/*
 * Drives the quick connect dialog from the Connections screen against a LoopbackSshServer that
 * setUp starts and tearDown closes for each test. Both tests wait until SessionManager holds no
 * sessions, open the dialog by clicking the quick_connect_layout view of the
 * TerminalsRecyclerFragment, locate the QuickConnectFragment with the recursive find helper, type
 * an ssh command line carrying the server's port and press Connect. One test switches the server
 * to password auth and goes through the password prompt and the failure dialog. The other checks
 * that Connect is enabled only once the address has a host, then waits for a connected session and
 * for the view model's quick connect flag to turn false.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.fragments.terminals.TerminalsRecyclerFragment;
import com.server.auditor.ssh.client.fragments.terminals.TerminalsRecyclerFragmentViewMode;
import com.server.auditor.ssh.client.navigation.ui.compose.ConnectionsScreenKt;
import com.server.auditor.ssh.client.start.StartProgram;

import java.util.Collections;

import kotlin.Unit;

import org.apache.sshd.server.auth.UserAuthNoneFactory;
import org.apache.sshd.server.auth.password.UserAuthPasswordFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import quickconnect.QuickConnectFragment;

/** Job 10: quick connect from the Connections tab; a typed "ssh user@host -p port" starts a session and closes the dialog. */
@RunWith(SshLoopbackRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickConnectTest {
    /**
     * Created fresh in setUp for each test; a test may replace its auth factories before any
     * connection is made.
     */
    private LoopbackSshServer server;

    @Before
    public void setUp() throws Exception {
        // The database is initialised against the Robolectric application before anything that
        // reads it runs.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
        // Quick connect sends no password: the server lets the user in without one.
        server.server.setUserAuthFactories(Collections.singletonList(UserAuthNoneFactory.INSTANCE));
    }

    @After
    public void tearDown() throws Exception {
        // UiTree.reset runs before server.close, so the UI state is cleared even if closing the
        // server throws.
        UiTree.reset();
        server.close();
    }

    /**
     * Depth-first search through the manager's fragments and each nested child manager. It returns
     * the first QuickConnectFragment found, so one nested under other fragments is still reached,
     * and null when none is attached anywhere.
     */
    private static QuickConnectFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof QuickConnectFragment) {
                return (QuickConnectFragment) fragment;
            }
            // The child manager of each fragment is searched before the next sibling is checked.
            QuickConnectFragment child = find(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** From the start: a wrong password typed at quick connect's prompt is refused, and the refusal is shown. */
    @Test
    public void aRefusedPasswordIsShown() throws Exception {
        // Replaces the none-only auth from setUp with password auth, so the connect has to pass
        // through the password prompt.
        server.server.setUserAuthFactories(Collections.singletonList(UserAuthPasswordFactory.INSTANCE));
        // Starts from an empty session list, so the final emptiness check is about this test's
        // connection only.
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSessionIds().isEmpty());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click(activity.getString(R.string.recent_connections));
        StartProgram.settle();
        // Only a TerminalsRecyclerFragment that has a view is clicked; one without a view is
        // skipped because requireView would throw for it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TerminalsRecyclerFragment && fragment.getView() != null) {
                fragment.requireView().findViewById(R.id.quick_connect_layout).performClick();
            }
        }
        // Settling lets the dialog fragment attach before find looks for it.
        StartProgram.settle();
        // find returns null if the dialog did not open, and the next statement then fails with a
        // NullPointerException.
        QuickConnectFragment quickConnect = find(activity.getSupportFragmentManager());
        ((EditText) quickConnect.requireView().findViewById(R.id.quick_connect_edit_text))
                .setText("ssh demo@127.0.0.1 -p " + server.port());
        quickConnect.requireView().findViewById(R.id.buttonConnect).performClick();

        // The expected prompt title carries the user and host typed above, demo and 127.0.0.1.
        AlertDialog prompt = ConnectFlowDialogTest.dialogShowing("Password for demo@127.0.0.1");
        ConnectFlowDialogTest.field(prompt.getWindow().getDecorView()).setText("not-the-password");
        // The positive button submits the wrong password typed into the prompt's field.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the Authentication failed dialog is expected to leave no session behind,
        // which the next wait checks.
        ConnectFlowDialogTest.dialogShowing("Authentication failed").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TerminalSessionEngineTest.await(() -> SessionManager.getInstance().getTerminalSessionIds().isEmpty());
    }

    @Test
    public void aTypedAddressStartsASessionAndClosesTheDialog() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().isEmpty());
        // Unlike the first test, this one builds a bare FragmentActivity and composes
        // ConnectionsScreen into it directly, without StartProgram.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            ConnectionsScreenKt.ConnectionsScreen(null, composer, 0, 1);
            return Unit.INSTANCE;
        });
        // Idling the main looper lets composition attach the TerminalsRecyclerFragment before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment in the activity's manager as the Connections list.
        TerminalsRecyclerFragment connections = (TerminalsRecyclerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        connections.requireView().findViewById(R.id.quick_connect_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        QuickConnectFragment quickConnect = find(activity.getSupportFragmentManager());
        EditText address = quickConnect.requireView().findViewById(R.id.quick_connect_edit_text);
        Button connect = quickConnect.requireView().findViewById(R.id.buttonConnect);
        // An address without a host leaves Connect off.
        address.setText("ssh demo@ -p " + server.port());
        assertFalse(connect.isEnabled());
        address.setText("ssh demo@127.0.0.1 -p " + server.port());
        assertTrue(connect.isEnabled());
        connect.performClick();

        // Exactly one session must exist, be retrievable by its id and report connected.
        TerminalSessionEngineTest.await(() -> sessions.getTerminalSessionIds().size() == 1
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)) != null
                && sessions.getTerminalSession(sessions.getTerminalSessionIds().get(0)).isConnected());
        // The dialog counts as closed once the view model's showQuickConnect value reads false;
        // the value is read again on each poll.
        TerminalsRecyclerFragmentViewMode viewModel = TerminalsRecyclerFragmentViewMode.Companion.getInstance();
        TerminalSessionEngineTest.await(() -> !viewModel.getShowQuickConnect().getValue());
    }
}

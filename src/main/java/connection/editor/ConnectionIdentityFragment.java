/*
 * Adds a submit step on top of the base editor: it returns early if isFormValid fails, otherwise
 * it clears the ids of identities marked not visible and then calls submitChanges. The clearing
 * reads from the SSH and Telnet sub-editors, each one only when it is present and reports
 * isChanged. On the SSH side it nulls the main identity id, the proxy id and the proxy identity
 * id; on the Telnet side it nulls the identity id. After the base view setup, onViewCreated sets
 * the editor model's id to -1, and newInstance builds the fragment through the companion and
 * EditorLauncher.companion.withConnection.
 */
package connection.editor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;
import com.server.auditor.ssh.client.fragments.editors.base.EditorLauncher;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import app.ssh.editor.TelnetEditorFragment;
import app.ssh.editor.SshConfigEditorFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class ConnectionIdentityFragment extends BaseEditorFragment {

    public static final ConnectionIdentityFragment.ConnectionIdentityCompanion companion = new ConnectionIdentityCompanion(null);

    public static final int $stable;

    private void clearTelnetIdentity(TelnetProperties telnetProperties) {
        if (hasHiddenTelnetIdentity(telnetProperties)) {
            telnetProperties.getIdentity().setId(null);
        }
    }

    private void clearSshProxyIdentity(SshProperties sshProperties) {
        // Whenever a proxy exists, its own id is nulled regardless of visibility; only the proxy
        // identity's id depends on that identity being hidden.
        if (hasProxy(sshProperties)) {
            sshProperties.getProxy().setId(null);
            clearProxyIdentityId(sshProperties);
        }
    }

    private void clearHiddenIdentities() {
        // SSH and Telnet are handled independently, so a missing or unchanged sub-editor on one
        // side does not stop clearing on the other.
        clearSshHiddenIdentities();
        clearTelnetHiddenIdentities();
    }

    private void clearSshHiddenIdentities() {
        SshConfigEditorFragment sshFragment = getSshEditorFragment();
        if (sshFragment == null || !sshFragment.isChanged()) {
            return;
        }
        SshProperties sshProps = sshFragment.getSshProperties();
        clearIdentityId(sshProps);
        clearSshProxyIdentity(sshProps);
    }

    private void clearTelnetHiddenIdentities() {
        TelnetEditorFragment telnetFragment = getTelnetEditorFragment();
        if (telnetFragment == null || !telnetFragment.isChanged()) {
            return;
        }
        TelnetProperties telnetProps = telnetFragment.collectConfig();
        clearTelnetIdentity(telnetProps);
    }

    /**
     * Calls getProxy without a null check, so it needs a non-null proxy; it is only reached
     * through clearProxyIdentityId after hasProxy has returned true.
     */
    private boolean hasHiddenProxyIdentity(SshProperties sshProperties) {
        return sshProperties.getProxy().getIdentity() != null && !sshProperties.getProxy().getIdentity().isVisible();
    }

    /**
     * Null properties or a null identity count as not hidden, so nothing is cleared for them.
     */
    private boolean hasHiddenIdentity(SshProperties sshProperties) {
        if (sshProperties != null) {
            Identity identity = sshProperties.getIdentity();
            if (identity != null) {
                return !identity.isVisible();
            }
        }
        return false;
    }

    private boolean hasProxy(SshProperties sshProperties) {
        return (sshProperties != null ? sshProperties.getProxy() : null) != null;
    }

    private boolean hasHiddenTelnetIdentity(TelnetProperties telnetProperties) {
        if (telnetProperties != null) {
            Identity identity = telnetProperties.getIdentity();
            if (identity != null) {
                return !identity.isVisible();
            }
            return false;
        }
        return false;
    }

    private void resetScrollState() {
        getEditorModel().id = -1L;
    }

    public static final Fragment newInstance(Connection connection) {
        return companion.createFragment(connection);
    }

    static {
        $stable = 8;
    }

    private void clearProxyIdentityId(SshProperties sshProperties) {
        if (hasHiddenProxyIdentity(sshProperties)) {
            sshProperties.getProxy().getIdentity().setId(null);
        }
    }

    private void clearIdentityId(SshProperties sshProperties) {
        if (hasHiddenIdentity(sshProperties)) {
            sshProperties.getIdentity().setId(null);
        }
    }

    @Override
    protected void loadInitialData() {
        // An invalid form stops here, so no ids are cleared and nothing is submitted.
        if (!isFormValid()) return;
        // Clearing runs before submitChanges, so the properties taken from the sub-editors are
        // already altered when submission begins.
        clearHiddenIdentities();
        submitChanges();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        // The id reset comes after super.onViewCreated, once the base class has set up the view.
        super.onViewCreated(view, bundle);
        resetScrollState();
    }

    public static final class ConnectionIdentityCompanion {
        private ConnectionIdentityCompanion() {
            super();
        }

        public ConnectionIdentityCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Fragment createFragment(Connection connection) {
            Intrinsics.f(connection, "connection");
            ConnectionIdentityFragment fragment = new ConnectionIdentityFragment();
            return EditorLauncher.companion.withConnection(fragment, connection);
        }
    }

}

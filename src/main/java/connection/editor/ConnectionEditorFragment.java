/*
 * Creates configured instances of a final BaseEditorFragment subclass. newInstance forwards to the
 * shared companion, whose createFragment builds a new fragment and passes it with the connection
 * to EditorLauncher.companion.withConnection, then returns that call's result as a Fragment.
 */
package connection.editor;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;
import com.server.auditor.ssh.client.fragments.editors.base.EditorLauncher;
import com.server.auditor.ssh.client.models.connections.Connection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class ConnectionEditorFragment extends BaseEditorFragment {

    public static final ConnectionEditorFragment.ConnectionEditorCompanion companion = new ConnectionEditorCompanion(null);

    public static final int $stable;

    public static final Fragment newInstance(Connection connection) {
        return companion.createFragment(connection);
    }

    static {
        $stable = 8;
    }

    public static final class ConnectionEditorCompanion {
        private ConnectionEditorCompanion() {
            super();
        }

        /**
         * Public constructor whose marker argument is ignored; it only delegates to the private
         * constructor, and the static companion field passes null for the marker.
         */
        public ConnectionEditorCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Fragment createFragment(Connection connection) {
            Intrinsics.f(connection, "connection");
            ConnectionEditorFragment fragment = new ConnectionEditorFragment();
            return EditorLauncher.companion.withConnection(fragment, connection);
        }
    }
}

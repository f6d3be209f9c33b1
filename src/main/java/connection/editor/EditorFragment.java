/*
 * Declares a final BaseEditorFragment subclass that adds no behavior of its own, only a companion
 * singleton with no members, built with a null marker, and a static $stable field set to 8.
 */
package connection.editor;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditorFragment extends BaseEditorFragment {

    public static final EditorFragment.EditorFragmentCompanion companion = new EditorFragmentCompanion(null);

    public static final int $stable;

    public static final class EditorFragmentCompanion {
        private EditorFragmentCompanion() {
        }

        public EditorFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        $stable = 8;
    }
}

/*
 * Binds the team vault setup success layout, whose ConstraintLayout root holds one ComposeView
 * that callers fill with Compose content. Both inflate overloads and bind end in the protected
 * constructor. The constructor casts the root and looks up compose_view once, so the fields stay
 * fixed for the life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/setup_team_vault_success.xml, written by hand: the views that the code reads, by id.
 */
public class SetupTeamVaultSuccessBinding {
    private final ConstraintLayout rootView;
    /**
     * Null if the layout has no compose_view, because findViewById returns null for a missing id
     * rather than throwing.
     */
    public final ComposeView composeView;

    protected SetupTeamVaultSuccessBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SetupTeamVaultSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupTeamVaultSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setup_team_vault_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetupTeamVaultSuccessBinding bind(View rootView) {
        return new SetupTeamVaultSuccessBinding(rootView);
    }
}

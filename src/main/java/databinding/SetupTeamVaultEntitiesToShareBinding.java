/*
 * Binds the screen for choosing entities to share while setting up a team vault: a
 * ConstraintLayout root with a back-title toolbar binding and a ComposeView. The toolbar is
 * wrapped as BackTitleToolbarBinding over the subtree with id toolbar, while the ComposeView is
 * exposed as is, so a caller can set its Compose content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/setup_team_vault_entities_to_share.xml, written by hand: the views that the code reads, by id.
 */
public class SetupTeamVaultEntitiesToShareBinding {
    private final ConstraintLayout rootView;
    public final BackTitleToolbarBinding toolbar;
    public final ComposeView composeView;

    protected SetupTeamVaultEntitiesToShareBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        // The nested binding is built before composeView is looked up, and both searches start
        // from the same root, so the compose_view id can sit anywhere under it.
        this.toolbar = BackTitleToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SetupTeamVaultEntitiesToShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupTeamVaultEntitiesToShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setup_team_vault_entities_to_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetupTeamVaultEntitiesToShareBinding bind(View rootView) {
        return new SetupTeamVaultEntitiesToShareBinding(rootView);
    }
}

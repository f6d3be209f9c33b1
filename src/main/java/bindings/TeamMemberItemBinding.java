/*
 * Looks up a team member row's title and online-status views once by id and exposes them as fields
 * with the root; inflate builds the row from its layout and bind wraps it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.TeamOnlineView;

/**
 * View binding for res/layout/team_member_item.xml, written by hand: the views that the code reads, by id.
 */
public class TeamMemberItemBinding {
    private final ConstraintLayout rootView;
    public final TextView title;
    public final TeamOnlineView teamOnlineView;

    protected TeamMemberItemBinding(View rootView) {
        // The cast throws ClassCastException if the root view is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        this.title = rootView.findViewById(R.id.title);
        this.teamOnlineView = rootView.findViewById(R.id.team_online_view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TeamMemberItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TeamMemberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView returns the row's own root even
        // when attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.team_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TeamMemberItemBinding bind(View rootView) {
        return new TeamMemberItemBinding(rootView);
    }
}

/*
 * Inflates team_member_item and wraps the root in this subclass of bindings.TeamMemberItemBinding.
 * It declares no fields of its own, so any view access goes through the superclass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/team_member_item.xml, written by hand: the views that the code reads, by id.
 */
public class TeamMemberItemBinding extends bindings.TeamMemberItemBinding {

    /**
     * The superclass is written with its package because it shares this class's simple name.
     */
    protected TeamMemberItemBinding(View rootView) {
        super(rootView);
    }

    public static TeamMemberItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TeamMemberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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

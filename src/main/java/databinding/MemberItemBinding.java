/*
 * Binds one member row with the same views as an invite row: avatar, initials, title, subtitle,
 * and an invitation status text with its separator View, under a ConstraintLayout root. Each
 * inflate overload creates a new row and binds it, while bind alone wraps an existing row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/member_item.xml, written by hand: the views that the code reads, by id.
 */
public class MemberItemBinding {
    private final ConstraintLayout rootView;
    public final SimpleDraweeView avatar;
    public final TextView initials;
    public final TextView title;
    public final TextView subtitle;
    public final View invitationStatusSeparator;
    public final TextView invitationStatus;

    /**
     * A wrong root type fails here at the cast, before any lookup. A wrong child type fails at its
     * own assignment, leaving the earlier fields set on a binding that is never returned.
     */
    protected MemberItemBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.avatar = rootView.findViewById(R.id.avatar);
        this.initials = rootView.findViewById(R.id.initials);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.invitationStatusSeparator = rootView.findViewById(R.id.invitation_status_separator);
        this.invitationStatus = rootView.findViewById(R.id.invitation_status);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MemberItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberItemBinding bind(View rootView) {
        return new MemberItemBinding(rootView);
    }
}

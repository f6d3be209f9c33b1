/*
 * Binds the header of the account menu: a ConstraintLayout root with an avatar image, a
 * first-letter text, an email text and a NotificationBellView. The bell is bound as a single
 * custom view, not through NotificationBellViewBinding, so its inner icon is not exposed here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NotificationBellView;

/**
 * View binding for res/layout/paid_account_menu_header.xml, written by hand: the views that the code reads, by id.
 */
public class PaidAccountMenuHeaderBinding {
    private final ConstraintLayout rootView;
    public final SimpleDraweeView avatar;
    public final TextView firstLetter;
    public final TextView email;
    public final NotificationBellView notificationBell;

    protected PaidAccountMenuHeaderBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.avatar = rootView.findViewById(R.id.avatar);
        this.firstLetter = rootView.findViewById(R.id.first_letter);
        this.email = rootView.findViewById(R.id.email);
        // The generic lookup is assigned to the custom NotificationBellView type. The view under
        // notification_bell must be that class or a subclass, or the assignment throws
        // ClassCastException.
        this.notificationBell = rootView.findViewById(R.id.notification_bell);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaidAccountMenuHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaidAccountMenuHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.paid_account_menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaidAccountMenuHeaderBinding bind(View rootView) {
        return new PaidAccountMenuHeaderBinding(rootView);
    }
}

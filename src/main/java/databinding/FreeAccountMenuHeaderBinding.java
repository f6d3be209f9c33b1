/*
 * Wraps free_account_menu_header: an avatar image with a first-letter text, the email text, a
 * notification bell widget, starter and trial badges, a small upgrade icon and a loading
 * indicator, all under a ConstraintLayout root. The eight views are found by id once, when the
 * binding is built, and kept in public final fields for callers to fill in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NotificationBellView;

/**
 * View binding for res/layout/free_account_menu_header.xml, written by hand: the views that the code reads, by id.
 */
public class FreeAccountMenuHeaderBinding {
    private final ConstraintLayout rootView;
    /**
     * SimpleDraweeView is the Fresco image view, so the avatar takes an image URI instead of a
     * bitmap.
     */
    public final SimpleDraweeView avatar;
    public final TextView firstLetter;
    public final TextView email;
    /**
     * This lookup only returns the right type if the view under this id is a NotificationBellView.
     */
    public final NotificationBellView notificationBell;
    public final TextView starterBadge;
    public final TextView trialBadge;
    public final ImageView smallUpgradeIcon;
    public final ProgressBar loadingIndicator;

    protected FreeAccountMenuHeaderBinding(View rootView) {
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        // Each lookup searches the whole tree under root, so the order does not matter;
        // findViewById returns null for an absent id, leaving that field null without an error
        // here.
        this.avatar = rootView.findViewById(R.id.avatar);
        this.firstLetter = rootView.findViewById(R.id.first_letter);
        this.email = rootView.findViewById(R.id.email);
        this.notificationBell = rootView.findViewById(R.id.notification_bell);
        this.starterBadge = rootView.findViewById(R.id.starter_badge);
        this.trialBadge = rootView.findViewById(R.id.trial_badge);
        this.smallUpgradeIcon = rootView.findViewById(R.id.small_upgrade_icon);
        this.loadingIndicator = rootView.findViewById(R.id.loading_indicator);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FreeAccountMenuHeaderBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static FreeAccountMenuHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachment happens once in addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.free_account_menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FreeAccountMenuHeaderBinding bind(View rootView) {
        return new FreeAccountMenuHeaderBinding(rootView);
    }
}

/*
 * Exposes the views of an inflated vault container row, icon, title, access badge, pending-access
 * badge layout and upgrade icon, looked up once by id; inflate creates the ConstraintLayout tree
 * and bind wraps one already built.
 */
package xg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/vault_container.xml, written by hand: the views that the code reads, by id.
 */
public class VaultContainerBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView accessBadge;
    public final LinearLayout pendingAccessBadgeLayout;
    public final ImageView upgradeIcon;

    /**
     * Each lookup searches the whole tree under the root and yields null when the id is absent; a
     * root of another type throws ClassCastException.
     */
    protected VaultContainerBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.accessBadge = rootView.findViewById(R.id.access_badge);
        this.pendingAccessBadgeLayout = rootView.findViewById(R.id.pending_access_badge_layout);
        this.upgradeIcon = rootView.findViewById(R.id.upgrade_icon);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VaultContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VaultContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so attachment is a separate addView call, made only when
        // attachToParent is true and then requiring a non-null parent.
        View root = inflater.inflate(R.layout.vault_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VaultContainerBinding bind(View rootView) {
        return new VaultContainerBinding(rootView);
    }
}

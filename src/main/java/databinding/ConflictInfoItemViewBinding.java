/*
 * Wraps conflict_info_item_view: an icon plus header and footer text views under a
 * ConstraintLayout root, each found by id once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/conflict_info_item_view.xml, written by hand: the views that the code reads, by id.
 */
public class ConflictInfoItemViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView header;
    public final TextView footer;

    protected ConflictInfoItemViewBinding(View rootView) {
        // A root of any other class makes this cast throw ClassCastException.
        this.rootView = (ConstraintLayout) rootView;
        // Each lookup searches the whole tree under root, so the order of the three lookups does
        // not matter; an absent id leaves its field null.
        this.icon = rootView.findViewById(R.id.icon);
        this.header = rootView.findViewById(R.id.header);
        this.footer = rootView.findViewById(R.id.footer);
    }

    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, typed as its layout class.
        return rootView;
    }

    public static ConflictInfoItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConflictInfoItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params without attaching; attachment happens only in the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.conflict_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConflictInfoItemViewBinding bind(View rootView) {
        return new ConflictInfoItemViewBinding(rootView);
    }
}

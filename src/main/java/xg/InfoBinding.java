/*
 * Wraps an inflated vault selector info row and looks up its icon, title and subtitle once; both
 * inflate overloads and bind end in the constructor.
 */
package xg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/vault_selector_info.xml, written by hand: the views that the code reads, by id.
 */
public class InfoBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * The cast fails with ClassCastException if the layout root is not a ConstraintLayout, and an
     * id the layout lacks leaves its field null.
     */
    protected InfoBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vault_selector_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoBinding bind(View rootView) {
        return new InfoBinding(rootView);
    }
}

/*
 * Holds the views of one import option entry: a ConstraintLayout root containing a LinearLayout
 * container, an icon and a label. Callers either inflate a fresh copy or bind an existing view,
 * and both paths end in the same constructor lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/import_option.xml, written by hand: the views that the code reads, by id.
 */
public class ImportOptionBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    protected ImportOptionBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.container = rootView.findViewById(R.id.container);
        this.icon = rootView.findViewById(R.id.icon);
        this.label = rootView.findViewById(R.id.label);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout attributes, so the returned view has
     * no parent-specific layout params until it is added somewhere.
     */
    public static ImportOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImportOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.import_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImportOptionBinding bind(View rootView) {
        return new ImportOptionBinding(rootView);
    }
}

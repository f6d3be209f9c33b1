/*
 * Wraps feature_item: an icon and a title text view under a ConstraintLayout root, each found by
 * id once when the binding is built.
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
 * View binding for res/layout/feature_item.xml, written by hand: the views that the code reads, by id.
 */
public class FeatureItemBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;

    protected FeatureItemBinding(View rootView) {
        // A root of any other class makes this cast throw ClassCastException.
        this.rootView = (ConstraintLayout) rootView;
        // findViewById returns null for an id missing from the tree, so either field can be null
        // with no error raised here.
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FeatureItemBinding inflate(LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no container params until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static FeatureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here, attachment happens only through addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.feature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureItemBinding bind(View rootView) {
        return new FeatureItemBinding(rootView);
    }
}

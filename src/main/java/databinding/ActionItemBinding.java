/*
 * Wraps an inflated action_item layout and exposes its title text view; inflate builds the view
 * tree, bind wraps a tree that already exists, and both end in the protected constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/action_item.xml, written by hand: the views that the code reads, by id.
 */
public class ActionItemBinding {
    private final ConstraintLayout rootView;
    public final TextView title;

    protected ActionItemBinding(View rootView) {
        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        this.title = rootView.findViewById(R.id.title);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching; the root is added only once, below, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionItemBinding bind(View rootView) {
        return new ActionItemBinding(rootView);
    }
}

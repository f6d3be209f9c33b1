/*
 * Inflates divider.xml, requiring a FrameLayout root, and exposes the view with id divider.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/divider.xml, written by hand: the views that the code reads, by id.
 */
public class DividerBinding {
    private final FrameLayout rootView;
    public final View divider;

    protected DividerBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // findViewById returns null if the layout has no such id, so divider would be null rather
        // than failing here.
        this.divider = rootView.findViewById(R.id.divider);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; addView then attaches the root when
        // asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DividerBinding bind(View rootView) {
        return new DividerBinding(rootView);
    }
}

/*
 * Wraps divider_item: a FrameLayout root holding one outline view, found by id once and kept in a
 * public final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/divider_item.xml, written by hand: the views that the code reads, by id.
 */
public class DividerItemBinding {
    private final FrameLayout rootView;
    /**
     * Kept as plain View, so the lookup accepts any view class carrying the outline id.
     */
    public final View outline;

    protected DividerItemBinding(View rootView) {
        // Throws ClassCastException if the root element is not a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        this.outline = rootView.findViewById(R.id.outline);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static DividerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DividerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the root is attached once by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.divider_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DividerItemBinding bind(View rootView) {
        return new DividerItemBinding(rootView);
    }
}

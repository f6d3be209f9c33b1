/*
 * Wraps binding_item: a ConstraintLayout root holding a clickable area and a title text view,
 * looked up by id once and kept in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/binding_item.xml, written by hand: the views that the code reads, by id.
 */
public class BindingItemBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view class under the clickable_layout id satisfies the lookup.
     */
    public final View clickableLayout;
    public final TextView title;

    protected BindingItemBinding(View rootView) {
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        this.clickableLayout = rootView.findViewById(R.id.clickable_layout);
        this.title = rootView.findViewById(R.id.title);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BindingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attachment is done once by addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.binding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BindingItemBinding bind(View rootView) {
        return new BindingItemBinding(rootView);
    }
}

/*
 * Wraps back_title_toolbar: a LinearLayout root with a back button and a title text view, both
 * found by id when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/back_title_toolbar.xml, written by hand: the views that the code reads, by id.
 */
public class BackTitleToolbarBinding {
    private final LinearLayout rootView;
    public final MaterialButton backButton;
    public final TextView title;

    protected BackTitleToolbarBinding(View rootView) {
        // The cast throws ClassCastException if the root element is another view type.
        this.rootView = (LinearLayout) rootView;
        // Both lookups search the whole tree under root, so their order does not matter; a missing
        // id leaves its field null.
        this.backButton = rootView.findViewById(R.id.back_button);
        this.title = rootView.findViewById(R.id.title);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BackTitleToolbarBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment: the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static BackTitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here, the root is attached only through addView below, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.back_title_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackTitleToolbarBinding bind(View rootView) {
        return new BackTitleToolbarBinding(rootView);
    }
}

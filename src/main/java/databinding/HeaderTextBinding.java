/*
 * Wraps header_text: a LinearLayout root holding one header text view, found by id once and kept
 * in a public final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/header_text.xml, written by hand: the views that the code reads, by id.
 */
public class HeaderTextBinding {
    private final LinearLayout rootView;
    public final TextView headerText;

    protected HeaderTextBinding(View rootView) {
        // Throws ClassCastException if the root element is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // findViewById returns null if the id is absent from the tree, so this field can be null
        // without any error.
        this.headerText = rootView.findViewById(R.id.header_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below does, once, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.header_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderTextBinding bind(View rootView) {
        return new HeaderTextBinding(rootView);
    }
}

/*
 * Inflates connection_editor.xml and keeps only its root, which must be a LinearLayout; no child
 * views are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/connection_editor.xml, written by hand: the views that the code reads, by id.
 */
public class ConnectionEditorBinding {
    private final LinearLayout rootView;

    protected ConnectionEditorBinding(View rootView) {
        // A root of any other type throws ClassCastException here, at bind time.
        this.rootView = (LinearLayout) rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConnectionEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConnectionEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Given a parent but not attached, the inflater still builds the root's layout params from
        // it; attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.connection_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConnectionEditorBinding bind(View rootView) {
        return new ConnectionEditorBinding(rootView);
    }
}

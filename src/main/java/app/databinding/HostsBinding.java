/*
 * Inflates hosts.xml, a LinearLayout root holding the cancel and run buttons, and keeps typed
 * references to both buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/hosts.xml, written by hand: the views that the code reads, by id.
 */
public class HostsBinding {
    private final LinearLayout rootView;
    public final MaterialButton cancelButton;
    public final MaterialButton runButton;

    protected HostsBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The generic findViewById is cast to MaterialButton on assignment, so a view of another
        // type under these ids throws ClassCastException.
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
        this.runButton = rootView.findViewById(R.id.run_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HostsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches when asked and needs the parent
        // to be non-null.
        View root = inflater.inflate(R.layout.hosts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HostsBinding bind(View rootView) {
        return new HostsBinding(rootView);
    }
}

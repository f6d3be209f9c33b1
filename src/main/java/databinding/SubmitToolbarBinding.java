/*
 * Binds the submit toolbar, a LinearLayout holding one submit MaterialButton, which the
 * constructor looks up once after casting the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/submit_toolbar.xml, written by hand: the views that the code reads, by id.
 */
public class SubmitToolbarBinding {
    private final LinearLayout rootView;
    public final MaterialButton submitButton;

    protected SubmitToolbarBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // Null when the layout lacks submit_button, so a caller that sets a click listener on it
        // would then fail with NullPointerException.
        this.submitButton = rootView.findViewById(R.id.submit_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubmitToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the inflated view, not for parent, even when attachToParent adds the
     * view to parent.
     */
    public static SubmitToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.submit_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubmitToolbarBinding bind(View rootView) {
        return new SubmitToolbarBinding(rootView);
    }
}

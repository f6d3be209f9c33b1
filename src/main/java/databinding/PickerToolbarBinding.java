/*
 * Wraps a picker toolbar: a LinearLayout root with a back button, a title text and an action
 * button. An enclosing binding can embed it by passing the view with its toolbar id to bind, as
 * ProxyCopier does, so the same three fields serve any layout that includes this toolbar.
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
 * View binding for res/layout/picker_toolbar.xml, written by hand: the views that the code reads, by id.
 */
public class PickerToolbarBinding {
    private final LinearLayout rootView;
    public final MaterialButton backButton;
    public final TextView titleText;
    public final MaterialButton actionButton;

    protected PickerToolbarBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.actionButton = rootView.findViewById(R.id.action_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickerToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.picker_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind does no inflation and keeps the given view as root, which lets an enclosing binding
     * reuse it on a subtree of its own layout.
     */
    public static PickerToolbarBinding bind(View rootView) {
        return new PickerToolbarBinding(rootView);
    }
}

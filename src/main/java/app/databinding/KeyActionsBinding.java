/*
 * Inflates key_actions.xml with a LinearLayout root and keeps its first and second action buttons,
 * found once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/key_actions.xml, written by hand: the views that the code reads, by id.
 */
public class KeyActionsBinding {
    private final LinearLayout rootView;
    public final MaterialButton firstAction;
    public final MaterialButton secondAction;

    protected KeyActionsBinding(View rootView) {
        // The root cast and the button assignments throw ClassCastException if the layout uses
        // other view types; a missing id leaves the field null instead.
        this.rootView = (LinearLayout) rootView;
        this.firstAction = rootView.findViewById(R.id.first_action);
        this.secondAction = rootView.findViewById(R.id.second_action);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static KeyActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; a true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.key_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyActionsBinding bind(View rootView) {
        return new KeyActionsBinding(rootView);
    }
}

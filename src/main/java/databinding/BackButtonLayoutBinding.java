/*
 * Wraps back_button_layout: a FrameLayout root holding one MaterialButton, found by id once and
 * kept in a public final field for callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/back_button_layout.xml, written by hand: the views that the code reads, by id.
 */
public class BackButtonLayoutBinding {
    private final FrameLayout rootView;
    public final MaterialButton backButton;

    protected BackButtonLayoutBinding(View rootView) {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        this.rootView = (FrameLayout) rootView;
        // findViewById returns null when the id is absent from the inflated tree, so this field
        // can be null without any error here.
        this.backButton = rootView.findViewById(R.id.back_button);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static BackButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BackButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is attached by addView below, so it is
        // never added twice.
        View root = inflater.inflate(R.layout.back_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BackButtonLayoutBinding bind(View rootView) {
        return new BackButtonLayoutBinding(rootView);
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/key_options.xml, written by hand: the views that the code reads, by id.
 */
public class KeyOptionsBinding {
    private final LinearLayout rootView;
    public final MaterialButton firstAction;
    public final MaterialButton secondAction;
    public final MaterialButton generateKeyAction;

    protected KeyOptionsBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.firstAction = rootView.findViewById(R.id.first_action);
        this.secondAction = rootView.findViewById(R.id.second_action);
        this.generateKeyAction = rootView.findViewById(R.id.generate_key_action);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static KeyOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.key_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyOptionsBinding bind(View rootView) {
        return new KeyOptionsBinding(rootView);
    }
}

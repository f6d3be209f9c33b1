package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/snippet_bottom.xml, written by hand: the views that the code reads, by id.
 */
public class SnippetBottomBinding {
    private final LinearLayout rootView;
    public final MaterialSwitch closeAfterRunSwitch;

    protected SnippetBottomBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.closeAfterRunSwitch = rootView.findViewById(R.id.close_after_run_switch);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SnippetBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SnippetBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnippetBottomBinding bind(View rootView) {
        return new SnippetBottomBinding(rootView);
    }
}

/*
 * Binds toolbar_layout, a FrameLayout around an AppCompat Toolbar. Besides being inflated on its
 * own, it is nested through bind by other bindings, as the premium features binding does with an
 * included view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/toolbar_layout.xml, written by hand: the views that the code reads, by id.
 */
public class ToolbarLayoutBinding {
    private final FrameLayout rootView;
    public final Toolbar toolbar;

    protected ToolbarLayoutBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // Reads from the parameter, not the cast field: a null view passes the cast above but
        // throws NullPointerException here.
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        return new ToolbarLayoutBinding(rootView);
    }
}

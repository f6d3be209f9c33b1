/*
 * Binds the proxy copier layout: a LinearLayout root whose only exposed child is a picker toolbar,
 * wrapped as a PickerToolbarBinding. It follows the same path as the other bindings, from inflate
 * through bind into the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/proxy_copier.xml, written by hand: the views that the code reads, by id.
 */
public class ProxyCopier {
    private final LinearLayout rootView;
    public final PickerToolbarBinding toolbar;

    protected ProxyCopier(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The toolbar binding searches only the subtree under R.id.toolbar, so its back, title and
        // action fields come from that part of the layout.
        this.toolbar = PickerToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProxyCopier inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProxyCopier inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.proxy_copier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProxyCopier bind(View rootView) {
        return new ProxyCopier(rootView);
    }
}

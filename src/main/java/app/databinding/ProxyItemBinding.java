package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/proxy_item.xml, written by hand: the views that the code reads, by id.
 */
public class ProxyItemBinding {
    private final ConstraintLayout rootView;
    public final View clickableLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    protected ProxyItemBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.clickableLayout = rootView.findViewById(R.id.clickable_layout);
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProxyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProxyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.proxy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProxyItemBinding bind(View rootView) {
        return new ProxyItemBinding(rootView);
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/package_row.xml, written by hand: the views that the code reads, by id.
 */
public class PackageBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;

    protected PackageBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.footer = rootView.findViewById(R.id.footer);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.package_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PackageBinding bind(View rootView) {
        return new PackageBinding(rootView);
    }
}

/*
 * Wraps one key row: a ConstraintLayout root with an icon and title, subtitle and footer texts.
 * inflate creates the row from its layout and bind reuses an existing one, and both go through the
 * constructor's lookups by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/key_item.xml, written by hand: the views that the code reads, by id.
 */
public class KeyItemBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;

    protected KeyItemBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.footer = rootView.findViewById(R.id.footer);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KeyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching afterwards keeps the returned view equal to the row
        // root. With true the inflater would return parent, and the constructor would then cast
        // and search the parent instead of the row.
        View root = inflater.inflate(R.layout.key_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyItemBinding bind(View rootView) {
        return new KeyItemBinding(rootView);
    }
}

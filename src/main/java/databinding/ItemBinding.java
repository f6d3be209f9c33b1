/*
 * Wraps a generic list item: a ConstraintLayout root holding a clickable LinearLayout, an icon,
 * and header and footer texts. Each static factory ends in the protected constructor, so the
 * fields are filled once and stay final for the life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/item.xml, written by hand: the views that the code reads, by id.
 */
public class ItemBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout clickableLayout;
    public final ImageView icon;
    public final TextView headerText;
    public final TextView footerText;

    protected ItemBinding(View rootView) {
        // The root cast and the four lookups run in declaration order. A missing id leaves its
        // field null instead of failing here, so the null only shows up when the field is first
        // used.
        this.rootView = (ConstraintLayout) rootView;
        this.clickableLayout = rootView.findViewById(R.id.clickable_layout);
        this.icon = rootView.findViewById(R.id.icon);
        this.headerText = rootView.findViewById(R.id.header_text);
        this.footerText = rootView.findViewById(R.id.footer_text);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        return new ItemBinding(rootView);
    }
}

/*
 * Holds the icon, title, subtitle and upgrade icon views of an inflated vault selector promo row,
 * looked up once; inflate builds the tree and bind wraps one built elsewhere.
 */
package xg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/vault_selector_promo.xml, written by hand: the views that the code reads, by id.
 */
public class PromoBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView upgradeIcon;

    /**
     * findViewById returns null for an id absent from the layout, so such a field is null rather
     * than failing here; a root that is not a ConstraintLayout throws on the cast.
     */
    protected PromoBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.upgradeIcon = rootView.findViewById(R.id.upgrade_icon);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.vault_selector_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoBinding bind(View rootView) {
        return new PromoBinding(rootView);
    }
}

/*
 * Binds the premium features layout: a toolbar held as a nested binding, a RecyclerView of
 * features, and an upgrade section with its button. It also has a create-account section with its
 * own button. The constructor casts the LinearLayout root, hands the view under
 * R.id.toolbar_layout to ToolbarLayoutBinding.bind, then looks up the remaining views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/termius_premium_features.xml, written by hand: the views that the code reads, by id.
 */
public class TermiusPremiumFeaturesBinding {
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;
    public final RecyclerView featuresList;
    public final LinearLayout upgradeSectionLayout;
    public final MaterialButton upgradeButton;
    public final LinearLayout createAccountSectionLayout;
    /**
     * Like the other lookups, null if create_account_button is not in the layout.
     */
    public final MaterialButton createAccountButton;

    protected TermiusPremiumFeaturesBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // ToolbarLayoutBinding's constructor calls findViewById on the view it is given. A layout
        // without toolbar_layout therefore makes this line throw NullPointerException, and no
        // binding is built.
        this.toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        this.featuresList = rootView.findViewById(R.id.features_list);
        this.upgradeSectionLayout = rootView.findViewById(R.id.upgrade_section_layout);
        this.upgradeButton = rootView.findViewById(R.id.upgrade_button);
        this.createAccountSectionLayout = rootView.findViewById(R.id.create_account_section_layout);
        this.createAccountButton = rootView.findViewById(R.id.create_account_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermiusPremiumFeaturesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermiusPremiumFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView after inflation has already
        // run.
        View root = inflater.inflate(R.layout.termius_premium_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TermiusPremiumFeaturesBinding bind(View rootView) {
        return new TermiusPremiumFeaturesBinding(rootView);
    }
}

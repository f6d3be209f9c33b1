/*
 * Wraps host_selection: a vault selector widget above a recycler view, both under a LinearLayout
 * root and found by id once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/**
 * View binding for res/layout/host_selection.xml, written by hand: the views that the code reads, by id.
 */
public class HostSelectionBinding {
    private final LinearLayout rootView;
    /**
     * This lookup only returns the right type if the view under this id is a VaultSelectorView.
     */
    public final VaultSelectorView vaultSelector;
    public final RecyclerView recyclerView;

    protected HostSelectionBinding(View rootView) {
        // A root of any other class makes this cast throw ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // Both lookups search the whole tree under root; their order does not matter, and an
        // absent id leaves its field null.
        this.vaultSelector = rootView.findViewById(R.id.vault_selector);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HostSelectionBinding inflate(LayoutInflater inflater) {
        // No parent: the root's layout_ attributes get no container params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static HostSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params without attaching; addView below attaches once and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.host_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HostSelectionBinding bind(View rootView) {
        return new HostSelectionBinding(rootView);
    }
}

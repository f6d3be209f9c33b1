/*
 * Binds the layout ssh_key_host_selector_screen: a FrameLayout root holding the paste-key section
 * and a RecyclerView. inflate and bind both end in the protected constructor, which casts the root
 * and resolves the two ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/ssh_key_host_selector_screen.xml, written by hand: the views that the code reads, by id.
 */
public class SshKeyHostSelectorScreenBinding {
    /**
     * Private and reachable only through getRoot, which returns the same FrameLayout the
     * constructor cast from the given view.
     */
    private final FrameLayout rootView;
    public final LinearLayout pasteSshKeyRoot;
    public final RecyclerView list;

    protected SshKeyHostSelectorScreenBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.pasteSshKeyRoot = rootView.findViewById(R.id.paste_ssh_key_root);
        this.list = rootView.findViewById(R.id.list);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SshKeyHostSelectorScreenBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent leaves the root without generated layout params, so its
        // layout_* attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static SshKeyHostSelectorScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ssh_key_host_selector_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SshKeyHostSelectorScreenBinding bind(View rootView) {
        return new SshKeyHostSelectorScreenBinding(rootView);
    }
}

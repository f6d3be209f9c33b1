/*
 * Wraps fragment_known_host_info: under a FrameLayout root, one section with host and key text
 * views and another with a recycler view listing hosts. Every view is looked up by id once, at
 * construction, and kept in a public final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/fragment_known_host_info.xml, written by hand: the views that the code reads, by id.
 */
public class FragmentKnownHostInfoBinding {
    private final FrameLayout rootView;
    /**
     * The two LinearLayout fields are the containers of those sections, exposed so callers can
     * handle each section as a whole.
     */
    public final LinearLayout knownHostInfoLayout;
    public final TextView hostText;
    public final TextView keyText;
    public final LinearLayout hostsLayout;
    public final RecyclerView hostsList;

    protected FragmentKnownHostInfoBinding(View rootView) {
        // Throws ClassCastException if the root element is not a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        // Lookups search the whole tree under root, so a view nested inside a section is found
        // directly; an absent id leaves its field null.
        this.knownHostInfoLayout = rootView.findViewById(R.id.known_host_info_layout);
        this.hostText = rootView.findViewById(R.id.host_text);
        this.keyText = rootView.findViewById(R.id.key_text);
        this.hostsLayout = rootView.findViewById(R.id.hosts_layout);
        this.hostsList = rootView.findViewById(R.id.hosts_list);
    }

    public FrameLayout getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }

    public static FragmentKnownHostInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentKnownHostInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params without attaching; the addView below attaches once and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_known_host_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentKnownHostInfoBinding bind(View rootView) {
        return new FragmentKnownHostInfoBinding(rootView);
    }
}

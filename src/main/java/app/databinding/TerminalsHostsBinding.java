package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/terminals_hosts.xml, written by hand: the views that the code reads, by id.
 */
public class TerminalsHostsBinding {
    private final LinearLayout rootView;
    public final ViewPager viewPager;
    public final LinearLayout snippetContainer;

    protected TerminalsHostsBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.snippetContainer = rootView.findViewById(R.id.snippet_container);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TerminalsHostsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TerminalsHostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.terminals_hosts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TerminalsHostsBinding bind(View rootView) {
        return new TerminalsHostsBinding(rootView);
    }
}

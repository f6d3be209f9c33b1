/*
 * Inflates or wraps the hosts suggestions layout and keeps typed references to its root
 * FrameLayout, its swipe-refresh container and its list. Both inflate overloads go through bind,
 * which runs the constructor's id lookups once, so callers read the fields directly afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;

/**
 * View binding for res/layout/hosts_suggestions.xml, written by hand: the views that the code reads, by id.
 */
public class HostsSuggestionsBinding {
    private final FrameLayout rootView;
    public final MultiSwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    protected HostsSuggestionsBinding(View rootView) {
        // The cast throws ClassCastException if the given root is not a FrameLayout, for example
        // when bind is handed a child of the layout instead of its top view.
        this.rootView = (FrameLayout) rootView;
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = rootView.findViewById(R.id.hosts_suggestions_recycler_view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HostsSuggestionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HostsSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hosts_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HostsSuggestionsBinding bind(View rootView) {
        return new HostsSuggestionsBinding(rootView);
    }
}

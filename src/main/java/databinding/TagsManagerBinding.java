/*
 * Binds the tags manager layout, a FrameLayout root around one RecyclerView. inflate or bind
 * create the binding, and the constructor does the single id lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/tags_manager.xml, written by hand: the views that the code reads, by id.
 */
public class TagsManagerBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    protected TagsManagerBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // Found once here; if the view is later replaced in the hierarchy, this field still points
        // at the old one.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static TagsManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagsManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tags_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no inflation: rootView must already be the FrameLayout root of tags_manager, or the
     * constructor's cast throws ClassCastException.
     */
    public static TagsManagerBinding bind(View rootView) {
        return new TagsManagerBinding(rootView);
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/snippet_copier_item.xml, written by hand: the views that the code reads, by id.
 */
public class SnippetCopierItemBinding {
    private final ConstraintLayout rootView;
    public final View clickableLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    protected SnippetCopierItemBinding(View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.clickableLayout = rootView.findViewById(R.id.clickable_layout);
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.subtitle = rootView.findViewById(R.id.subtitle);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SnippetCopierItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SnippetCopierItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_copier_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnippetCopierItemBinding bind(View rootView) {
        return new SnippetCopierItemBinding(rootView);
    }
}

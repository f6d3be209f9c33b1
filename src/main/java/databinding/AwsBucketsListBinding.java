/*
 * Wraps the aws_buckets_list layout: a nested header binding and the recycler view that lists
 * buckets. Both are looked up once, at construction, and kept in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/aws_buckets_list.xml, written by hand: the views that the code reads, by id.
 */
public class AwsBucketsListBinding {
    private final LinearLayout rootView;
    public final SftpPickerHeaderBinding header;
    public final RecyclerView bucketsRecyclerView;

    protected AwsBucketsListBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The header is an included layout, so a binding of its own is built over the view
        // carrying the header id instead of exposing that view directly.
        this.header = SftpPickerHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.bucketsRecyclerView = rootView.findViewById(R.id.buckets_recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_ attributes get no container params, so whoever adds
     * the view later must supply them.
     */
    public static AwsBucketsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AwsBucketsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attachment happens in the addView call below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.aws_buckets_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AwsBucketsListBinding bind(View rootView) {
        return new AwsBucketsListBinding(rootView);
    }
}

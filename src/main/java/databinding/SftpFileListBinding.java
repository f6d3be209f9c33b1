/*
 * Gives typed access to the SFTP file list layout: a LinearLayout root holding the toolbar, tablet
 * action bar, a header with the path navigator, and the file list inside a swipe-refresh layout.
 * It also holds an info container and a host search results list. Callers get an instance from
 * inflate, which can size and attach the root against a parent, or from bind on a view that is
 * already inflated. Both paths end in one constructor that resolves every id once, so later reads
 * are plain field accesses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;

/**
 * View binding for res/layout/sftp_file_list.xml, written by hand: the views that the code reads, by id.
 */
public class SftpFileListBinding {
    private final LinearLayout rootView;
    /**
     * Typed as FrameLayout here, so if the view under R.id.toolbar in this layout is another
     * class, the implicit cast in the constructor throws ClassCastException.
     */
    public final FrameLayout toolbar;
    public final LinearLayout tabletActionBar;
    public final LinearLayout sftpHeader;
    public final LinearLayout pathNavigator;
    public final FrameLayout parentContainer;
    public final FrameLayout fileListContainer;
    public final MultiSwipeRefreshLayout sftpRefreshLayout;
    public final RecyclerView sftpRecyclerView;
    public final FrameLayout containerSftpInfo;
    public final FrameLayout sftpInfoFrameNative;
    public final FrameLayout containerHostSearchResults;
    public final RecyclerView hostSearchRecycler;

    /**
     * Each lookup searches the root's whole subtree and yields null for an id the layout lacks, so
     * a field can be null with no error at construction time.
     */
    protected SftpFileListBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tabletActionBar = rootView.findViewById(R.id.tablet_action_bar);
        this.sftpHeader = rootView.findViewById(R.id.sftp_header);
        this.pathNavigator = rootView.findViewById(R.id.path_navigator);
        this.parentContainer = rootView.findViewById(R.id.parent_container);
        this.fileListContainer = rootView.findViewById(R.id.file_list_container);
        this.sftpRefreshLayout = rootView.findViewById(R.id.sftp_refresh_layout);
        this.sftpRecyclerView = rootView.findViewById(R.id.sftp_recyclerView);
        this.containerSftpInfo = rootView.findViewById(R.id.container_sftp_info);
        this.sftpInfoFrameNative = rootView.findViewById(R.id.sftp_info_frame_native);
        this.containerHostSearchResults = rootView.findViewById(R.id.container_host_search_results);
        this.hostSearchRecycler = rootView.findViewById(R.id.host_search_recycler);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SftpFileListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SftpFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sftp_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SftpFileListBinding bind(View rootView) {
        return new SftpFileListBinding(rootView);
    }
}

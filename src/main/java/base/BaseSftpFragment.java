package base;

import androidx.fragment.app.Fragment;

import com.server.auditor.ssh.client.sftp.PathChangeListener;

/**
 * Base of the SFTP file panes: a fragment whose breadcrumb picks (PathChangeListener) go to the
 * pane's navigateTo.
 */
public abstract class BaseSftpFragment extends Fragment implements PathChangeListener {

    /** Opens the folder at path in this pane. */
    public abstract void navigateTo(String path);

    @Override
    public void onPathSelected(String path) {
        navigateTo(path);
    }
}

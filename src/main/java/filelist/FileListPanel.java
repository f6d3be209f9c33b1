/*
 * Keeps the state of one SFTP pane for SftpPanel: the session and paths set by whoever owns the
 * pane, a selection count taken from the attached FileListAdapter, and the send flag.
 * getController builds a new Controller from the session and path held at the moment of the call.
 */
package filelist;

import android.app.Activity;
import android.view.ViewGroup;

import com.server.auditor.ssh.client.sftp.SftpActionListener;
import com.server.auditor.ssh.client.sftp.SftpSession;

import app.dalvorio.SftpDalvoRioView;
import panel.SftpPanel;

/**
 * The panel of one SFTP pane: its session, the folder shown and the home folder, the selection
 * count and whether the picked files can be sent to the other pane.
 */
public class FileListPanel extends SftpPanel {
    private final Activity activity;
    private final ViewGroup root;
    private final SftpDalvoRioView hostSelector;
    private final SftpActionListener actionListener;
    private final boolean embedded;
    private SftpSession session;
    private FileListAdapter adapter;
    /**
     * Both paths are empty strings until setPath, showPath or updatePaths sets them.
     */
    private String currentPath = "";
    private String homePath = "";
    private int selectedCount;
    private boolean sendEnabled;

    public FileListPanel(Activity activity, ViewGroup root, SftpDalvoRioView hostSelector,
                         SftpActionListener actionListener, SftpSession session, boolean embedded) {
        this.activity = activity;
        this.root = root;
        this.hostSelector = hostSelector;
        this.actionListener = actionListener;
        this.session = session;
        this.embedded = embedded;
    }

    public void attachAdapter(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSession(SftpSession session) {
        this.session = session;
    }

    public void setPath(String path) {
        currentPath = path;
    }

    /**
     * Sets the shown folder and the home folder together, unlike setPath, which leaves the home
     * folder alone.
     */
    public void updatePaths(String currentPath, String homePath) {
        this.currentPath = currentPath;
        this.homePath = homePath;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setSendEnabled(boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    public boolean isSendEnabled() {
        return sendEnabled;
    }

    /** Takes the selection count from the adapter again. */
    public void updateState() {
        // Before attachAdapter the count falls back to 0.
        selectedCount = adapter != null ? adapter.getSelectedCount() : 0;
    }

    public void onActionModeFinished() {
        // Only the panel's count is zeroed; the adapter keeps its selected positions, so a later
        // updateState reads them back.
        selectedCount = 0;
    }

    @Override
    public String getCurrentPath() {
        return currentPath;
    }

    @Override
    public String getHomePath() {
        return homePath;
    }

    @Override
    public SftpActionListener getFileActionListener() {
        return actionListener;
    }

    @Override
    public void showPath(String path) {
        // Here showing a path only records it as the current path.
        setPath(path);
    }

    @Override
    public Controller getController() {
        // A new Controller on each call, built from the session and path as they are at that
        // moment.
        return new Controller(session, currentPath);
    }
}

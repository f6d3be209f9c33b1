package panel;

import com.server.auditor.ssh.client.sftp.SftpActionListener;
import com.server.auditor.ssh.client.sftp.SftpSession;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.SftpManager;

import listing.HiddenFilesMode;

/**
 * What the SFTP screen's menu reaches of the pane shown: its folder, home folder, sort mode, file
 * actions and a controller that moves through the pane's session history.
 */
public abstract class SftpPanel {

    /** Moves the pane's session; mCurrentPath is the folder last shown. */
    public static final class Controller {
        private final SftpSession session;
        public String mCurrentPath;

        public Controller(SftpSession session, String currentPath) {
            this.session = session;
            this.mCurrentPath = currentPath;
        }

        /** The terminal session that this pane was opened from, or null. */
        public app.session.TerminalSession getTerminalSession() {
            return session == null ? null : SessionManager.getInstance().getTerminalSession((int) session.getId());
        }

        public void cd(String path) {
            session.cd(path);
        }

        public void cdBackward() {
            session.cdBackward();
        }

        public void cdForward() {
            ((SftpManager) session).cdForward();
        }
    }

    private HiddenFilesMode sortMode = HiddenFilesMode.Abc_show;

    public abstract String getCurrentPath();

    public abstract String getHomePath();

    public abstract SftpActionListener getFileActionListener();

    public abstract Controller getController();

    /** Shows path as the pane's folder. */
    public abstract void showPath(String path);

    public HiddenFilesMode getSortMode() {
        return sortMode;
    }

    public void setSortMode(HiddenFilesMode sortMode) {
        this.sortMode = sortMode;
    }
}

/*
 * Drives one pane's view of a file system through a FileSystemSessionTransport, turning pane
 * requests into transport calls that answer the pane's listener. Browsing keeps the shown folder
 * in currentPath, with two stacks for back and forward. ls and removal wrap the listener in a
 * ForwardingListener, which filters or chains the answers before the pane sees them. A transfer
 * keeps its source, target, managers and monitor in fields across three asynchronous steps, so a
 * second transfer started on the same manager before the first ends replaces that state. The
 * source manager's transport does the walking and copying, while the destination manager decides
 * whether targets get the entry's relative path.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import android.net.Uri;
import android.view.View;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor;
import com.server.auditor.ssh.client.sftp.SftpSession;
import com.server.auditor.ssh.client.sftp.SizeCallback;
import com.server.auditor.ssh.client.sftp.StorageClassManager;
import com.amazonaws.services.s3.model.StorageClass;
import com.valmenex.termius.libtermius.wrappers.SessionManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.session.TerminalSession;
import listing.HiddenFilesMode;
import sorting.SortType;

/**
 * One SFTP pane's session over its file-system transport: browsing with back/forward history,
 * changes, and the transfer pipeline (sizes, then the walked entry list, then one file at a time;
 * each step is answered through the pane's listener, which calls the next step back here).
 */
public class SftpManager implements SftpSession {
    private final FileSystemSessionTransport fileSystemSession;
    private final Connection sshConnection;
    private final long id;
    /**
     * Volatile because the transport calls back on its worker thread. ls and removeNext copy it
     * into a local, so a later setLibTermiusSftpActionListener does not redirect answers already
     * in flight.
     */
    private volatile OnLibTermiusSftpSessionActionListener listener;
    /**
     * Taken from the transport at construction. When null, getChannelPath and getRealCurrentPath
     * fall back to the transport's own path.
     */
    private volatile String currentPath;
    /**
     * backwardHistory holds folders left by ordinary moves and by cdForward. forwardHistory holds
     * folders left by cdBackward and is emptied whenever setCurrentPath records a new move.
     */
    private final Deque<String> backwardHistory = new ArrayDeque<>();
    private final Deque<String> forwardHistory = new ArrayDeque<>();
    private HiddenFilesMode hiddenFilesMode = HiddenFilesMode.Abc_show;
    private SortType sortType = SortType.ByNameAscending;
    /**
     * Set by cdBackward and cdForward so the next setCurrentPath does not push the folder again or
     * clear the forward stack; setCurrentPath resets it on every call.
     */
    private boolean navigatingHistory;

    /**
     * Transfer state written by startTransfer and read in later callbacks by preparePutList and
     * transferCurrent; isBetweenRemoteHosts also decides on direction.
     */
    private int direction;
    private String sourcePath;
    private String targetPath;
    private SftpManager sourceManager;
    private SftpManager destinationManager;
    private SftpProgressMonitor progressMonitor;
    /**
     * pendingFiles are the chosen entries before walking. transferQueue is the walked list, and
     * transferIndex is the entry being moved in it.
     */
    private List<FileSystemEntry> pendingFiles = new ArrayList<>();
    private List<FileSystemEntry> transferQueue = new ArrayList<>();
    private int transferIndex;

    public SftpManager(FileSystemSessionTransport fileSystemSession, Connection sshConnection, long id) {
        this.fileSystemSession = fileSystemSession;
        this.sshConnection = sshConnection;
        this.id = id;
        this.currentPath = fileSystemSession.getCurrentPath();
    }

    public SftpManager(FileSystemSessionTransport fileSystemSession, Connection sshConnection) {
        this(fileSystemSession, sshConnection, 0);
    }

    public FileSystemSessionTransport getFileSystemSession() {
        return fileSystemSession;
    }

    @Override
    public Connection getSshConnection() {
        return sshConnection;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isS3Manager() {
        return false;
    }

    /** The bucket's name for an S3 pane, else null. */
    public String getBucketName() {
        return null;
    }

    public void setLibTermiusSftpActionListener(OnLibTermiusSftpSessionActionListener listener) {
        this.listener = listener;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    // Browsing

    @Override
    public void requestHomePath() {
        fileSystemSession.requestHomePath(listener);
    }

    /** Starts the history at the home folder. */
    public void initHistory(String homePath) {
        // Both stacks are emptied so back and forward cannot lead to folders from before the home
        // folder was set.
        backwardHistory.clear();
        forwardHistory.clear();
        currentPath = homePath;
    }

    @Override
    public void getRealCurrentPath() {
        // Asks the transport to resolve the shown folder again; the answer comes as
        // onGetPathRequestFinished on the pane's listener.
        fileSystemSession.changePath(currentPath == null ? fileSystemSession.getCurrentPath() : currentPath, listener);
    }

    @Override
    public String getChannelPath() {
        return currentPath == null ? fileSystemSession.getCurrentPath() : currentPath;
    }

    @Override
    public void setCurrentPath(String path) {
        // A move is recorded only when it is not a history step, there is a folder to leave and
        // the folder changes. At /a, setCurrentPath("/b") pushes /a and empties forwardHistory,
        // while setCurrentPath("/a") at /a pushes nothing.
        if (!navigatingHistory && currentPath != null && !currentPath.equals(path)) {
            backwardHistory.push(currentPath);
            forwardHistory.clear();
        }
        navigatingHistory = false;
        currentPath = path;
    }

    @Override
    public void cd(String path) {
        // currentPath stays as it is here; history records the move only through setCurrentPath.
        fileSystemSession.changePath(path, listener);
    }

    @Override
    public void cdBackward() {
        if (backwardHistory.isEmpty()) {
            return;
        }
        // Example: back stack [/a], at /b. /b goes onto the forward stack, and /a is popped and
        // becomes currentPath before the transport answers.
        if (currentPath != null) {
            forwardHistory.push(currentPath);
        }
        navigatingHistory = true;
        String previous = backwardHistory.pop();
        currentPath = previous;
        fileSystemSession.changePath(previous, listener);
    }

    /** Goes to the folder left by cdBackward(). */
    public void cdForward() {
        if (forwardHistory.isEmpty()) {
            return;
        }
        // Mirror of cdBackward: the folder being left goes back onto the backward stack.
        if (currentPath != null) {
            backwardHistory.push(currentPath);
        }
        navigatingHistory = true;
        String next = forwardHistory.pop();
        currentPath = next;
        fileSystemSession.changePath(next, listener);
    }

    @Override
    public boolean hasBackwardHistory() {
        return !backwardHistory.isEmpty();
    }

    @Override
    public boolean hasForwardHistory() {
        return !forwardHistory.isEmpty();
    }

    @Override
    public void ls() {
        ls(hiddenFilesMode);
    }

    @Override
    public void ls(HiddenFilesMode mode) {
        // The mode is remembered so a later ls() without an argument filters the same way.
        hiddenFilesMode = mode;
        OnLibTermiusSftpSessionActionListener target = listener;
        // A fresh list is handed over because the transport appends the folder's entries into it.
        fileSystemSession.listPath(sortType, new ArrayList<>(), getChannelPath(), new ForwardingListener(target) {
            @Override
            public void onLsRequestFinished(List<FileSystemEntry> entries, String errorMessage) {
                List<FileSystemEntry> shown = new ArrayList<>();
                for (FileSystemEntry entry : entries) {
                    // Only the two _hide modes drop dot entries, and ".." always stays so the pane
                    // can go up. With Abc_hide, the entries .git, .. and src give .. and src.
                    boolean hideDotFiles = mode == HiddenFilesMode.Abc_hide || mode == HiddenFilesMode.Size_hide;
                    if (!hideDotFiles || !entry.getName().startsWith(".") || "..".equals(entry.getName())) {
                        shown.add(entry);
                    }
                }
                target.onLsRequestFinished(shown, errorMessage);
            }
        });
    }

    // Changes

    @Override
    public void mkDir(String path) {
        fileSystemSession.makeDirectory(path, listener);
    }

    @Override
    public void rename(String path, String newName) {
        fileSystemSession.rename(path, newName, listener);
    }

    /** Walks the folders among the entries; removePreparedEntries(...) then removes everything found. */
    @Override
    public void rm(List<FileSystemEntry> entries) {
        // Direction -1 with isFilesForRemoving true goes to the transport's walk. The answer is
        // onFilesListPrepared on the pane's listener, with every folder followed by its contents.
        fileSystemSession.prepareListForDeleteAndGet(-1, true, false, getChannelPath(), new ArrayList<>(entries), listener);
    }

    /** Removes the walked entries, deepest first, then reports once. */
    public void removePreparedEntries(List<FileSystemEntry> entries) {
        // Copied because removeNext takes entries off the end of the list as it goes.
        List<FileSystemEntry> remaining = new ArrayList<>(entries);
        removeNext(remaining, getChannelPath());
    }

    private void removeNext(List<FileSystemEntry> remaining, String folder) {
        OnLibTermiusSftpSessionActionListener target = listener;
        // Success is reported once, with an empty message and the folder the entries were in, when
        // the list runs out.
        if (remaining.isEmpty()) {
            target.onRmRequestFinished("", folder);
            return;
        }
        // Taking from the end removes contents before their folder, since the walk lists each
        // folder ahead of everything under it. For [d, d/x], d/x goes first, and then d is empty
        // for rmdir.
        FileSystemEntry entry = remaining.remove(remaining.size() - 1);
        // Entry paths are relative to the shown folder, so they are joined to it here.
        String path = join(folder, entry.getPath());
        fileSystemSession.remove(path, entry.isDirectory(), new ForwardingListener(target) {
            @Override
            public void onRmRequestFinished(String errorMessage, String removedPath) {
                next(errorMessage, removedPath);
            }

            @Override
            public void onRmDirRequestFinished(String directoryName, String errorMessage, View.OnClickListener retry) {
                next(errorMessage, directoryName);
            }

            private void next(String errorMessage, String removedPath) {
                // The first failure stops the chain and is reported with the path that failed,
                // leaving the remaining entries in place. A folder's answer is handled like a
                // file's, so its retry listener is not passed on.
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    target.onRmRequestFinished(errorMessage, removedPath);
                } else {
                    removeNext(remaining, folder);
                }
            }
        });
    }

    @Override
    public void getStorageClass(String name, StorageClassCallback callback) {
        // The name is taken in the shown folder, and the transport's callback is adapted to the
        // session's one. The SFTP transport answers every such request with onFailure.
        fileSystemSession.fetchStorageClass(join(getChannelPath(), name), new StorageClassManager.StorageClassCallback() {
            @Override
            public void onSuccess(StorageClass storageClass) {
                callback.onStorageClassReceived(storageClass);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    @Override
    public boolean putPath(String path) {
        // The terminal session is looked up by this manager's id. false means nothing was sent,
        // because there is no session or it is not connected.
        TerminalSession session = SessionManager.getInstance().getTerminalSession((int) id);
        if (session == null || !session.isConnected()) {
            return false;
        }
        session.sendInput(path);
        return true;
    }

    @Override
    public void calculateSizeChosen(String path, List<FileSystemEntry> files, SizeCallback callback) {
        // Only the size answer is turned into the callback. Every other answer, errors included,
        // still reaches the pane's listener.
        fileSystemSession.getGetSizeFileModels(-1, false, path, new ArrayList<>(files), new ForwardingListener(listener) {
            @Override
            public void onRequestSizeExecuted(int mode, boolean isDir, String destination, long size) {
                callback.onSizeCalculated(size);
            }
        });
    }

    // Transfers

    public void startTransferFilesFromRemoteHostToLocalStorage(int direction, String sourcePath, List<FileSystemEntry> files,
                                                               String targetPath, SftpManager sourceManager,
                                                               SftpManager destinationManager, SftpProgressMonitor monitor) {
        startTransfer(direction, sourcePath, targetPath, files, sourceManager, destinationManager, monitor);
    }

    public void startTransferFilesFromLocalStorageToRemoteHost(int direction, String sourcePath, String targetPath,
                                                               SftpManager sourceManager, SftpManager destinationManager,
                                                               List<FileSystemEntry> files, SftpProgressMonitor monitor) {
        startTransfer(direction, sourcePath, targetPath, files, sourceManager, destinationManager, monitor);
    }

    public void startTransferFilesBetweenRemoteHosts(int direction, String sourcePath, String targetPath,
                                                     SftpManager sourceManager, SftpManager destinationManager,
                                                     List<FileSystemEntry> files, SftpProgressMonitor monitor) {
        startTransfer(direction, sourcePath, targetPath, files, sourceManager, destinationManager, monitor);
    }

    public void startTransferFromLocalToLocal(String sourcePath, String targetPath, List<FileSystemEntry> files,
                                              SftpManager sourceManager, SftpManager destinationManager,
                                              SftpProgressMonitor monitor) {
        // Passes direction 3, where the other three entry points take it from the caller; all four
        // share startTransfer.
        startTransfer(3, sourcePath, targetPath, files, sourceManager, destinationManager, monitor);
    }

    /** First step: the total size (answered by onRequestSizeExecuted, which calls preparePutList). */
    private void startTransfer(int direction, String sourcePath, String targetPath, List<FileSystemEntry> files,
                               SftpManager sourceManager, SftpManager destinationManager, SftpProgressMonitor monitor) {
        // These fields carry the transfer through the next steps. files is copied so a later
        // change to the caller's list does not reach the walk.
        this.direction = direction;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.sourceManager = sourceManager;
        this.destinationManager = destinationManager;
        this.progressMonitor = monitor;
        this.pendingFiles = new ArrayList<>(files);
        // The source manager's transport computes the size, but the answer goes to this manager's
        // listener, which then calls preparePutList.
        sourceManager.getFileSystemSession().getGetSizeFileModels(direction, isBetweenRemoteHosts(), sourcePath,
                new ArrayList<>(files), listener);
    }

    /** Second step: the walked list of entries (answered by onFilesListPrepared, which calls transferEntries). */
    public void preparePutList(int mode, boolean isFileTransferBetweenRemoteHosts, String path, long requestSize) {
        // The monitor gets the total of file sizes from the size step before any file starts.
        if (progressMonitor != null) {
            progressMonitor.setTotalSize(requestSize);
        }
        // Walks pendingFiles under sourcePath on the source's transport. Each folder is listed
        // ahead of its contents, so it exists at the target before its files are copied.
        sourceManager.getFileSystemSession().prepareListForDeleteAndGet(direction, false, isFileTransferBetweenRemoteHosts,
                sourcePath, pendingFiles, listener);
    }

    /** Third step: the entries are moved one at a time; each onFileTransferred calls transferNextFileFromList. */
    public void transferEntries(int operation, String path, List<FileSystemEntry> entries) {
        // An empty walk finishes at once with isLastFile true and no transfer call.
        transferQueue = new ArrayList<>(entries);
        transferIndex = 0;
        if (transferQueue.isEmpty()) {
            listener.onFileTransferred(direction, true);
            return;
        }
        transferCurrent();
    }

    public void transferNextFileFromList(int transferredDirection) {
        // Advances to the next entry; once the index passes the last one, completion is reported
        // with isLastFile true instead of another transfer.
        transferIndex++;
        if (transferIndex >= transferQueue.size()) {
            listener.onFileTransferred(direction, true);
            return;
        }
        transferCurrent();
    }

    /** The transfer is over: the monitor is told and the state dropped. */
    public void endOfTransferring() {
        if (progressMonitor != null) {
            progressMonitor.end();
        }
        // With the queue emptied, a late transferNextFileFromList only reports completion.
        transferQueue = new ArrayList<>();
        transferIndex = 0;
        pendingFiles = new ArrayList<>();
    }

    public void cancelTransferring() {
        // Only the queue is dropped here; pendingFiles and the monitor stay until
        // endOfTransferring.
        fileSystemSession.cancelTransferring();
        transferQueue = new ArrayList<>();
        transferIndex = 0;
    }

    private void transferCurrent() {
        FileSystemEntry entry = transferQueue.get(transferIndex);
        // isLast holds only at the final index, for example index 2 of three entries.
        boolean isLast = transferIndex == transferQueue.size() - 1;
        // An S3 destination takes targetPath as given. Any other destination gets the entry's
        // relative path joined on, so d/e under target /t becomes /t/d/e.
        String destination = destinationManager.isS3Manager() ? targetPath : join(targetPath, entry.getPath());
        if (progressMonitor != null) {
            progressMonitor.start(direction, join(sourcePath, entry.getPath()), destination, entry.getSize());
        }
        // The source transport decides how to move the entry. Its onFileTransferred answer reaches
        // the pane, which calls transferNextFileFromList.
        sourceManager.getFileSystemSession().transferFile(direction, sourcePath, entry.getPath(), destination, isLast,
                entry.isDirectory(), sourceManager, destinationManager, progressMonitor, listener);
    }

    private boolean isBetweenRemoteHosts() {
        // Computed from the stored direction and used only for the size request; the walk step
        // takes the flag back from that answer.
        return direction == 1 || direction == 5 || direction == 6 || direction == 8;
    }

    private static String join(String folder, String name) {
        // A null or empty folder yields the name alone, and a folder ending in "/" gets no second
        // slash. So join("/", "x") is "/x" and join("/home/u", "x") is "/home/u/x".
        if (folder == null || folder.isEmpty()) {
            return name;
        }
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }

    /** Hands every answer on to the pane's listener unless overridden. */
    private static class ForwardingListener implements OnLibTermiusSftpSessionActionListener {
        /**
         * Fixed at construction, so answers reach the listener that was set when the request
         * began.
         */
        private final OnLibTermiusSftpSessionActionListener target;

        ForwardingListener(OnLibTermiusSftpSessionActionListener target) {
            this.target = target;
        }

        @Override
        public void onGetHomePathRequestFinished(String homePath) {
            target.onGetHomePathRequestFinished(homePath);
        }

        @Override
        public void onGetPathRequestFinished(String path) {
            target.onGetPathRequestFinished(path);
        }

        @Override
        public void onMkDirRequestFinished(String errorMessage) {
            target.onMkDirRequestFinished(errorMessage);
        }

        @Override
        public void onLsRequestFinished(List<FileSystemEntry> entries, String errorMessage) {
            target.onLsRequestFinished(entries, errorMessage);
        }

        @Override
        public void onRenameRequestFinished(String errorMessage) {
            target.onRenameRequestFinished(errorMessage);
        }

        @Override
        public void onRmRequestFinished(String errorMessage, String path) {
            target.onRmRequestFinished(errorMessage, path);
        }

        @Override
        public void onRmDirRequestFinished(String directoryName, String errorMessage, View.OnClickListener retryListener) {
            target.onRmDirRequestFinished(directoryName, errorMessage, retryListener);
        }

        @Override
        public void onChangeModeRequestFinished(String errorMessage) {
            target.onChangeModeRequestFinished(errorMessage);
        }

        @Override
        public void onFilesListPrepared(int direction, boolean isFilesForRemoving, boolean isFileTransferBetweenRemoteHosts,
                                        String absPath, List<FileSystemEntry> entries) {
            target.onFilesListPrepared(direction, isFilesForRemoving, isFileTransferBetweenRemoteHosts, absPath, entries);
        }

        @Override
        public void onFileTransferred(int direction, boolean isLastFile) {
            target.onFileTransferred(direction, isLastFile);
        }

        @Override
        public void onRequestSizeExecuted(int direction, boolean isFileTransferBetweenRemoteHosts, String path, long size) {
            target.onRequestSizeExecuted(direction, isFileTransferBetweenRemoteHosts, path, size);
        }

        @Override
        public void onError(int errorCode) {
            target.onError(errorCode);
        }

        @Override
        public void onTransferredUriReady(Uri uri) {
            target.onTransferredUriReady(uri);
        }

        @Override
        public void showErrorMessage(String errorMessage) {
            target.showErrorMessage(errorMessage);
        }
    }
}

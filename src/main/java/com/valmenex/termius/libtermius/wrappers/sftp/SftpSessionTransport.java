/*
 * Serves a remote host's file system over SFTP through a LibTermiusSshClient. When the client
 * reports a connection, an SFTP channel is opened and currentPath is set to the home folder, and
 * only then are observers told it is connected. All requests queue on one daemon worker thread, so
 * they run one after another in submission order. Each one reads the volatile channel when it runs
 * and reports "Not connected" if the channel has been cleared. Relative paths resolve against
 * currentPath, which only changePath and connecting move. Walks keep their Future in currentJob
 * and started file transfers are kept in transfers, so cancelTransferring can stop both.
 */
package com.valmenex.termius.libtermius.wrappers.sftp;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.Bucket;
import com.amazonaws.services.s3.model.StorageClass;
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor;
import com.server.auditor.ssh.client.sftp.StorageClassManager;
import com.valmenex.termius.libtermius.ClientStateListener;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;
import com.valmenex.termius.libtermius.sftp.SftpChannel;
import com.valmenex.termius.libtermius.sftp.SftpEntry;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import sorting.SortType;

/**
 * A remote host's file system over SFTP: an SSH connection (no shell) with an SFTP channel. Requests
 * run one at a time on a worker thread and answer through the listener they were given.
 */
public class SftpSessionTransport extends FileSystemSessionTransport {
    private static final int FILE_PERMISSIONS = 420;

    private final LibTermiusSshClient client;
    /**
     * A single thread keeps requests in order and lets them share channel and currentPath without
     * locks. It is a daemon thread, so it does not keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sftp-worker");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Null before connecting and after disconnect; each job takes one snapshot of it.
     */
    private volatile SftpChannel channel;
    /**
     * Base for relative paths; it is "/" until the channel reports its home folder.
     */
    private volatile String currentPath = "/";
    /**
     * Holds only the latest walk job; other requests are not tracked here.
     */
    private volatile Future<?> currentJob;
    /**
     * Accessed only under its own lock, in transferFile and cancelTransferring.
     */
    private final List<SftpFileTransfer> transfers = new ArrayList<>();

    public SftpSessionTransport(SshOptions sshOptions) {
        client = new LibTermiusSshClient(sshOptions);
        client.setLogger(getLogger());
        client.setOnClientStateChangedListener(new ClientStateListener() {
            @Override
            public void onConnected() {
                try {
                    SftpChannel opened = client.getClient().openSftp();
                    // currentPath is written before the volatile channel, so a thread that reads
                    // channel as non-null also sees the home path.
                    currentPath = opened.home();
                    channel = opened;
                } catch (IOException e) {
                    getLogger().log("SFTP could not start: " + e.getMessage());
                    // When no channel opens, the connection is closed and reported as a connection
                    // failure, and observers never hear onConnected.
                    client.forceClose();
                    notifyOnFail(SshClient.ERROR_TYPE_CONNECTION, SshClient.ERROR_CODE_NONE, String.valueOf(e.getMessage()));
                    return;
                }
                getLogger().log("SFTP started in " + currentPath);
                notifyOnConnected();
            }

            @Override
            public void onDisconnected() {
                // Cleared first so jobs still queued report "Not connected" instead of using a
                // dead channel.
                channel = null;
                notifyOnDisconnected();
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                notifyOnFail(errorType, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void connect() {
        client.connect();
    }

    @Override
    public void disconnect() {
        SftpChannel current = channel;
        // The field is cleared before closing so queued jobs stop using the channel. A close error
        // is ignored because the client is disconnected next anyway.
        channel = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
        client.disconnect();
    }

    @Override
    public void dispose() {
        // shutdownNow interrupts the running job and drops queued ones, whose listeners then get
        // no answer.
        worker.shutdownNow();
        client.dispose();
    }

    @Override
    public boolean isConnected() {
        SftpChannel current = channel;
        // All three must hold: the SSH link is up, there is a channel, and that channel is still
        // open.
        return client.isConnected() && current != null && current.isOpen();
    }

    @Override
    public String getCurrentPath() {
        return currentPath;
    }

    @Override
    public void requestHomePath(OnLibTermiusSftpSessionActionListener listener) {
        run(listener, sftp -> listener.onGetHomePathRequestFinished(sftp.home()));
    }

    @Override
    public void changePath(String path, OnLibTermiusSftpSessionActionListener listener) {
        run(listener, sftp -> {
            // Example: at /home/u, "logs" becomes /home/u/logs, and realpath then gives the
            // server's canonical form. A path that is not a folder fails through run as onError,
            // and currentPath moves only on success.
            String target = path.startsWith("/") ? path : join(currentPath, path);
            String resolved = sftp.realpath(target);
            if (!sftp.stat(resolved).isDirectory()) {
                throw new IOException(resolved + " is not a folder");
            }
            currentPath = resolved;
            listener.onGetPathRequestFinished(resolved);
        });
    }

    @Override
    public void listPath(SortType sortType, List<FileSystemEntry> fileSystemEntries, String path,
                         OnLibTermiusSftpSessionActionListener listener) {
        worker.execute(() -> {
            SftpChannel sftp = channel;
            try {
                if (sftp == null) {
                    throw new IOException("Not connected");
                }
                // An empty path lists currentPath. Entries are appended to the caller's list and
                // sorted for the folder that was listed.
                String listed = path.isEmpty() ? currentPath : path;
                for (SftpEntry entry : sftp.ls(listed)) {
                    fileSystemEntries.add(FileEntrySorter.toEntry(entry));
                }
                FileEntrySorter.sort(fileSystemEntries, listed, sortType);
                listener.onLsRequestFinished(fileSystemEntries, "");
            } catch (IOException | RuntimeException e) {
                listener.onLsRequestFinished(new ArrayList<>(), String.valueOf(e.getMessage()));
            }
        });
    }

    @Override
    public void makeDirectory(String path, OnLibTermiusSftpSessionActionListener listener) {
        worker.execute(() -> listener.onMkDirRequestFinished(attempt(sftp -> sftp.mkdir(absolute(path)))));
    }

    @Override
    public void remove(String path, boolean isDir, OnLibTermiusSftpSessionActionListener listener) {
        worker.execute(() -> {
            if (isDir) {
                // A folder is first tried with rmdir alone. The click listener handed back queues
                // removeTree on the worker and reports again with a null listener, so the pane can
                // offer to remove the contents when plain rmdir fails.
                String error = attempt(sftp -> sftp.rmdir(absolute(path)));
                listener.onRmDirRequestFinished(path, error, view -> worker.execute(() ->
                        listener.onRmDirRequestFinished(path, attempt(sftp -> removeTree(sftp, absolute(path))), null)));
            } else {
                listener.onRmRequestFinished(attempt(sftp -> sftp.rm(absolute(path))), path);
            }
        });
    }

    @Override
    public void rename(String path, String newPath, OnLibTermiusSftpSessionActionListener listener) {
        worker.execute(() -> listener.onRenameRequestFinished(attempt(sftp -> sftp.rename(absolute(path), absolute(newPath)))));
    }

    @Override
    public void changeMode(String path, int mode, OnLibTermiusSftpSessionActionListener listener) {
        worker.execute(() -> listener.onChangeModeRequestFinished(attempt(sftp -> sftp.chmod(absolute(path), mode))));
    }

    @Override
    public void prepareListForDeleteAndGet(int direction, boolean isFilesForRemoving, boolean isFileTransferBetweenRemoteHosts,
                                           String absPath, List<FileSystemEntry> initialFileSystemEntries,
                                           OnLibTermiusSftpSessionActionListener listener) {
        // The Future is kept so cancelTransferring can interrupt the walk. The walk then fails
        // with "Canceled", and that comes back as onError.
        currentJob = worker.submit(() -> {
            try {
                List<FileSystemEntry> entries = walk(absPath, initialFileSystemEntries);
                listener.onFilesListPrepared(direction, isFilesForRemoving, isFileTransferBetweenRemoteHosts, absPath, entries);
            } catch (IOException e) {
                listener.onError(SftpChannel.errorCodeOf(e));
            }
        });
    }

    @Override
    public void getGetSizeFileModels(int direction, boolean isFileTransferBetweenRemoteHosts, String path,
                                     List<FileSystemEntry> fileSystemEntries, OnLibTermiusSftpSessionActionListener listener) {
        currentJob = worker.submit(() -> {
            try {
                long size = 0;
                for (FileSystemEntry entry : walk(path, fileSystemEntries)) {
                    // Folders count zero and only files add their size, so a.txt of 10 bytes plus
                    // folder d holding a 5-byte file totals 15.
                    size += entry.isDirectory() ? 0 : entry.getSize();
                }
                listener.onRequestSizeExecuted(direction, isFileTransferBetweenRemoteHosts, path, size);
            } catch (IOException e) {
                listener.onError(SftpChannel.errorCodeOf(e));
            }
        });
    }

    @Override
    public void transferDirectory(int direction, boolean isLastFileEntry, String path,
                                  OnLibTermiusSftpSessionActionListener listener) {
        worker.execute(() -> {
            SftpChannel sftp = channel;
            try {
                if (sftp == null) {
                    throw new IOException("Not connected");
                }
                String target = absolute(path);
                // An existing target is kept, and only a failed stat leads to mkdir. Reporting
                // onFileTransferred afterwards lets the next entry, which may lie inside this
                // folder, follow.
                try {
                    sftp.stat(target);
                } catch (IOException missing) {
                    sftp.mkdir(target);
                }
                listener.onFileTransferred(direction, isLastFileEntry);
            } catch (IOException e) {
                listener.onError(SftpChannel.errorCodeOf(e));
            }
        });
    }

    @Override
    public void transferFile(int direction, String absoluteSourcePath, String sourcePath, String destinationPath,
                             boolean isLastFile, boolean isDirectory, SftpManager sourceSftpManager,
                             SftpManager destinationSftpManager, SftpProgressMonitor sftpProgressMonitor,
                             OnLibTermiusSftpSessionActionListener listener) {
        // A folder is created by the destination's transport, which need not be this one. A file
        // starts an SftpFileTransfer, which is recorded so it can be stopped.
        if (isDirectory) {
            destinationSftpManager.getFileSystemSession().transferDirectory(direction, isLastFile, destinationPath, listener);
            return;
        }
        SftpFileTransfer transfer = new SftpFileTransfer(direction, absoluteSourcePath, sourcePath, destinationPath,
                isLastFile, sourceSftpManager, destinationSftpManager, sftpProgressMonitor, listener);
        synchronized (transfers) {
            transfers.add(transfer);
        }
        transfer.startTransfer();
    }

    @Override
    public void cancelTransferring() {
        Future<?> job = currentJob;
        if (job != null) {
            // cancel(true) interrupts a walk in progress, and every recorded file transfer is then
            // stopped and forgotten.
            job.cancel(true);
        }
        synchronized (transfers) {
            for (SftpFileTransfer transfer : transfers) {
                transfer.stopTransfer();
            }
            transfers.clear();
        }
    }

    @Override
    public IFileStreamController getFileReader(String path, IReadFileCallback readCallback) {
        // Stream access fails at once with IllegalStateException when not connected, unlike the
        // queued requests.
        return requireChannel().readFile(absolute(path), readCallback);
    }

    @Override
    public IFileStreamController getFileWriter(String path, int position, IWriteFileCallback writeCallback) {
        return requireChannel().writeFile(absolute(path), position == 0 ? FILE_PERMISSIONS : position, writeCallback);
    }

    @Override
    public LocalFileEntry getLocalRootFile() {
        return null;
    }

    @Override
    public LocalFileEntry getLocalCurrentFile() {
        return null;
    }

    @Override
    public void fetchStorageClass(String absPath, StorageClassManager.StorageClassCallback callback) {
        // The SFTP transport answers every storage-class request with failure; a null callback is
        // skipped.
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void changeStorageClass(String absPath, StorageClass storageClass, StorageClassManager.StorageClassCallback callback) {
        callback.onFailure();
    }

    @Override
    public AmazonS3Client getS3Client() {
        return null;
    }

    @Override
    public Bucket getS3Bucket() {
        return null;
    }

    private interface SftpAction {
        void run(SftpChannel sftp) throws IOException;
    }

    private SftpChannel requireChannel() {
        SftpChannel current = channel;
        if (current == null) {
            throw new IllegalStateException("Not connected");
        }
        return current;
    }

    /** Runs the action on the worker; a failure is reported as onError with its SFTP status code. */
    private void run(OnLibTermiusSftpSessionActionListener listener, SftpAction action) {
        worker.execute(() -> {
            try {
                // The channel is read when the job runs, not when it is queued, so a disconnect in
                // between is noticed.
                SftpChannel sftp = channel;
                if (sftp == null) {
                    throw new IOException("Not connected");
                }
                action.run(sftp);
            } catch (IOException e) {
                listener.onError(SftpChannel.errorCodeOf(e));
            }
        });
    }

    /** "" when the action succeeded, else the error message. */
    private String attempt(SftpAction action) {
        // Runs on the calling thread, inside jobs already on the worker. The *RequestFinished
        // listeners take "" to mean success.
        try {
            SftpChannel sftp = channel;
            if (sftp == null) {
                return "Not connected";
            }
            action.run(sftp);
            return "";
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }

    /** Removes the folder with everything in it. */
    private static void removeTree(SftpChannel sftp, String folder) throws IOException {
        // Contents are removed before the folder itself. "." and ".." are skipped so the recursion
        // never climbs back up.
        for (SftpEntry child : sftp.ls(folder)) {
            if (".".equals(child.getName()) || "..".equals(child.getName())) {
                continue;
            }
            String path = join(folder, child.getName());
            // A link to a folder is removed as a link with rm rather than descended, so nothing
            // outside the folder is removed.
            if (child.isDirectory() && !child.isSymbolicLink()) {
                removeTree(sftp, path);
            } else {
                sftp.rm(path);
            }
        }
        sftp.rmdir(folder);
    }

    /** The entries with, after each folder, everything under it; paths stay relative to base. */
    private List<FileSystemEntry> walk(String base, List<FileSystemEntry> entries) throws IOException {
        // Lists in pre-order: each folder is followed at once by everything under it. With base
        // /srv and [d], where d holds x.txt and folder e containing y, the result is d, d/x.txt,
        // d/e, d/e/y, all relative to /srv.
        List<FileSystemEntry> all = new ArrayList<>();
        for (FileSystemEntry entry : entries) {
            all.add(entry);
            // Links are listed but not descended.
            if (entry.isDirectory() && !entry.isLink()) {
                List<FileSystemEntry> children = new ArrayList<>();
                for (SftpEntry child : requireOpenChannel().ls(join(base, entry.getPath()))) {
                    if (".".equals(child.getName()) || "..".equals(child.getName())) {
                        continue;
                    }
                    FileSystemEntry childEntry = FileEntrySorter.toEntry(child);
                    childEntry.setPath(entry.getPath() + "/" + child.getName());
                    children.add(childEntry);
                }
                all.addAll(walk(base, children));
            }
            // Checked after each entry at every depth, so an interrupt from cancelTransferring
            // ends a long walk through the IOException path.
            if (Thread.currentThread().isInterrupted()) {
                throw new IOException("Canceled");
            }
        }
        return all;
    }

    private SftpChannel requireOpenChannel() throws IOException {
        // The IOException form lets a missing channel during a walk reach the caller's onError
        // like any other SFTP error.
        SftpChannel current = channel;
        if (current == null) {
            throw new IOException("Not connected");
        }
        return current;
    }

    private String absolute(String path) {
        // Absolute paths pass through unchanged; others are joined to currentPath.
        return path.startsWith("/") ? path : join(currentPath, path);
    }

    private static String join(String folder, String name) {
        // A trailing slash avoids a double one: join("/", "etc") is "/etc".
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }
}

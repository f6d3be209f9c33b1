package com.valmenex.termius.libtermius.wrappers.sftp;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.Bucket;
import com.amazonaws.services.s3.model.StorageClass;
import com.server.auditor.ssh.client.sftp.SftpProgressMonitor;
import com.server.auditor.ssh.client.sftp.StorageClassManager;
import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.sftp.IFileStreamController;
import com.valmenex.termius.libtermius.sftp.IReadFileCallback;
import com.valmenex.termius.libtermius.sftp.IWriteFileCallback;

import java.util.List;

import sorting.SortType;

/**
 * The file system behind one SFTP pane: a remote host over SFTP, the device's own storage, or an S3
 * bucket. Every request answers through the OnLibTermiusSftpSessionActionListener it is given.
 * Transfer directions: 0 local→remote, 1 remote→remote, 2 remote→local, 3 local→local, 4 S3→local,
 * 5 S3→remote, 6 S3→S3, 7 local→S3, 8 remote→S3.
 */
public abstract class FileSystemSessionTransport extends BaseTransport {

    public abstract String getCurrentPath();

    public abstract void requestHomePath(OnLibTermiusSftpSessionActionListener sftpActionsListener);

    /** Goes to path (".." for the parent folder) and reports the new current path. */
    public abstract void changePath(String path, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    /** Adds the entries of path to fileSystemEntries, sorted, and reports them. */
    public abstract void listPath(SortType sortType, List<FileSystemEntry> fileSystemEntries, String path,
                                  OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void makeDirectory(String path, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void remove(String path, boolean isDir, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void rename(String path, String newPath, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void changeMode(String path, int mode, OnLibTermiusSftpSessionActionListener sftpActionsListener);

    /** Walks the folders among the entries (paths relative to absPath) and reports every entry found. */
    public abstract void prepareListForDeleteAndGet(int direction, boolean isFilesForRemoving,
                                                    boolean isFileTransferBetweenRemoteHosts, String absPath,
                                                    List<FileSystemEntry> initialFileSystemEntries,
                                                    OnLibTermiusSftpSessionActionListener sftpActionsListener);

    /** Reports the total size of the entries. */
    public abstract void getGetSizeFileModels(int direction, boolean isFileTransferBetweenRemoteHosts, String path,
                                              List<FileSystemEntry> fileSystemEntries,
                                              OnLibTermiusSftpSessionActionListener sftpActionsListener);

    /** Makes the folder path on this side of a transfer. */
    public abstract void transferDirectory(int direction, boolean isLastFileEntry, String path,
                                           OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void transferFile(int direction, String absoluteSourcePath, String sourcePath, String destinationPath,
                                      boolean isLastFile, boolean isDirectory, SftpManager sourceSftpManager,
                                      SftpManager destinationSftpManager, SftpProgressMonitor sftpProgressMonitor,
                                      OnLibTermiusSftpSessionActionListener sftpActionsListener);

    public abstract void cancelTransferring();

    public abstract IFileStreamController getFileReader(String path, IReadFileCallback readCallback);

    public abstract IFileStreamController getFileWriter(String path, int position, IWriteFileCallback writeCallback);

    /** The device folder this session shows (local sessions only; null otherwise). */
    public abstract LocalFileEntry getLocalRootFile();

    public abstract LocalFileEntry getLocalCurrentFile();

    public abstract void fetchStorageClass(String absPath, StorageClassManager.StorageClassCallback callback);

    public abstract void changeStorageClass(String absPath, StorageClass storageClass,
                                            StorageClassManager.StorageClassCallback callback);

    /** The S3 client and bucket (S3 sessions only; null otherwise). */
    public abstract AmazonS3Client getS3Client();

    public abstract Bucket getS3Bucket();
}

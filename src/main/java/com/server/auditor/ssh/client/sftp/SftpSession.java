package com.server.auditor.ssh.client.sftp;

import com.amazonaws.services.s3.model.StorageClass;
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import java.util.List;

import listing.HiddenFilesMode;

/**
 * An SFTP pane's file system session: browsing (cd, ls, back/forward history), changes (mkdir,
 * rename, rm) and S3 storage classes. Answers go to the pane's OnLibTermiusSftpSessionActionListener.
 */
public interface SftpSession extends SshCertificateCopier {
    interface StorageClassCallback {
        void onStorageClassReceived(StorageClass storageClass);

        void onFailure();
    }

    /** The terminal session this pane belongs to, or the connection's id; 0 for the device's storage. */
    long getId();

    void ls(HiddenFilesMode mode);

    void cd(String path);

    void cdBackward();

    boolean hasBackwardHistory();

    boolean hasForwardHistory();

    /** Asks for the current folder's real path (reported through onGetPathRequestFinished). */
    void getRealCurrentPath();

    /** The current folder as last reported. */
    String getChannelPath();

    void setCurrentPath(String path);

    void requestHomePath();

    void mkDir(String path);

    void rename(String path, String newName);

    void rm(List<FileSystemEntry> entries);

    void getStorageClass(String name, StorageClassCallback callback);
}

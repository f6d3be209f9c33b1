package com.valmenex.termius.libtermius.wrappers.sftp;

import android.net.Uri;
import android.view.View;

import java.util.List;

/** What a file-system session reports back to the SFTP pane that asked (answers arrive on a worker thread). */
public interface OnLibTermiusSftpSessionActionListener {
    void onGetHomePathRequestFinished(String homePath);

    void onGetPathRequestFinished(String path);

    void onMkDirRequestFinished(String errorMessage);

    void onLsRequestFinished(List<FileSystemEntry> entries, String errorMessage);

    void onRenameRequestFinished(String errorMessage);

    void onRmRequestFinished(String errorMessage, String path);

    /** errorMessage is "" when removed; else listener removes the folder with everything in it. */
    void onRmDirRequestFinished(String directoryName, String errorMessage, View.OnClickListener listener);

    void onChangeModeRequestFinished(String errorMessage);

    /** The entries under absPath (folders walked) are ready for a transfer or removal. */
    void onFilesListPrepared(int direction, boolean isFilesForRemoving, boolean isFileTransferBetweenRemoteHosts,
                             String absPath, List<FileSystemEntry> entries);

    void onFileTransferred(int direction, boolean isLastFile);

    void onRequestSizeExecuted(int direction, boolean isFileTransferBetweenRemoteHosts, String path, long size);

    void onError(int errorCode);

    void showErrorMessage(String errorMessage);

    /** A file was written through the Storage Access Framework and can be opened at this Uri. */
    void onTransferredUriReady(Uri uri);
}

package com.valmenex.termius.libtermius.wrappers.sftp.callbacks;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;
import com.valmenex.termius.libtermius.wrappers.sftp.OnLibTermiusSftpSessionActionListener;

import java.util.List;

import sorting.SortType;

/** A bucket's object list has been read into a tree; the folder at path can be listed. */
public interface S3ParseCallback {
    void parseS3Finished(SortType sortType, List<FileSystemEntry> fileSystemEntries, String path,
                         OnLibTermiusSftpSessionActionListener sftpActionsListener);
}

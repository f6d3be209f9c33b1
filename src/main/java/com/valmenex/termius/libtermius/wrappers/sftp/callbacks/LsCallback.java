package com.valmenex.termius.libtermius.wrappers.sftp.callbacks;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntry;

import java.util.List;

/** The result of listing one folder during a folder walk. */
public interface LsCallback {
    void lsFinishedSuccess(List<FileSystemEntry> foundEntriesByLs);

    void lsFinishedError();
}
